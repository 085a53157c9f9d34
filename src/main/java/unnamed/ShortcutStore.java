package unnamed;

/**
 * Keeps the skill bar of the current set in the record store "shortcut", one entry a slot: s and
 * the skill (* when cast on the player), or i and the item.
 */
public final class ShortcutStore {
    public static void save() {
        StringBuffer text = new StringBuffer();
        ShortcutSlot[] bar = ItemBox.slots[BattleManager.currentSet];
        for (int i = 0; i < bar.length; i++) {
            // Entries are comma-separated, e.g. "s3*,i12,s-1" for a self-cast skill 3, item 12 and
            // an empty slot.
            text.append(i > 0 ? "," : "").append(bar[i].item >= 0 ? "i" + bar[i].item : "s" + bar[i].skill + (bar[i].self ? "*" : ""));
        }
        kim_menu_mapphim1.getInstance().writeString("shortcut", text.toString());
    }
}
