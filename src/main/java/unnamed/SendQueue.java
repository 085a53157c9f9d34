package unnamed;

import java.util.Vector;

/**
 * The writer thread: packets wait here until the connection is up and the server's key is in (the
 * server reads every byte after its key as encrypted), then go out in order. Each
 * connection has its own writer thread: a new connection's attempt ends the last one's writer and
 * drops what was queued for it, so that no packet of the last session reaches the new one.
 */
final class SendQueue implements Runnable {
    private final ServerConnection connection;
    private final Vector queue = new Vector();
    private Thread thread;

    SendQueue(ServerConnection connection) {
        this.connection = connection;
    }

    public final synchronized void enqueue(Packet packet) {
        this.queue.addElement(packet);
        // Wakes the writer at once, not at its next 100 ms poll.
        notifyAll();
    }

    /** A connection attempt begins: the last connection's writer ends and its packets are dropped. */
    final synchronized void reset() {
        // A null thread tells the running writer to stop on its next turn; it is not interrupted.
        this.thread = null;
        this.queue.removeAllElements();
    }

    /** The connection is up: its writer starts. */
    final synchronized void start() {
        // A new Thread on each start; an older writer finds it is no longer current and returns.
        this.thread = new Thread(this);
        this.thread.start();
    }

    public final void run() {
        while (this.connection.connected) {
            synchronized (this) {
                // Checked under the lock on every turn, so after a reset or start an old writer
                // writes nothing more.
                if (this.thread != Thread.currentThread()) {
                    return;
                }
                // Polls every 100 ms and so rechecks connected and encrypted; packets queued
                // before the key wait in order.
                if (this.queue.isEmpty() || !this.connection.encrypted) {
                    try {
                        wait(100L);
                    } catch (InterruptedException e) {
                    }
                    continue;
                }
                Packet packet = (Packet) this.queue.elementAt(0);
                this.queue.removeElementAt(0);
                // Written while the lock is held, so enqueue blocks until this write ends.
                ServerConnection.writePacketOf(this.connection, packet);
            }
        }
        synchronized (this) {
            // Only the current writer clears the queue when the connection drops; an old one
            // leaves the new session's packets alone.
            if (this.thread == Thread.currentThread()) {
                reset();
            }
        }
    }
}
