package unnamed;

/**
 * The game's auto play: enabled in mode 2, the game screen keeps a monster targeted.
 */
public final class AutoController {
    public boolean enabled;
    public int mode;

    public final void setMode(int mode) {
        this.mode = mode;
    }
}
