package unnamed;

/**
 * The game's auto play: enabled in mode 2, the game screen keeps a monster targeted once the clock,
 * in half seconds, has reached nextTick; target is the one it is after.
 */
public final class AutoController {
    public boolean enabled;
    public int mode;
    /**
     * Compared with System.currentTimeMillis() / 500, so it counts half seconds.
     */
    public long nextTick;
    public Character target;

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Makes no instance of its own; it returns the one held in GameState.autoPlay.
     */
    public static AutoController getInstance() {
        return GameState.autoPlay;
    }

    public static void setEnabled(AutoController auto, boolean enabled) {
        auto.enabled = enabled;
    }
}
