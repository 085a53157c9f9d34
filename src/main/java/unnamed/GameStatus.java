package unnamed;

/**
 * Where the session stands: status 0 logged out, 1 logging in, 2 in a map (info is its name),
 * and the current map.
 */
public final class GameStatus {
    public static int status;
    public static Object info;
    public static int mapId;

    /**
     * Both are set together; pass info as null for any status but 2.
     */
    public static void setStatus(int status, Object info) {
        GameStatus.status = status;
        GameStatus.info = info;
    }
}
