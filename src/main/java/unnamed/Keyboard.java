package unnamed;

/**
 * The typing target: the text of the field that has the focus.
 */
public final class Keyboard {
    private static Keyboard instance;
    public String target;

    /**
     * It is made on first use, and this one instance is kept after.
     */
    public static Keyboard getInstance() {
        if (instance == null) {
            instance = new Keyboard();
        }
        return instance;
    }
}
