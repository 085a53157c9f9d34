package unnamed;

/**
 * Integer geometry in degrees: sin and cos are scaled by 1024, angles count counter-clockwise from
 * the +x axis with y pointing up.
 */
public final class MathUtil {
    private static final int[] SIN = new int[91];

    static {
        for (int i = 0; i <= 90; i++) {
            // The values are rounded: 30 degrees gives 512 and 90 gives 1024.
            SIN[i] = (int) (Math.sin(Math.toRadians(i)) * 1024 + 0.5);
        }
    }

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    public static int sin(int degrees) {
        // Negative angles wrap first: -30 becomes 330.
        int a = (degrees % 360 + 360) % 360;
        if (a <= 90) {
            return SIN[a];
        }
        if (a <= 180) {
            return SIN[180 - a];
        }
        // 181..359 is the lower half negated; 270 gives -1024.
        return -sin(a - 180);
    }

    public static int cos(int degrees) {
        return sin(degrees + 90);
    }

    /** The angle 0-359 of the vector dx,dy (0 for a zero vector). */
    public static int angleOf(int dx, int dy) {
        // Tries every whole degree and keeps the largest dot product; ties keep the lowest angle,
        // so a zero vector gives 0 and (0, 5) gives 90.
        int best = 0;
        long bestDot = Long.MIN_VALUE;
        for (int a = 0; a < 360; a++) {
            long dot = (long) dx * cos(a) + (long) dy * sin(a);
            if (dot > bestDot) {
                bestDot = dot;
                best = a;
            }
        }
        return best;
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        long dx = x2 - x1;
        long dy = y2 - y1;
        // long keeps the squares from overflowing int.
        return (int) Math.sqrt(dx * dx + dy * dy);
    }
}
