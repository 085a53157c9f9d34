/*
 * Single shared connection to the game server. connect starts a ConnectTask thread unless a
 * connection is open or opening, and send hands packets to a SendQueue. The queue writes each
 * packet through writePacket as a command byte, a two-byte big-endian length and the data. While
 * encrypted is set, each outgoing byte is XORed with the rolling key through encryptByte and each
 * incoming byte through decryptByteOf, and each direction keeps its own key position. connect
 * clears encrypted, and cleanup resets the key, both positions and all streams.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class ServerConnection
{
    /**
     * Created when the class loads; getInstance returns this same object every time.
     */
    private static ServerConnection instance = new ServerConnection();

    private SocketConnection socket;
    private DataOutputStream outStream;
    public DataInputStream inStream;
    public ConnectionListener listener;
    public boolean connected;
    public boolean connecting;
    /**
     * Built with this connection; helper classes reach it through getWriter.
     */
    private final SendQueue writer = new SendQueue(this);
    private Thread readerThread;
    public Thread connectedReaderThread;
    private int bytesSent;
    public int packetCounter;
    boolean encrypted;
    public byte[] key = null;
    /**
     * Key index for the next decrypted byte; only decryptByteOf advances it.
     */
    private byte readKeyPos;
    /**
     * Key index for the next encrypted byte; only encryptByte advances it, so both directions keep
     * step with the server independently.
     */
    private byte writeKeyPos;
    long lastActivity;
    public static boolean debugMode;
    public static int connectAttempts = 0;

    public static ServerConnection getInstance()
    {
        return instance;
    }

    public final boolean isConnected()
    {
        return connected;
    }

    public final void setListener(ConnectionListener listener)
    {
        this.listener = listener;
    }

    public final void connect(String host)
    {
        // Calls made while a connection is open or being opened are ignored.
        if(!connected && !connecting)
        {
            encrypted = false;
            socket = null;
            readerThread = new Thread(new ConnectTask(this, host));
            readerThread.start();
        }
    }

    public final void send(Packet packet)
    {
        writer.enqueue(packet);
    }

    /**
     * Synchronized so the bytes of two packets cannot interleave on the stream.
     */
    private synchronized void writePacket(Packet packet)
    {
        byte data[] = packet.getData();
        try
        {
            if(encrypted)
            {
                // Order matters for the key stream: command, length high byte, length low byte,
                // then data, each taking the next key position.
                outStream.writeByte(encryptByte(packet.command));
            } else
            {
                outStream.writeByte(packet.command);
            }
            if(data != null)
            {
                int len = data.length;
                byte lenByte;
                if(encrypted)
                {
                    // The length is split into big-endian bytes by hand, the same layout
                    // writeShort gives, so each half can be XORed separately.
                    lenByte = (byte)(len >> 8);
                    lenByte = encryptByte(lenByte);
                    outStream.writeByte(lenByte);
                    lenByte = (byte)len;
                    lenByte = encryptByte(lenByte);
                    outStream.writeByte(lenByte);
                } else
                {
                    outStream.writeShort(len);
                }
                if(encrypted)
                {
                    // The packet's own data array is XORed in place, so its contents differ after
                    // sending.
                    for(int i = 0; i < data.length; i++)
                        data[i] = encryptByte(data[i]);
                }
                outStream.write(data);
                // bytesSent grows by 5 plus the data length for each packet, or by 5 alone without
                // data.
                bytesSent += 5 + data.length;
            } else
            {
                // A packet with no data still carries a zero length, which uses two key positions
                // when encrypted.
                if(encrypted)
                {
                    outStream.writeByte(encryptByte((byte)0));
                    outStream.writeByte(encryptByte((byte)0));
                } else
                {
                    outStream.writeShort(0);
                }
                bytesSent += 5;
            }
            outStream.flush();
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
    }

    private byte encryptByte(byte b)
    {
        // Example: key byte 90 XOR data byte 15 gives 85; once the position reaches key.length it
        // wraps back to 0.
        byte result = (byte)((key[writeKeyPos++] & 0xff) ^ (b & 0xff));
        if(writeKeyPos >= key.length)
            writeKeyPos %= key.length;
        return result;
    }

    public final void close()
    {
        cleanup();
    }

    private void cleanup()
    {
        // Resetting the key and both positions means the next key is applied from position 0 in
        // both directions.
        key = null;
        readKeyPos = 0;
        writeKeyPos = 0;
        try
        {
            connected = false;
            connecting = false;
            if(socket != null)
            {
                socket.close();
                socket = null;
            }
            if(outStream != null)
            {
                outStream.close();
                outStream = null;
            }
            if(inStream != null)
            {
                inStream.close();
                inStream = null;
            }
            connectedReaderThread = null;
            System.gc();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    // Accessors for the connection helper classes
    static SocketConnection getSocket(ServerConnection conn) { return conn.socket; }
    static void setSocket(ServerConnection conn, SocketConnection s) { conn.socket = s; }
    static void setOutputStream(ServerConnection conn, DataOutputStream o) { conn.outStream = o; }
    static SendQueue getWriter(ServerConnection conn) { return conn.writer; }
    static void writePacketOf(ServerConnection conn, Packet p) { conn.writePacket(p); }
    static void cleanupOf(ServerConnection conn) { conn.cleanup(); }
    /**
     * Mirrors encryptByte using the read position, so it must be called exactly once per received
     * byte, in arrival order.
     */
    static byte decryptByteOf(ServerConnection conn, byte b) {
        byte result = (byte)((conn.key[conn.readKeyPos++] & 0xff) ^ (b & 0xff));
        if(conn.readKeyPos >= conn.key.length)
            conn.readKeyPos %= conn.key.length;
        return result;
    }
}
