package unnamed;

/**
 * A bag item that opens (a box): opening it uses it.
 */
public final class OpenableItem {
    public String description;
    public final byte itemType;
    public final int itemIndex;

    public OpenableItem(InventoryItem item, int index) {
        this.description = item.getName();
        this.itemType = item.type;
        // The bag index when the menu opened; it does not follow later bag changes.
        this.itemIndex = index;
    }
}
