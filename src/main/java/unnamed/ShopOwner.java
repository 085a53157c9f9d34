package unnamed;

/**
 * The seller of the shop that is open; what it sells goes into store, the player's bag.
 */
public final class ShopOwner {
    public static ShopOwner instance = new ShopOwner();
    /**
     * The bag that goods bought from this seller go into.
     */
    public Inventory store = new Inventory();
}
