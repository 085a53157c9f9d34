/*
 * Opens the item detail at the slot's 18-pixel grid cell. With 4 columns, index 6 is column 2, row
 * 1, giving offsets 36 and 18.
 */
package unnamed;

final class ShopSlotAction
implements Action {
    private ShopGrid shop;
    private final InventoryItem item;
    private final int index;

    ShopSlotAction(ShopGrid grid, InventoryItem item, int index) {
        this.shop = grid;
        this.item = item;
        this.index = index;
    }

    public final void execute() {
        ShopGrid.showItemDetail(this.shop, this.item, this.shop.detailView, this.index % this.shop.columns * 18, this.index / this.shop.columns * 18);
    }
}
