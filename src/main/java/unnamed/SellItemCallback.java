/*
 * Sends a sell request carrying the item's id and the entered price, then shows a message that the
 * sale details were sent.
 */
package unnamed;

final class SellItemCallback implements Action {
    private final InventoryItem item;
    private final int price;

    SellItemCallback(PriceInputAction action, InventoryItem item, int price) {
        this.item = item;
        this.price = price;
    }

    public final void execute() {
        ServerSender.getInstance().sendIntsCmd62(0, item.itemId, price, 0);
        GameState.showMessage("Đã gửi thông tin bán ");
    }
}
