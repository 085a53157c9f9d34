package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message: a command byte and its payload. An outgoing packet is written through getStream();
 * an incoming one is read through getReader().
 */
public final class Packet {
    public byte command;
    private ByteArrayOutputStream buffer;
    private DataOutputStream stream;
    private byte[] data;
    private DataInputStream reader;

    /**
     * Outgoing: written through getStream, and getData copies its buffer.
     */
    public Packet(byte command) {
        this.command = command;
        this.buffer = new ByteArrayOutputStream();
        this.stream = new DataOutputStream(this.buffer);
    }

    /**
     * Incoming: there is no stream, so getStream gives null and close does nothing, its exception
     * swallowed.
     */
    public Packet(byte command, byte[] data) {
        this.command = command;
        this.data = data;
    }

    public final DataOutputStream getStream() {
        return this.stream;
    }

    /**
     * A fresh copy each call: the writer encrypts it in place.
     */
    public final byte[] getData() {
        // Only an outgoing packet gets a copy; an incoming one hands back its own array.
        return this.buffer != null ? this.buffer.toByteArray() : this.data;
    }

    public final DataInputStream getReader() {
        // Made once, so later calls go on from where the last read stopped.
        if (this.reader == null) {
            this.reader = new DataInputStream(new ByteArrayInputStream(getData()));
        }
        return this.reader;
    }

    /**
     * Called right after send: the queued packet keeps its bytes for the writer thread.
     */
    public final void close() {
        try {
            this.stream.close();
        } catch (Exception e) {
        }
    }
}
