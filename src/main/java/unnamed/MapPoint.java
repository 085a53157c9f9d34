/*
 * Mutable map position with movement fields. Unless set, direction is 0, speed 1, targetId -1 and
 * timeout -1000; the three-argument constructor narrows type to a byte.
 */
package unnamed;

public final class MapPoint {
    public int x;
    public int y;
    public byte direction = 0;
    public byte speed = 1;
    public byte type;
    public short targetId = -1;
    public short extra;
    public int timeout = -1000;

    public MapPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public MapPoint(int x, int y, int type) {
        this.x = x;
        this.y = y;
        this.type = (byte)type;
    }

    public MapPoint() {
    }
}
