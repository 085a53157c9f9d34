package unnamed;

/**
 * The player's choices that go out with some messages: the chosen item option (-1 for none)
 * and the option mode.
 */
public final class PlayerState {
    private static PlayerState instance;
    /**
     * Static, so it is shared, unlike the instance's fields.
     */
    public static byte mode;
    public int selectedOption = -1;
    /** While a trade waits for the other player: the game screen's soft keys (null: its own). */
    public Button leftButton;
    public Button rightButton;

    public static PlayerState getInstance() {
        if (instance == null) {
            // Made on first use, with no lock, so first use belongs on one thread.
            instance = new PlayerState();
        }
        return instance;
    }
}
