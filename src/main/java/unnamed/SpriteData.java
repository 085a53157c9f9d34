package unnamed;

/**
 * How a flying sprite is drawn in eight directions (0 east, counter-clockwise in 45 degree steps):
 * the frame row of its image (0 sideways, 1 up, 2 down) and the transform (2 mirrors it to face
 * west).
 */
public final class SpriteData {
    public static final byte[] directionFrames = {0, 1, 1, 1, 0, 2, 2, 2};
    public static final byte[] directionTransforms = {0, 0, 0, 2, 2, 2, 0, 0};

    public static int directionIndex(int angle) {
        // Adding 22 rounds to the nearest 45-degree sector for angles 0..359, e.g. 350 gives 12 %
        // 360 / 45 = 0 (east) and 337 gives 7.
        return (angle + 22) % 360 / 45;
    }
}
