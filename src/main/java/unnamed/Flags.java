package unnamed;

/**
 * Set when the host resized the canvas.
 */
public final class Flags {
    /**
     * GameCanvas.sizeChanged sets this only for a width above 0 and never clears it.
     */
    public static boolean resizePending;
}
