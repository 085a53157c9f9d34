package unnamed;

import java.util.Vector;

/**
 * A stack of one kind of gem (code = its template id) as the craft lists count it; owned holds
 * the gems in the bag.
 */
public final class GemItem {
    public static Vector owned = new Vector();
    public short itemId;
    public int code;
    public int count;

    public GemItem(int code) {
        this.code = code;
    }

    public static void copy(GemItem from, GemItem to) {
        to.itemId = from.itemId;
        to.code = from.code;
        to.count = from.count;
    }

    /** The bag's gem of that kind, or null. */
    public static GemItem find(int code) {
        for (int i = 0; i < owned.size(); i++) {
            GemItem gem = (GemItem) owned.elementAt(i);
            if (gem.code == code) {
                return gem;
            }
        }
        return null;
    }
}
