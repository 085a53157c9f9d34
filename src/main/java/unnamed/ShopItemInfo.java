package unnamed;

/**
 * An item template.
 */
public final class ShopItemInfo {
    public short id;
    public byte defaultOption;
}
