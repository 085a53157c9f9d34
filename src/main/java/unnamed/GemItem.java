package unnamed;

/**
 * A stack of one kind of gem (code = its template id) as the craft lists count it; GemsBox.gems
 * holds the gems in the bag, whose gemType is their template id too.
 */
public final class GemItem {
    public short itemId;
    public int code;
    public int count;
    public int gemType;

    public GemItem(int code) {
        this.code = code;
    }

    /**
     * gemType is not copied.
     */
    public static void copy(GemItem from, GemItem to) {
        to.itemId = from.itemId;
        to.code = from.code;
        to.count = from.count;
    }

    /** The bag's gem of that kind, or null. */
    public static GemItem find(int code) {
        for (int i = 0; i < GemsBox.gems.size(); i++) {
            GemItem gem = (GemItem) GemsBox.gems.elementAt(i);
            if (gem.code == code) {
                return gem;
            }
        }
        return null;
    }
}
