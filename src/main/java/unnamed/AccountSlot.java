package unnamed;

/**
 * The account in control (GameState.current; GameState.primary is the main account's): its home
 * map and the state of its way back there.
 */
public final class AccountSlot {
    public int homeMapId;
    public final Stats stats = new Stats();

    /** Puts the player's actor at the pixel position. */
    public final void setPosition(int x, int y) {
        // This moves the game screen's player, not anything kept in this slot.
        BaseSprite player = GameState.gameScreen.player;
        // Values outside the short range wrap, while destX/destY keep the full int; the two then
        // disagree and moveStep walks the sprite.
        player.idX = (short) x;
        player.idY = (short) y;
        player.destX = x;
        player.destY = y;
    }

    /** When the way back began, whether it is ready, and its phase. */
    public static final class Stats {
        public long lastTime;
        public boolean ready;
        public int phase;
    }
}
