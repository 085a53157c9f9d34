package unnamed;

/**
 * The pet-raising session's messages. 112 PET_START: S x, B mode, S y (where the raising starts);
 * 113 PET_STOP: empty.
 */
public final class PetPacket {
    static final byte PET_START = 112;
    static final byte PET_STOP = 113;

    public static void sendStart(int x, int mode, int y) {
        Packet msg = new Packet(PET_START);
        try {
            // The order written is the wire layout: x, mode, y.
            msg.getStream().writeShort(x);
            msg.getStream().writeByte(mode);
            msg.getStream().writeShort(y);
        } catch (java.io.IOException ex) {
        }
        // The writes go to a memory buffer, so the catch is not expected to run.
        ServerSender.getInstance().connection.send(msg);
    }

    public static void sendStop() {
        ServerSender.getInstance().connection.send(new Packet(PET_STOP));
    }
}
