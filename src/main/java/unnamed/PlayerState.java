package unnamed;

/**
 * The player's choices that go out with some messages: the chosen item option (-1 for none)
 * and the option mode.
 */
public final class PlayerState {
    private static PlayerState instance;
    public static byte mode;
    public int selectedOption = -1;

    public static PlayerState getInstance() {
        if (instance == null) {
            instance = new PlayerState();
        }
        return instance;
    }
}
