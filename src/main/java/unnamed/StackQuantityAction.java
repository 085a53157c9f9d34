package unnamed;

/**
 * OK of the split quantity: takes that many off the stack into a new one; the stack keeps at
 * least one.
 */
final class StackQuantityAction implements Action {
    private final SplitStackAction parent;
    private final ShopItemInfo template;
    private final InventoryItem item;

    StackQuantityAction(SplitStackAction parent, ShopItemInfo template, InventoryItem item, int gemCount) {
        this.parent = parent;
        this.template = template;
        this.item = item;
    }

    public final void execute() {
        int quantity = GameState.textInput.getNumber();
        // Valid only from 1 to quantity - 1, e.g. 1..4 for a stack of 5, so the stack keeps one. A
        // getNumber of -1 for bad text fails here too.
        if (quantity < 1 || quantity >= this.item.quantity) {
            GameState.showMessage("Tách " + this.template.name + ": từ 1 đến " + (this.item.quantity - 1));
            return;
        }
        // The input stays open on a bad number, so it can be corrected.
        GameState.clearInput();
        // Marks the grid as waiting for the server's answer to the split.
        this.parent.panel.busy = true;
        ServerSender.getInstance().sendItemMove(0, 0, this.item, this.item.itemId, quantity, false);
    }
}
