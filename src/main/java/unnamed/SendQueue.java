package unnamed;

import java.util.Vector;

/**
 * The writer thread: packets wait here until the connection is up, then go out in order.
 */
final class SendQueue implements Runnable {
    private final ServerConnection connection;
    private final Vector queue = new Vector();

    SendQueue(ServerConnection connection) {
        this.connection = connection;
    }

    public final synchronized void enqueue(Packet packet) {
        this.queue.addElement(packet);
        notifyAll();
    }

    public final void run() {
        while (this.connection.connected) {
            Packet packet;
            synchronized (this) {
                if (this.queue.isEmpty()) {
                    try {
                        wait(100L);
                    } catch (InterruptedException e) {
                    }
                    continue;
                }
                packet = (Packet) this.queue.elementAt(0);
                this.queue.removeElementAt(0);
            }
            ServerConnection.writePacketOf(this.connection, packet);
        }
        synchronized (this) {
            this.queue.removeAllElements();
        }
    }
}
