package unnamed;

final class DrawItemSlotAction implements Action {

    private ShopGrid grid;
    private final InventoryItem item;
    private final int slot;

    DrawItemSlotAction(ShopGrid grid, InventoryItem item, int slot) {

        this.grid = grid;
        this.item = item;
        this.slot = slot;
    }

    public final void execute() {

        ShopGrid.showTooltip(this.grid, item.getSummary(), this.slot % this.grid.columns * 18, this.slot / this.grid.columns * 18);
    }
}
