package unnamed;

/**
 * The game's auto play: enabled in mode 2, the game screen keeps a monster targeted once the clock,
 * in half seconds, has reached nextTick. first and second are the monsters it goes for next;
 * target is the one it is after.
 */
public final class AutoController {
    public boolean enabled;
    public int mode;
    public long nextTick;
    public Character target;
    public boolean busy;
    public Character first;
    public Character second;

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public static AutoController getInstance() {
        return GameState.autoPlay;
    }

    public static void setEnabled(AutoController auto, boolean enabled) {
        auto.enabled = enabled;
    }

    public final void reset() {
        this.target = null;
        this.first = null;
        this.second = null;
        this.busy = false;
    }

    /** The monster nearest to the player. */
    public static Character pickFirst(AutoController auto) {
        return GameState.gameScreen.nearestMonster(Integer.MAX_VALUE);
    }

    /** The monster nearest to the player but first. */
    public static Character pickSecond(AutoController auto) {
        BattleManager screen = GameState.gameScreen;
        Character second = null;
        int range = Integer.MAX_VALUE;
        for (int i = 0; i < screen.actors.size(); i++) {
            Character actor = (Character) screen.actors.elementAt(i);
            int d = MathUtil.distance(screen.player.idX, screen.player.idY, actor.idX, actor.idY);
            if (actor.isMonster() && actor != auto.first && d <= range) {
                second = actor;
                range = d;
            }
        }
        return second;
    }
}
