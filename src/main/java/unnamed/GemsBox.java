package unnamed;

import java.util.Vector;

/**
 * The player's gems: GemItem elements, as the server's bag message lists them.
 */
public final class GemsBox {
    public static Vector gems = new Vector();
}
