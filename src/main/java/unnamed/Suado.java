package unnamed;

import java.util.Vector;

/**
 * The repair list opened over the game screen: the equipment in the bag (gear, loai 1, and fashion, 4; loai 0
 * is the rest).
 */
public final class Suado {
    public final Vector items = new Vector();

    public Suado(BattleManager screen) {
        for (int i = 0; i < Inventory.items.size(); i++) {
            InventoryItem item = (InventoryItem) Inventory.items.elementAt(i);
            // Only loai 0 is left out.
            if (item.loai != 0) {
                this.items.addElement(item);
            }
        }
    }
}
