package unnamed;

import java.util.Hashtable;

/**
 * An item template: name, price and category (see the constants), as the server lists them.
 */
public final class ShopItemInfo {
    /**
     * Category values with a name; other values are not named here.
     */
    public static final int GEM = 2, BOX = 3, FASHION = 4, SPIN_TICKET = 5;
    /** OptionInfo by option id as a String. */
    public static Hashtable optionTable = new Hashtable();
    public short id;
    public byte defaultOption;
    public String name;
    /**
     * The price in xu, shown in the shop's short tooltip.
     */
    public short price;
    public int category;
}
