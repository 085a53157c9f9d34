package unnamed;

/**
 * Sizes shared by the lists.
 */
public final class Layout {
    /**
     * Row height in pixels.
     */
    public static int rowHeight = 20;
}
