/*
 * Checks the entered quantity in order: not positive, then the 999 cap on units held of that
 * template, then cost against money. Only when all three pass is the input cleared, the grid
 * marked busy and the buy sent.
 */
package unnamed;

/**
 * OK of the buy quantity: refuses past 999 held or beyond the money, else the buy goes out.
 */
final class BuyQuantityAction implements Action {
    private final OpenBuyQuantityAction parent;
    private final int cartIndex;
    private final short price;

    BuyQuantityAction(OpenBuyQuantityAction parent, int cartIndex, short price) {
        this.parent = parent;
        this.cartIndex = cartIndex;
        this.price = price;
    }

    public final void execute() {
        ShopGrid grid = this.parent.grid;
        InventoryItem item = (InventoryItem) grid.cart.elementAt(this.cartIndex);
        BaseSprite player = GameState.gameScreen.player;
        int quantity = GameState.textInput.getNumber();
        if (quantity <= 0) {
            GameState.showMessage("Nhập sai,vui lòng chỉ nhập số lớn hơn 0 ");
        } else if (quantity + player.itemCounts[item.templateId] > 999) {
            // Reached when held plus asked passes 999: with 990 held, asking 10 (1000) lands here,
            // while 9 passes.
            GameState.showMessage("MAX: 999");
        } else if ((long) quantity * this.price > player.money) {
            // Reached when quantity times price, widened to long, exceeds money: 5 at price 120
            // costs 600, refused with 599 money.
            GameState.showMessage("Hết tiền");
        } else {
            GameState.clearInput();
            grid.busy = true;
            ServerSender.getInstance().sendItemMove(0, this.cartIndex, null, item.templateId, quantity, false);
        }
    }
}
