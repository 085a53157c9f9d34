package unnamed;

/**
 * The chat line over the game screen: while it is active, number keys type into it.
 */
public final class ChatOverlay {
    /**
     * GameCanvas reads this: while it is set and the overlay shows, number keys leave keyDown and
     * keyHit alone.
     */
    public static boolean active;
}
