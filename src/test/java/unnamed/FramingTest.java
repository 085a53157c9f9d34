package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/**
 * The wire format: command byte, two length bytes, payload; every byte XOR-ed with the key, the
 * read and the write position each running on by one per byte and wrapping at the key's end.
 */
public class FramingTest {
    /**
     * The test's own key. It is sent in clear and then used on every byte both ways.
     */
    private static final byte[] KEY = {5, 17, 99, 42};

    @Test
    public void keyThenEncryptedMessagesBothWays() throws Exception {
        ServerSocket listener = new ServerSocket(0);
        // The sender writes on this connection, so its messages reach the socket.
        ServerSender.getInstance().connection = ServerConnection.getInstance();
        ServerConnection.getInstance().setListener(new MessageHandler());
        ServerConnection.getInstance().connect("localhost:" + listener.getLocalPort());
        Socket socket = listener.accept();
        try {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // The key message is not encrypted: command -27 and length 0, 4, then the 4 key bytes.
            out.write(new byte[] {-27, 0, 4});
            out.write(KEY);
            out.flush();
            // Only after this does the client encrypt.
            StandInServer.await("the key", () -> ServerConnection.getInstance().encrypted);

            // command 11 has no payload: its length goes out encrypted too, and the query keeps in step
            ServerSender.getInstance().sendVoidCmd11();
            ServerSender.getInstance().sendCharacterAction(7, 2);
            socket.setSoTimeout(5000); // the query's 8 bytes alone would leave the read waiting
            // This covers both messages: 3 bytes for command 11 with no payload, plus 8 for the
            // query. The key position runs on across them, so the query's first byte uses KEY[3].
            byte[] sent = new byte[11];
            in.readFully(sent);
            for (int i = 0; i < sent.length; i++) {
                sent[i] ^= KEY[i % KEY.length];
            }
            // Command 13 has length 5: the byte 2 and the int 7.
            assertArrayEquals(new byte[] {11, 0, 0, 13, 0, 5, 2, 0, 0, 0, 7}, sent);

            GameState.gameScreen.player.actorId = 9;
            // The read position starts at 0, as the key message was not encrypted. The message is
            // ACTOR_MOVE, length 6, actor 9, x 0x0102 = 258, y 80.
            byte[] move = {MessageHandler.ACTOR_MOVE, 0, 6, 0, 9, 1, 2, 0, 80};
            for (int i = 0; i < move.length; i++) {
                move[i] ^= KEY[i % KEY.length];
            }
            out.write(move);
            out.flush();
            StandInServer.await("the move", () -> GameState.gameScreen.player.idY == 80);
            assertEquals(258, GameState.gameScreen.player.idX);
        } finally {
            ServerConnection.getInstance().close();
            socket.close();
            listener.close();
        }
    }
}
