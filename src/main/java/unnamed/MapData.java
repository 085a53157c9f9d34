package unnamed;

/**
 * The current map: width x height tiles of 16 px, row-major. A tile's bits say what it blocks.
 */
public final class MapData {
    public static boolean loading = true;
    public static String name = "";
    public static int width;
    public static int height;
    public static byte[] tiles = new byte[0];

    public static boolean isBlocked(int x, int y, int mask) {
        int col = x / 16;
        int row = y / 16;
        // Integer division rounds toward zero (-5 / 16 is 0), so negative x and y need their own
        // check; outside the map counts as blocked.
        if (x < 0 || y < 0 || col >= width || row >= height) {
            return true;
        }
        // Row-major: with width 50, column 3 of row 2 is index 103.
        return (tiles[row * width + col] & mask) != 0;
    }
}
