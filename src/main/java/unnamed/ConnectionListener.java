package unnamed;

/**
 * Told by ConnectTask about what happens on the connection.
 */
public interface ConnectionListener {
    /**
     * Called on the reader thread, one message at a time, in the order they arrive.
     */
    void onMessage(Packet message);

    void onConnectionFail();

    void onDisconnected();
}
