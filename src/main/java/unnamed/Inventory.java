package unnamed;

import java.util.Vector;

/**
 * The player's bag: InventoryItem elements.
 */
public final class Inventory {
    /**
     * GameState.resetGame empties it.
     */
    public static Vector items = new Vector();
}
