package unnamed;

import java.util.Vector;

/**
 * The pets being raised (PetRaiseThread): whether raising is on, the pets in the bag (items of
 * type PET), and for each pet a row of Constants.petSize bytes, its item id high byte first, that
 * the feed message carries.
 */
public final class PetData {
    public static final byte PET = 2;
    public static boolean active;
    public static PetData petList = new PetData();
    /**
     * Empty until refresh; then one row per pet.
     */
    public static byte[][] matrix = new byte[0][];
    public Vector entries = new Vector();

    public final void refresh() {
        this.entries.removeAllElements();
        for (int i = 0; i < Inventory.items.size(); i++) {
            InventoryItem item = (InventoryItem) Inventory.items.elementAt(i);
            if (item.type == PET) {
                this.entries.addElement(item);
            }
        }
        // Rebuilt whole each time in the bag's order of pets; bytes after the id stay 0, so
        // petSize must be at least 2.
        matrix = new byte[this.entries.size()][Constants.petSize];
        for (int i = 0; i < matrix.length; i++) {
            short id = ((InventoryItem) this.entries.elementAt(i)).itemId;
            // An id of 0x1234 gives 0x12, then 0x34.
            matrix[i][0] = (byte) (id >> 8);
            matrix[i][1] = (byte) id;
        }
    }
}
