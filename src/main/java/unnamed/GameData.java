package unnamed;

import java.util.Hashtable;

/**
 * Game data shared by the screens: the item templates by id.
 */
public final class GameData {
    public static Hashtable itemInfos = new Hashtable();

    public static ShopItemInfo getItemInfo(int id) {
        return (ShopItemInfo) itemInfos.get(new Integer(id));
    }
}
