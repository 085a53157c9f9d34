package unnamed;

final class SelectFoodItemAction implements Action {

    private FeedPetAction parent;
    private final ShopItemInfo entry;
    private final InventoryItem item;

    SelectFoodItemAction(FeedPetAction parent, ShopItemInfo entry, InventoryItem item) {

        this.parent = parent;
        this.entry = entry;
        this.item = item;
    }

    public final void execute() {

        GameState.gameScreen.player.coins -= entry.price;
        this.parent.grid.selectedFood.addElement(item);
        GameState.showMessage("Đã chọn vật phẩm cho thú cưng ăn.", false);
    }
}
