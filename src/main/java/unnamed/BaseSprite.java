package unnamed;

/**
 * A player's actor, with the parts of its look.
 */
public class BaseSprite extends Character {
    public short head;
    public short body;
    public short legs;
    public static final int BAG_SIZE = 30;
    /** The currencies, as the server's bag message gives them. */
    public long gold;
    public int money;
    public int coins;
    /** Units held of each item template, by template id. */
    public int[] itemCounts = new int[1000];

    public final boolean isBagFull() {
        return Inventory.items.size() >= BAG_SIZE;
    }
}
