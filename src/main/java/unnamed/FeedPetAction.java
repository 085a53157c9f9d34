package unnamed;

final class FeedPetAction implements Action {

    final ShopGrid grid;
    private final int filter;

    FeedPetAction(ShopGrid grid, int filter) {

        this.grid = grid;
        this.filter = filter;
    }

    public final void execute() {

        grid.hideMenu();

        if (ShopGrid.isBusy(this.grid)) {
            return;
        }

        InventoryItem selected = null;

        int matched = 0;
        int count;

        if (this.filter != -1) {

            count = Inventory.items.size();

            // the selected index counts only items of the filtered category
            for (int i = 0; i < count; i++) {

                InventoryItem item = (InventoryItem) Inventory.items.elementAt(i);

                if (GameData.getItemInfo(item.templateId).category == this.filter) {

                    if (matched == this.grid.selectedIndex) {
                        selected = item;
                        break;
                    }
                    matched++;
                }
            }

        } else {

            selected = (InventoryItem) Inventory.items.elementAt(this.grid.selectedIndex);
        }

        ShopItemInfo info = GameData.getItemInfo(selected.templateId);

        GameState.showConfirm("Bạn có muốn cho thú cưng ăn vật phẩm này không?", new SelectFoodItemAction(this, info, selected));
    }
}
