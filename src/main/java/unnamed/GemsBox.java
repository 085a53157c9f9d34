package unnamed;

import java.util.Vector;

/**
 * The player's gems: GemItem elements, the bag's items of the gem category (MessageHandler.readBag).
 */
public final class GemsBox {
    /**
     * GameState.resetGame empties it.
     */
    public static Vector gems = new Vector();
}
