/*
 * Completes a purchase. It subtracts the item's price from the player's gold, appends the
 * inventory entry to the owner's store items and shows a confirmation message.
 */
package unnamed;

public class BuyItemAction
implements Action {
    private ShopOwner owner;
    private final ShopItemInfo item;
    private final InventoryItem entry;

    BuyItemAction(ShopOwner owner, ShopItemInfo item, InventoryItem entry) {
        this.owner = owner;
        this.item = item;
        this.entry = entry;
    }

    @Override
    public final void execute() {
        GameState.gameScreen.player.gold -= this.item.price;
        this.owner.store.items.addElement(this.entry);
        GameState.showMessage("Đã mua. Món đồ đang ở trong hành trang.", false);
    }
}
