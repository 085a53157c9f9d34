package unnamed;

import java.util.Vector;

/**
 * The mod menu's teleport places: a row per place key of teleport's table; a key with floors
 * (0-4) opens its floors first.
 */
final class TeleportMenu implements Action {
    static final String[] PLACES = {"truonglang", "taphoa", "thoren", "tuongquan", "thietbi", "anh7", "phuong",
            "duathu", "sau", "ran", "chuot", "heo", "bocap", "hoa", "vl", "ttd", "bg"};
    static final String[] FLOORED = {"tg", "ck", "bk", "ch", "sl", "dd", "rg", "crd", "pc", "bh", "lt", "ht"};
    private final String key;

    /** key null: the places; else the floors of that key. */
    TeleportMenu(String key) {
        this.key = key;
    }

    public final void execute() {
        Vector list = new Vector();
        if (this.key == null) {
            for (int i = 0; i < PLACES.length; i++) {
                // Places without floors teleport to floor 0.
                list.addElement(new Button(PLACES[i], new teleport(PLACES[i], 0)));
            }
            for (int i = 0; i < FLOORED.length; i++) {
                list.addElement(new Button(FLOORED[i] + " >", new TeleportMenu(FLOORED[i])));
            }
        } else {
            // Floors 0 to 4 inclusive, five rows.
            for (int floor = 0; floor <= 4; floor++) {
                list.addElement(new Button(this.key + ": Tầng " + floor, new teleport(this.key, floor)));
            }
        }
        GameState.menu.setItems(list, 3);
    }
}
