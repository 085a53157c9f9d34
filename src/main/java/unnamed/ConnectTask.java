package unnamed;

import java.io.DataInputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

/**
 * Opens socket://host, starts the writer, then reads messages (decrypted once the key is in) and
 * hands each to the listener until the connection ends.
 */
final class ConnectTask implements Runnable {
    private final ServerConnection connection;
    private final String host;

    ConnectTask(ServerConnection connection, String host) {
        this.connection = connection;
        this.host = host;
        // made by connect(), before anything is queued for it: the key position (which the last
        // connection's reader may have stepped after its close) and the queue start afresh
        ServerConnection.cleanupOf(connection);
        ServerConnection.getWriter(connection).reset();
    }

    public final void run() {
        ServerConnection conn = this.connection;
        conn.connecting = true;
        SocketConnection socket;
        try {
            socket = (SocketConnection) Connector.open("socket://" + this.host);
            ServerConnection.setSocket(conn, socket);
            ServerConnection.setOutputStream(conn, socket.openDataOutputStream());
            conn.inStream = socket.openDataInputStream();
            // Recorded before connected is set, so the reader thread is known once the connection
            // counts as up.
            conn.connectedReaderThread = Thread.currentThread();
            conn.connected = true;
            conn.connecting = false;
            // The writer starts only after the output stream is set.
            ServerConnection.getWriter(conn).start();
        } catch (Exception e) {
            ServerConnection.cleanupOf(conn);
            // Counts failed opens only; a drop after connecting does not add to it.
            ServerConnection.connectAttempts++;
            if (conn.listener != null) {
                conn.listener.onConnectionFail();
            }
            return;
        }
        try {
            DataInputStream in = conn.inStream;
            while (conn.connected) {
                byte command = decrypt(in.readByte());
                // Java evaluates left to right, so the high byte is decrypted first, keeping
                // stream order. Example: 0x01, 0x2C gives 300; the most is 65535.
                int length = ((decrypt(in.readByte()) & 0xff) << 8) | (decrypt(in.readByte()) & 0xff);
                byte[] data = new byte[length];
                in.readFully(data);
                for (int i = 0; i < length; i++) {
                    data[i] = decrypt(data[i]);
                }
                conn.packetCounter++;
                conn.lastActivity = System.currentTimeMillis();
                if (ServerConnection.debugMode) {
                    System.out.println("recv " + command + " (" + length + ")");
                }
                // Runs on this reader thread, so no further message is read until the listener
                // returns.
                conn.listener.onMessage(new Packet(command, data));
            }
        } catch (Exception e) {
            // close() has ended this connection on purpose: it is no longer connected (cleanup
            // clears that first), or its socket is no longer its own
            if (!conn.connected || ServerConnection.getSocket(conn) != socket) {
                return;
            }
            // An unexpected end: clean up first, then tell the listener once.
            ServerConnection.cleanupOf(conn);
            if (conn.listener != null) {
                conn.listener.onDisconnected();
            }
        }
    }

    private byte decrypt(byte b) {
        return this.connection.encrypted ? ServerConnection.decryptByteOf(this.connection, b) : b;
    }
}
