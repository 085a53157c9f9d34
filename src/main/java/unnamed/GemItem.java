package unnamed;

/**
 * A gem in GemsBox.gems.
 */
public final class GemItem {
    public short itemId;
    public int gemType;
}
