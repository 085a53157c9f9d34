/*
 * Builds client-to-server game messages and sends them over one shared connection. Each sending
 * method makes a Packet for a one-byte command code, writes its fields into the packet's stream in
 * a fixed order, and passes the packet to connection.send. The receiver sees the byte order on the
 * stream, which often differs from the parameter order. Code reaches the sender through
 * getInstance and must assign connection before the first send. Some commands are shared by
 * several methods and use a leading subtype or fixed value to select the layout, for example 62,
 * 94, TRADE, -52, -57 and -76. In some methods the try covers only the writes, so a message with a
 * failed write is still sent; in others send is inside the try and a failure skips it.
 */
package unnamed;

import game.GameMidlet;

import java.io.IOException;
import java.util.Vector;

/**
 * Its own fields are only the shared instance and the connection. The sending methods do not
 * depend on one another and can be called in any order once connection is set.
 */
public final class ServerSender extends MessageSenderBase {

    /**
     * Created lazily by getInstance and never reassigned after that.
     */
    private static ServerSender instance;

    /**
     * Target of every send call in this class. Nothing in this class assigns it, so outside code
     * must set it; while it is null, each send throws a NullPointerException, which some methods
     * swallow and others pass to the caller.
     */
    public ServerConnection connection;

    /**
     * The first call creates the sender and every later call returns that same object.
     */
    public static ServerSender getInstance() {
        if (instance == null) {
            instance = new ServerSender();
        }

        return instance;
    }

    /**
     * Wraps the Packet constructor so the command byte is the only input; the methods that call
     * new Packet directly build the same kind of object.
     */
    private static Packet newMessage(byte code) {
        return new Packet(code);
    }

    /**
     * Command -25 with two bytes in parameter order. Any exception ends the method quietly,
     * including one from a null connection, and nothing is logged.
     */
    public final void sendTwoBytes(int code, int itemId) {
        Packet msg = newMessage((byte) -25);

        try {
            msg.getStream().writeByte(code);
            msg.getStream().writeByte(itemId);
            connection.send(msg);
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 109 uses the same two-byte layout as sendTwoBytes under a different code.
     */
    public final void sendSecondPair(int b1, int b2) {
        Packet msg = newMessage((byte) 109);

        try {
            msg.getStream().writeByte(b1);
            msg.getStream().writeByte(b2);
            connection.send(msg);
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * The body of command -62 is one byte when b2 is 100 and two bytes otherwise; for example, b1
     * 5 with b2 100 sends only 5.
     */
    public final void sendOptionalByte(byte b1, byte b2) {
        Packet msg = newMessage((byte) -62);

        try {
            msg.getStream().writeByte(b1);
            // 100 means "no second byte"
            if (b2 != 100) {
                msg.getStream().writeByte(b2);
            }
            connection.send(msg);
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 108 with one byte; unlike most methods here, a failure prints its stack trace
     * instead of vanishing.
     */
    public final void sendByte(byte b) {
        Packet msg = newMessage((byte) 108);

        try {
            msg.getStream().writeByte(b);
            connection.send(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void sendSingleByte(int value) {
        Packet msg = newMessage((byte) 104);

        try {
            msg.getStream().writeByte(value);
            connection.send(msg);
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 107: a code byte, then the three strings in the order given. Because send is inside
     * the same try, a failed write means no message goes out.
     */
    public final void sendThreeStrings(int code, String val1, String val2, String val3) {
        Packet msg = newMessage((byte) 107);

        try {
            msg.getStream().writeByte(code);
            msg.getStream().writeUTF(val1);
            msg.getStream().writeUTF(val2);
            msg.getStream().writeUTF(val3);
            connection.send(msg);
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 94 subtype 0: a leading 0 byte, then x and y as single bytes. sendSubtypePair uses
     * the same command with subtype 1 and an extra short, so the first byte tells the two layouts
     * apart.
     */
    public final void sendZeroThenPair(int x, int y) {
        Packet msg = newMessage((byte) 94);

        try {
            msg.getStream().writeByte(0);
            msg.getStream().writeByte(x);
            msg.getStream().writeByte(y);
            connection.send(msg);
            // close runs only after a successful send; on an exception the catch returns before
            // reaching it.
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 94 subtype 1: x and y as bytes, then value as a short, five body bytes in all.
     */
    public final void sendSubtypePair(int x, int y, int value) {
        Packet msg = newMessage((byte) 94);

        try {
            msg.getStream().writeByte(1);
            msg.getStream().writeByte(x);
            msg.getStream().writeByte(y);
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 92 describes an item at a source cell: quest flag, source x and y bytes, a short id,
     * an int quantity, and a trailing marker that says where the id came from.
     */
    public final void sendItemMove(int srcX, int srcY, InventoryItem item, short itemId, int quantity, boolean quest) {
        Packet msg = newMessage((byte) 92);

        try {
            msg.getStream().writeBoolean(quest);
            msg.getStream().writeByte(srcX);
            msg.getStream().writeByte(srcY);

            // A non-null item supplies its own itemId and the itemId parameter is passed over;
            // with a null item the parameter is written.
            if (item != null) {
                msg.getStream().writeShort(item.itemId);
            } else {
                msg.getStream().writeShort(itemId);
            }

            msg.getStream().writeInt(quantity);
            // The trailing byte records which branch chose the id: 0 for an item object, 1 for the
            // bare id. For example, a null item with itemId 300 and quantity 2 writes short 300,
            // int 2, then byte 1.
            if (item != null) {
                msg.getStream().writeByte(0);
            } else {
                msg.getStream().writeByte(1);
            }

            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 95 writes fields out of parameter order: a2 and a3 as bytes first, then a1 and a4 as
     * shorts, then a5 as a byte. For example, (10, 1, 2, 20, 3) gives bytes 1, 2, shorts 10, 20,
     * then byte 3.
     */
    public final void sendShortPair(int a1, int a2, int a3, int a4, int a5) {
        Packet msg = newMessage((byte) 95);

        try {
            msg.getStream().writeByte(a2);
            msg.getStream().writeByte(a3);
            msg.getStream().writeShort(a1);
            msg.getStream().writeShort(a4);
            msg.getStream().writeByte(a5);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 100: a fixed 0 byte followed by value as a short, three body bytes.
     */
    public final void sendShortValue(int id, int value) {
        Packet msg = newMessage((byte) 100);

        try {
            msg.getStream().writeByte(0);
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    public final void sendShort(int value) {
        Packet msg = newMessage((byte) 86);

        try {
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    public final void sendByteValue(int value) {
        Packet msg = newMessage((byte) 85);

        try {
            msg.getStream().writeByte(value);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 82 has an empty body, so the command byte alone makes up the request.
     */
    public final void sendEmptyRequest() {
        Packet msg = newMessage((byte) 82);

        try {
            connection.send(msg);
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 79: kind as a byte, then mapId as a short.
     */
    public final void sendByteAndShort(byte kind, int mapId) {
        Packet msg = newMessage((byte) 79);

        try {
            msg.getStream().writeByte(kind);
            msg.getStream().writeShort(mapId);
            connection.send(msg);
        } catch (Exception ex) {
            return;
        }
    }

    public final void sendShortOnly(short value) {
        Packet msg = newMessage((byte) 75);

        try {
            msg.getStream().writeShort(value);
            connection.send(msg);
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 76 puts the short before the code byte; a failure prints its stack trace.
     */
    public final void sendShortAndByte(short value, byte code) {
        Packet msg = newMessage((byte) 76);

        try {
            msg.getStream().writeShort(value);
            msg.getStream().writeByte(code);
            connection.send(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void sendFlagByte(int value) {
        Packet msg = newMessage((byte) 72);

        try {
            msg.getStream().writeByte(value);
            connection.send(msg);
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 71 whose body is the constant byte 0.
     */
    public final void sendZeroFlag(int value) {
        Packet msg = newMessage((byte) 71);

        try {
            msg.getStream().writeByte(0);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
            return;
        }
    }

    public final void sendByteFlag(int value) {
        Packet msg = newMessage((byte) 77);

        try {
            msg.getStream().writeByte(value);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 1 carries the login: user, password and zone, then the device platform read from the
     * microedition.platform system property, then three client strings from GameMidlet. A 0 byte,
     * the version short, the login flag byte and a skill byte follow them.
     */
    public final void sendLoginInfo(String user, String pass, String zoneName) {
        Packet msg = newMessage((byte) 1);

        try {
            msg.getStream().writeUTF(user);
            msg.getStream().writeUTF(pass);
            msg.getStream().writeUTF(zoneName);
            msg.getStream().writeUTF(System.getProperty("microedition.platform"));
            GameMidlet.clientVersion.trim();
            msg.getStream().writeUTF(GameMidlet.clientVersion);
            msg.getStream().writeUTF(GameMidlet.clientSource);
            msg.getStream().writeUTF(GameMidlet.clientCode);
            msg.getStream().writeByte(0);
            msg.getStream().writeShort(GameState.versionCode);
            // Writes -1 when GameState.loginFlag is set and 0 otherwise.
            msg.getStream().writeByte(GameState.loginFlag ? -1 : 0);
            int skillIndex = SkillBar.selectedIndex;
            // An index past the last entry sends 0 instead of reading the array. For example, with
            // three values an index of 3 is greater than 2, so 0 goes out; an index of 1 sends
            // values[1].
            msg.getStream().writeByte(skillIndex > SkillBar.values.length - 1 ? 0 : SkillBar.values[skillIndex]);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
            return;
        }
    }

    /**
     * Command 67 with the constant byte 1.
     */
    public final void sendActivate() {
        Packet msg = newMessage((byte) 67);

        try {
            msg.getStream().writeByte(1);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 48 with value as a four-byte int.
     */
    public final void sendIntValue(int value) {
        Packet msg = newMessage((byte) 48);

        try {
            msg.getStream().writeInt(value);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 49 writes subtype before value, the reverse of the parameter order: subtype byte,
     * then value short.
     */
    public final void sendReversedPair(int value, int subtype) {
        Packet msg = newMessage((byte) 49);

        try {
            msg.getStream().writeByte(subtype);
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * TRADE subtype 0 followed by value as a short. sendByteShort, sendSubtype3, sendSubtype4,
     * sendModeShort and sendCmd66Five write other subtypes to the same command.
     */
    public final void sendZeroShort(int value) {
        Packet msg = newMessage(MessageHandler.TRADE);

        try {
            msg.getStream().writeByte(0);
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * STAT_POINT: statId as a short, then delta as one byte; send sits inside the try, so a failed
     * write sends nothing.
     */
    public final void sendShortByte(int statId, int delta) {
        Packet msg = newMessage(MessageHandler.STAT_POINT);

        try {
            msg.getStream().writeShort(statId);
            msg.getStream().writeByte(delta);
            connection.send(msg);
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * TRADE with a caller-chosen subtype byte before value. Passing 0, 3 or 4 produces the same
     * bytes as sendZeroShort, sendSubtype3 or sendSubtype4.
     */
    public final void sendByteShort(int value, int subtype) {
        Packet msg = newMessage(MessageHandler.TRADE);

        try {
            msg.getStream().writeByte(subtype);
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    public final void sendSubtype4(int value) {
        Packet msg = newMessage(MessageHandler.TRADE);

        try {
            msg.getStream().writeByte(4);
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    public final void sendSubtype3(int value) {
        Packet msg = newMessage(MessageHandler.TRADE);

        try {
            msg.getStream().writeByte(3);
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * TRADE subtype 2 adds a mode byte that selects the tail. Mode 0 sends value as a short, mode
     * 1 sends value as a byte plus extra as a short, mode 2 sends value as a byte, and any other
     * mode sends only the two header bytes. For example, mode 1 with value 7 and extra 500 gives
     * 2, 1, 7, then short 500.
     */
    public final void sendModeShort(short value, int mode, int extra) {
        Packet msg = newMessage(MessageHandler.TRADE);

        try {
            msg.getStream().writeByte(2);
            msg.getStream().writeByte(mode);
            if (mode == 0) {
                msg.getStream().writeShort(value);
            } else if (mode == 1) {
                msg.getStream().writeByte(value);
                msg.getStream().writeShort(extra);
            } else if (mode == 2) {
                msg.getStream().writeByte(value);
            }
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 50: subtype byte first, then id written with writeShort.
     */
    public final void sendIntByteCmd(int id, byte subtype) {
        Packet msg = newMessage((byte) 50);

        try {
            msg.getStream().writeByte(subtype);
            msg.getStream().writeShort(id);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    public final void sendMove(int x, int y) {
        // No move message goes out while map data is loading, and that check runs before the
        // bounds check below.
        if (MapData.loading) {
            return;
        }

        // Skips tiles that MapData.isBlocked reports for check 2, and tiles whose cell index falls
        // outside MapData.tiles. The index is row-major with 16-unit cells: y / 16 picks the
        // row and x / 16 the column. For example, x 40, y 35 and width 20 give 2
        // * 20 + 2 = 42, so with a 42-entry array nothing is sent.
        if (MapData.isBlocked(x, y, 2) || (y / 16 * MapData.width) + (x / 16) >= MapData.tiles.length) {
            return;
        }

        // Command 4 carries x and y as shorts, in map units rather than the 16-unit cells used for
        // the index check above.
        Packet msg = newMessage((byte) 4);

        // A failed write is ignored and the send below still runs, so the message can go out with
        // fewer than four coordinate bytes.
        try {
            msg.getStream().writeShort(x);
            msg.getStream().writeShort(y);
        } catch (Exception ex) {
        }

        // send and close sit outside the try, so a null connection throws to the caller.
        connection.send(msg);
        msg.close();
    }

    /**
     * Command 5 with one short, the same shape as sendShortCmd7 under another code.
     */
    public final void sendShortCmd5(short value) {
        Packet msg = newMessage((byte) 5);

        try {
            msg.getStream().writeShort(value);
        } catch (Exception ex) {
        }

        connection.send(msg);
        msg.close();
    }

    public final void sendShortByteCmd9(short value, byte code) {
        Packet msg = newMessage((byte) 9);

        try {
            msg.getStream().writeShort(value);
            msg.getStream().writeByte(code);
        } catch (Exception ex) {
        }

        connection.send(msg);
        msg.close();
    }

    /**
     * Command 106: a skill byte, a target count byte, then one short actorId per target.
     */
    public final void sendVectorIds(byte skill, Vector targets) {
        Packet msg = newMessage((byte) 106);

        try {
            msg.getStream().writeByte(skill);
            msg.getStream().writeByte(targets.size());
            for (int i = 0; i < targets.size(); ++i) {
                // Every element must be a Character. The count goes out as one byte, so the list
                // size must fit in a byte for the count to stay in step with the ids. A failed
                // write or cast is swallowed, and the partial message is still sent below.
                Character ref = (Character) targets.elementAt(i);
                msg.getStream().writeShort(ref.actorId);
            }
        } catch (Exception ex) {
        }

        connection.send(msg);
        msg.close();
    }

    /**
     * Command 6: id short, then subtype byte.
     */
    public final void sendShortByteCmd6(short id, byte subtype) {
        Packet msg = newMessage((byte) 6);

        try {
            msg.getStream().writeShort(id);
            msg.getStream().writeByte(subtype);
        } catch (Exception ex) {
        }

        connection.send(msg);
        msg.close();
    }

    /**
     * Command 51 has a fixed frame: byte 1, actorId short, byte 0, option byte, short 0. Only
     * actorId and option differ between calls.
     */
    public final void sendFixedAction(short actorId, byte a2, byte option, short a4) {
        Packet msg = newMessage((byte) 51);

        try {
            msg.getStream().writeByte(1);
            msg.getStream().writeShort(actorId);
            msg.getStream().writeByte(0);
            msg.getStream().writeByte(option);
            msg.getStream().writeShort(0);
        } catch (Exception ex) {
        }

        connection.send(msg);
        msg.close();
    }

    public final void sendShortCmd7(short value) {
        Packet msg = newMessage((byte) 7);

        try {
            msg.getStream().writeShort(value);
        } catch (Exception ex) {
        }

        connection.send(msg);
        msg.close();
    }

    /**
     * Command 11 with no body. Nothing here catches, so any exception from send reaches the
     * caller.
     */
    public final void sendVoidCmd11() {
        Packet msg = newMessage((byte) 11);
        connection.send(msg);
        msg.close();
    }

    /**
     * Command 13: the mode byte comes before the int entryId. The Packet is created inside the
     * try.
     */
    public final void sendCharacterAction(int entryId, int mode) {
        try {
            Packet msg = newMessage((byte) 13);
            msg.getStream().writeByte(mode);
            msg.getStream().writeInt(entryId);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    /**
     * Command 14: a name string, four bytes in parameter order, then the selected skill value.
     * Unlike sendLoginInfo, SkillBar.selectedIndex is used here with no range check, so it must be
     * a valid index; an ArrayIndexOutOfBoundsException would not be caught by the IOException
     * handler.
     */
    public final void sendNamedQuery(String name, int a1, int a2, int a3, int a4) {
        Packet msg = newMessage((byte) 14);

        try {
            msg.getStream().writeUTF(name);
            msg.getStream().writeByte(a1);
            msg.getStream().writeByte(a2);
            msg.getStream().writeByte(a3);
            msg.getStream().writeByte(a4);
            msg.getStream().writeByte(SkillBar.values[SkillBar.selectedIndex]);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    /**
     * Command -1 whose body is the byte 2.
     */
    public final void sendHello() {
        Packet msg = newMessage((byte) -1);

        try {
            msg.getStream().writeByte(2);
        } catch (Exception ex) {
        }

        connection.send(msg);
        msg.close();
    }

    /**
     * type selects both the command and the layout. Type 3 sends command 18 and type 4 sends
     * command 19, each with just the short; 6 and 7 share command -41 and repeat the type byte
     * before the short; 14 sends command -65. Any other type returns without sending. For example,
     * type 6 with value 42 gives command -41, byte 6, short 42.
     */
    public final void sendTypedShort(byte type, short value) {
        try {
            if (type == 3) {
                Packet msg = newMessage((byte) 18);
                msg.getStream().writeShort(value);
                connection.send(msg);
                msg.close();
                return;
            }

            if (type == 4) {
                Packet msg = newMessage((byte) 19);
                msg.getStream().writeShort(value);
                connection.send(msg);
                msg.close();
                return;
            }

            if (type == 7 || type == 6) {
                Packet msg = newMessage((byte) -41);
                msg.getStream().writeByte(type);
                msg.getStream().writeShort(value);
                connection.send(msg);
                msg.close();
                return;
            }

            if (type == 0x0E) {
                Packet msg = newMessage((byte) -65);
                msg.getStream().writeShort(value);
                connection.send(msg);
                return;
            }
        } catch (IOException ex) {
        }
    }

    /**
     * Command 88 with no body; close sits after the try, so it runs even if send threw. In
     * sendCmd81, close runs only after a successful send.
     */
    public final void sendCmd88() {
        Packet msg = newMessage((byte) 88);
        try {
            connection.send(msg);
        } catch (Exception e) {
        }
        msg.close();
    }

    public final void sendCmd81() {
        Packet msg = newMessage((byte) 81);

        try {
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Command 21: itemId short, then actorId short.
     */
    public final void sendShortPairCmd21(short itemId, short actorId) {
        Packet msg = newMessage((byte) 21);

        try {
            msg.getStream().writeShort(itemId);
            msg.getStream().writeShort(actorId);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    public final void sendByteCmd22(int value) {
        Packet msg = newMessage((byte) 22);

        try {
            msg.getStream().writeByte(value);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    /**
     * Moves the player on the client first through ScreenManager.teleport and clears the game
     * screen's target, then sends command 12 with the three values as shorts. The local change
     * comes before the send, so it stays in effect even if the send fails.
     */
    public final void sendTeleport(int ten, int toadoX, int toadoY) {
        String text = "\nel.a().teleport(" + ten + ", " + toadoX + ", " + toadoY + ");\n";
        System.out.println(text);
        ScreenManager.getInstance().teleport(ten, toadoX, toadoY);
        GameState.gameScreen.target = null;

        Packet msg = newMessage((byte) 12);

        try {
            msg.getStream().writeShort(ten);
            msg.getStream().writeShort(toadoX);
            msg.getStream().writeShort(toadoY);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    /**
     * Sends command 12, the code sendTeleport uses, with the fixed triple -500, 0, 0 and no local
     * screen update.
     */
    public final void sendResetPosition(int x, int y, int reason) {
        Packet msg = newMessage((byte) 12);

        try {
            msg.getStream().writeShort(-500);
            msg.getStream().writeShort(0);
            msg.getStream().writeShort(0);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    /**
     * NPC_TALK with the NPC id as one byte, after printing the id to standard output.
     * sendByteCmd23 uses the same command with a second mode byte.
     */
    public final void sendNpcId(int npcId) {
        System.out.println("Id NPC l\u00e0: " + npcId);
        Packet msg = newMessage(MessageHandler.NPC_TALK);

        try {
            msg.getStream().writeByte(npcId);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    public final void sendByteCmd23(int value, int mode) {
        Packet msg = newMessage(MessageHandler.NPC_TALK);

        try {
            msg.getStream().writeByte(value);
            msg.getStream().writeByte(mode);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    /**
     * Command 74 expands a list of stacks into a flat id list, led by the total unit count as a
     * short. For example, items with ids 10 and 11 and quantities 2 and 1 send total 3, then 10,
     * 10, 11.
     */
    public final void sendStackCounts(Vector items) {
        Packet msg = newMessage((byte) 74);

        try {
            int total = 0;

            // Each element must be an InventoryItem. A count of zero adds nothing to the total and
            // sends no id.
            for (int i = 0; i < items.size(); ++i) {
                InventoryItem counted = (InventoryItem) items.elementAt(i);
                total += counted.quantity;
            }

            msg.getStream().writeShort(total);

            // each id is repeated once per unit of its count
            for (int i = 0; i < items.size(); ++i) {
                InventoryItem counted = (InventoryItem) items.elementAt(i);
                for (int j = 0; j < counted.quantity; ++j) {
                    msg.getStream().writeShort(counted.itemId);
                }
            }

            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Command -76 puts value before index: a short, then a byte.
     */
    public final void sendShortByteNeg76(byte index, short value) {
        Packet msg = newMessage((byte) -76);

        try {
            msg.getStream().writeShort(value);
            msg.getStream().writeByte(index);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
        }
    }

    /**
     * Command -76 carrying only the short -10000 and no index byte, one byte shorter than the body
     * of sendShortByteNeg76.
     */
    public final void sendNeg76Reset() {
        Packet msg = newMessage((byte) -76);

        try {
            msg.getStream().writeShort(-10000);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
        }
    }

    /**
     * Command 24: a count byte, then for each item its type byte, its template's id as a short and
     * a constant short 1. Items of type 3 add one option byte.
     */
    public final void sendItemsWithIcons(Vector items) {
        Packet msg = newMessage((byte) 24);

        try {
            msg.getStream().writeByte(items.size());

            for (int i = 0; i < items.size(); ++i) {
                InventoryItem item = (InventoryItem) items.elementAt(i);
                // GameData.getItemInfo must return a template for every item's index. A null
                // template would throw an exception that the IOException handler does not catch.
                ShopItemInfo template = GameData.getItemInfo(item.templateId);

                msg.getStream().writeByte(item.type);
                msg.getStream().writeShort(template.id);
                msg.getStream().writeShort(1);

                if (item.type == 3) {
                    // A selectedOption of 0 or more on the player state takes precedence; a
                    // negative one falls back to the template's defaultOption. For example,
                    // selectedOption -1 with defaultOption 2 writes 2.
                    if (PlayerState.getInstance().selectedOption >= 0) {
                        msg.getStream().writeByte(PlayerState.getInstance().selectedOption);
                    } else {
                        msg.getStream().writeByte(template.defaultOption);
                    }
                }
            }

            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    /**
     * Also command 24, but each entry is tagged with type 4 and carries the item's posX and posY
     * as shorts instead of template data.
     */
    public final void sendItemCoords(Vector items) {
        Packet msg = newMessage((byte) 24);

        try {
            msg.getStream().writeByte(items.size());

            for (int i = 0; i < items.size(); ++i) {
                InventoryItem item = (InventoryItem) items.elementAt(i);
                msg.getStream().writeByte(4);
                msg.getStream().writeShort(item.posX);
                msg.getStream().writeShort(item.posY);
            }

            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    public final void sendStringMessage(String text) {
        Packet msg = newMessage((byte) 27);

        try {
            msg.getStream().writeUTF(text);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    public final void sendCmd70() {
        Packet msg = newMessage((byte) 70);

        try {
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
        }
    }

    public final void sendShortCmd68(short value) {
        Packet msg = newMessage((byte) 68);

        try {
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    public final void sendShortCmd69(short value) {
        Packet msg = newMessage((byte) 69);

        try {
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    public final void sendShortCmd28(short value) {
        Packet msg = newMessage((byte) 28);

        try {
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    /**
     * Command 78: value short, then index byte.
     */
    public final void sendShortByteCmd78(short value, byte index) {
        Packet msg = newMessage((byte) 78);

        try {
            msg.getStream().writeShort(value);
            msg.getStream().writeByte(index);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    public final void sendShortCmd29(short value) {
        Packet msg = newMessage((byte) 29);

        try {
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    public final void sendShortCmd61(short value) {
        Packet msg = newMessage((byte) 61);

        try {
            msg.getStream().writeShort(value);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    /**
     * Command 31 with no body; nothing catches here, so exceptions from send reach the caller.
     */
    public final void sendCmd31() {
        Packet msg = newMessage((byte) 31);
        connection.send(msg);
        msg.close();
    }

    /**
     * Command 34: value as a byte, then flag as a short.
     */
    public final void sendByteShortCmd34(int value, int flag) {
        Packet msg = newMessage((byte) 34);

        try {
            msg.getStream().writeByte(value);
            msg.getStream().writeShort(flag);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    public final void sendByteCmd36(int save) {
        Packet msg = newMessage((byte) 36);

        try {
            msg.getStream().writeByte(save);
            connection.send(msg);
            msg.close();
        } catch (IOException ex) {
        }
    }

    /**
     * Command 39: user and password, then the same three client strings that sendLoginInfo sends,
     * without the platform string, version short or trailing bytes. send is outside the try, so
     * the message still goes out after a failed write.
     */
    public final void sendTwoStringsWithInfo(String user, String pass) {
        Packet msg = newMessage((byte) 39);

        try {
            msg.getStream().writeUTF(user);
            msg.getStream().writeUTF(pass);
            GameMidlet.clientVersion.trim();
            msg.getStream().writeUTF(GameMidlet.clientVersion);
            msg.getStream().writeUTF(GameMidlet.clientSource);
            msg.getStream().writeUTF(GameMidlet.clientCode);
        } catch (IOException ex) {
        }

        connection.send(msg);
        msg.close();
    }

    /**
     * Command -11: flag byte, id short, and the check boolean only when flag is 1.
     */
    public final void sendFlagMessage(short id, byte flag, boolean check) {
        Packet msg = newMessage((byte) -11);

        try {
            msg.getStream().writeByte(flag);
            msg.getStream().writeShort(id);

            if (flag == 1) {
                msg.getStream().writeBoolean(check);
            }
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    public final void sendTwoStrings(String val1, String val2) {
        Packet msg = newMessage((byte) -5);

        try {
            msg.getStream().writeUTF(val1);
            msg.getStream().writeUTF(val2);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    public final void sendStringNeg6(String text) {
        Packet msg = newMessage((byte) -6);

        try {
            msg.getStream().writeUTF(text);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -7: the a2 byte comes before the a1 short.
     */
    public final void sendShortByteNeg7(int a1, byte a2) {
        Packet msg = newMessage((byte) -7);

        try {
            msg.getStream().writeByte(a2);
            msg.getStream().writeShort(a1);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -8 sends two bytes; itemIndex is written with writeByte although it is an int.
     */
    public final void sendByteIntNeg8(byte itemType, int itemIndex) {
        Packet msg = newMessage((byte) -8);

        try {
            msg.getStream().writeByte(itemType);
            msg.getStream().writeByte(itemIndex);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -9 with no body; the packet is sent as created.
     */
    public final void sendNeg9() {
        Packet msg = newMessage((byte) -9);
        connection.send(msg);
    }

    /**
     * Command -10: id short, then the text string.
     */
    public final void sendShortString(short id, String text) {
        Packet msg = newMessage((byte) -10);

        try {
            msg.getStream().writeShort(id);
            msg.getStream().writeUTF(text);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -12 calls GameState.beginWaiting before it builds the message, so the waiting state
     * starts even when the send later fails.
     */
    public final void sendShortNeg12(int value) {
        GameState.beginWaiting();
        Packet msg = newMessage((byte) -12);

        try {
            msg.getStream().writeShort(value);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    public final void sendStringNeg13(String text) {
        Packet msg = newMessage((byte) -13);

        try {
            msg.getStream().writeUTF(text);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    public final void sendNeg14() {
        Packet msg = newMessage((byte) -14);
        connection.send(msg);
    }

    public final void sendNeg15() {
        Packet msg = newMessage((byte) -15);
        connection.send(msg);
    }

    public final void sendStringNeg16(String text) {
        Packet msg = newMessage((byte) -16);

        try {
            msg.getStream().writeUTF(text);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -17: a type byte, then a string for type 0, an int for type 2, and nothing more for
     * any other type. For example, type 2 with numericValue 50 sends byte 2, then int 50, and
     * value is not written.
     */
    public final void sendConditionalString(String value, byte type, int numericValue) {
        Packet msg = newMessage((byte) -17);

        try {
            msg.getStream().writeByte(type);

            if (type == 0) {
                msg.getStream().writeUTF(value);
            } else if (type == 2) {
                msg.getStream().writeInt(numericValue);
            }
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    public final void sendStringNeg18(String text) {
        Packet msg = newMessage((byte) -18);

        try {
            msg.getStream().writeUTF(text);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -19 starts GameState.beginWaiting, then sends x and y as bytes.
     */
    public final void sendBytePairNeg19(int x, int y) {
        GameState.beginWaiting();
        Packet msg = newMessage((byte) -19);

        try {
            msg.getStream().writeByte(x);
            msg.getStream().writeByte(y);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    public final void sendIntNeg20(int value) {
        Packet msg = newMessage((byte) -20);

        try {
            msg.getStream().writeInt(value);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    public final void sendShortNeg21(int value) {
        Packet msg = newMessage((byte) -21);

        try {
            msg.getStream().writeShort(value);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -22: value short, then extra byte.
     */
    public final void sendShortByteNeg22(short value, byte extra) {
        Packet msg = newMessage((byte) -22);

        try {
            msg.getStream().writeShort(value);
            msg.getStream().writeByte(extra);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -23: type byte, value short, and extra only when type is 0.
     */
    public final void sendConditionalByte(short value, int type, byte extra) {
        Packet msg = newMessage((byte) -23);

        try {
            msg.getStream().writeByte(type);
            msg.getStream().writeShort(value);
            if (type == 0) {
                msg.getStream().writeByte(extra);
            }
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -24 whose body is the constant byte 0.
     */
    public final void sendZeroNeg24(int value) {
        Packet msg = newMessage((byte) -24);

        try {
            msg.getStream().writeByte(0);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -27 with four bytes in parameter order.
     */
    public final void sendFourBytes(int a1, int a2, int a3, byte a4) {
        Packet msg = newMessage((byte) -27);

        try {
            msg.getStream().writeByte(a1);
            msg.getStream().writeByte(a2);
            msg.getStream().writeByte(a3);
            msg.getStream().writeByte(a4);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -28 with one string; on a write failure the stack trace is printed and the message
     * still goes out.
     */
    public final void sendStringNeg28(String text) {
        Packet msg = newMessage((byte) -28);

        try {
            msg.getStream().writeUTF(text);
        } catch (IOException ex) {
            text = ex.toString();
            ex.printStackTrace();
        }

        connection.send(msg);
    }

    /**
     * NPC_MENU: npcId as a short, then choice and extra as bytes, after all three are printed to
     * standard output.
     */
    public final void sendNpcMenuChoice(int npcId, byte choice, int extra) {
        System.out.println("===============" + npcId + "===============" + choice + "===============" + extra);
        Packet msg = newMessage(MessageHandler.NPC_MENU);

        try {
            msg.getStream().writeShort(npcId);
            msg.getStream().writeByte(choice);
            msg.getStream().writeByte(extra);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -31: id short, flag byte, then the text string.
     */
    public final void sendShortByteString(int id, byte flag, String text) {
        Packet msg = newMessage((byte) -31);

        try {
            msg.getStream().writeShort(id);
            msg.getStream().writeByte(flag);
            msg.getStream().writeUTF(text);
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    /**
     * PLAYER_REQUEST uses the layout of sendShortByteString with one more count byte at the end.
     */
    public final void sendShortByteStringByte(int id, byte flag, String text, int count) {
        Packet msg = newMessage(MessageHandler.PLAYER_REQUEST);

        try {
            msg.getStream().writeShort(id);
            msg.getStream().writeByte(flag);
            msg.getStream().writeUTF(text);
            msg.getStream().writeByte(count);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -33 turns map coordinates into 16-unit cells by integer division before writing them
     * as bytes. For example, x 40 and y 35 both become cell 2, and x 15 becomes 0.
     */
    public final void sendCoordsShort(int x, int y, short value) {
        Packet msg = newMessage((byte) -33);

        try {
            msg.getStream().writeByte(x / 16);
            msg.getStream().writeByte(y / 16);
            msg.getStream().writeShort(value);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -34 whose body is the constant byte 0.
     */
    public final void sendZeroNeg34(int value) {
        Packet msg = newMessage((byte) -34);

        try {
            msg.getStream().writeByte(0);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    public final void sendByteNeg35(int value) {
        Packet msg = newMessage((byte) -35);

        try {
            msg.getStream().writeByte(value);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -36 starts with a mode byte; only mode 1 adds the list of item ids below.
     */
    public final void sendVectorSelect(int mode, Vector refs) {
        Packet msg = newMessage((byte) -36);

        try {
            msg.getStream().writeByte(mode);
            // Only mode 1 appends the list. Its count is one byte, and each element must be an
            // InventoryItem.
            if (mode == 1) {
                msg.getStream().writeByte(refs.size());
                for (int i = 0; i < refs.size(); ++i) {
                    InventoryItem ref = (InventoryItem) refs.elementAt(i);
                    msg.getStream().writeShort(ref.itemId);
                }
            }
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -61: a count byte and one short itemId per item, then each entry of bytes. The bytes
     * carry no count of their own, so only the item list is length-prefixed.
     */
    public final void sendItemsAndBytes(Vector items, byte[] bytes) {
        Packet msg = newMessage((byte) -61);

        try {
            msg.getStream().writeByte(items.size());

            for (int i = 0; i < items.size(); ++i) {
                InventoryItem item = (InventoryItem) items.elementAt(i);
                msg.getStream().writeShort(item.itemId);
            }

            for (int i = 0; i < bytes.length; ++i) {
                msg.getStream().writeByte(bytes[i]);
            }
        } catch (IOException ex) {
        }

        connection.send(msg);
    }

    public final void sendByteNeg37(int value) {
        Packet msg = newMessage((byte) -37);

        try {
            msg.getStream().writeByte(value);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -45: the flag byte comes before the value short.
     */
    public final void sendByteShortNeg45(short value, byte flag) {
        Packet msg = newMessage((byte) -45);

        try {
            msg.getStream().writeByte(flag);
            msg.getStream().writeShort(value);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /**
     * Command -48: a value of -1 is followed by etc and etc2 as bytes, and any other value goes
     * out alone. For example, (-1, 4, 5) sends -1, 4, 5, while (3, 4, 5) sends just 3.
     */
    public final void sendConditionalBytes(int value, int etc, int etc2) {
        Packet msg = new Packet((byte) -48);

        try {
            if (value == -1) {
                msg.getStream().writeByte(value);
                msg.getStream().writeByte(etc);
                msg.getStream().writeByte(etc2);
            } else {
                msg.getStream().writeByte(value);
            }
        } catch (Exception e) {
        }

        connection.send(msg);
    }

    /**
     * Command -49 writes value with writeByte although it is a short.
     */
    public final void sendByteNeg49(short value) {
        Packet msg = new Packet((byte) -49);

        try {
            msg.getStream().writeByte(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        connection.send(msg);
    }

    /**
     * Command -52: mode byte and columns short, then the matrix bytes row by row with no row
     * count. rows sets how many rows are read, and each row's own length sets its byte count; for
     * example, rows 2 with rows of length 3 writes 6 bytes. matrix needs at least rows entries.
     */
    public final void sendMatrix(short rows, short columns, byte[][] matrix) {
        Packet msg = new Packet((byte) -52);

        try {
            // Command -52 is also sent by sendByteShortNeg52 with a different layout. Here the
            // first byte is PlayerState.mode.
            msg.getStream().writeByte(PlayerState.mode);
            msg.getStream().writeShort(columns);

            for (int i = 0; i < rows; ++i) {
                for (int j = 0; j < matrix[i].length; ++j) {
                    msg.getStream().writeByte(matrix[i][j]);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        connection.send(msg);
    }

    /**
     * Command -68: the action byte first, then itemId and etc2 as shorts, then etc3 as a byte.
     */
    public final void sendShortIntsNeg68(short itemId, int action, int etc2, int etc3) {
        Packet msg = new Packet((byte) -68);

        try {
            msg.getStream().writeByte(action);
            msg.getStream().writeShort(itemId);
            msg.getStream().writeShort(etc2);
            msg.getStream().writeByte(etc3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        connection.send(msg);
    }

    /**
     * Command -52 with an etc byte and a value short, a shorter body than the one sendMatrix sends
     * under the same code.
     */
    public final void sendByteShortNeg52(int etc, short value) {
        Packet msg = new Packet((byte) -52);

        try {
            msg.getStream().writeByte(etc);
            msg.getStream().writeShort(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        connection.send(msg);
    }

    public final void sendShortNeg51(short value) {
        Packet msg = new Packet((byte) -51);

        try {
            msg.getStream().writeShort(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        connection.send(msg);
    }

    /**
     * Command -57: etc byte, then etc2 short. sendNegOneShortNeg57 sends this layout with the byte
     * fixed at -1.
     */
    public final void sendByteShortNeg57(int etc, int etc2) {
        Packet msg = new Packet((byte) -57);

        try {
            msg.getStream().writeByte(etc);
            msg.getStream().writeShort(etc2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        connection.send(msg);
    }

    public final void sendNegOneShortNeg57(int etc) {
        Packet msg = new Packet((byte) -57);

        try {
            msg.getStream().writeByte(-1);
            msg.getStream().writeShort(etc);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        connection.send(msg);
    }

    public final void sendTwoBytesNeg59(byte subtype, byte actorId) {
        Packet msg = new Packet((byte) -59);

        try {
            msg.getStream().writeByte(subtype);
            msg.getStream().writeByte(actorId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        connection.send(msg);
    }

    public final void sendByteCmd87(int etc) {
        Packet msg = new Packet((byte) 87);

        try {
            msg.getStream().writeByte(etc);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        connection.send(msg);
    }

    /**
     * Command -64: etc byte, itemIndex short, amount byte.
     */
    public final void sendByteShortByteNeg64(int etc, int itemIndex, int amount) {
        Packet msg = new Packet((byte) -64);

        try {
            msg.getStream().writeByte(etc);
            msg.getStream().writeShort(itemIndex);
            msg.getStream().writeByte(amount);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        connection.send(msg);
    }

    /**
     * TRADE subtype 5 with nothing after it; close runs only after a successful send.
     */
    public final void sendCmd66Five() {
        Packet msg = newMessage(MessageHandler.TRADE);

        try {
            msg.getStream().writeByte(5);
            connection.send(msg);
            msg.close();
        } catch (Exception ex) {
        }
    }

    /**
     * Command -66 writes value2 before value1.
     */
    public final void sendTwoBytesNeg66(int value1, int value2) {
        Packet msg = newMessage((byte) -66);

        try {
            msg.getStream().writeByte(value2);
            msg.getStream().writeByte(value1);
            connection.send(msg);
        } catch (Exception ex) {
        }
    }

    /**
     * Command -67: value short, then index byte.
     */
    public final void sendShortByteNeg67(int value, byte index) {
        Packet msg = newMessage((byte) -67);

        try {
            msg.getStream().writeShort(value);
            msg.getStream().writeByte(index);
            connection.send(msg);
        } catch (Exception ex) {
        }
    }

    /**
     * Command -69 sends a header and a list of pairs parsed from strings. Each element of first
     * becomes a short, and the element of second at the same index becomes a byte; for example,
     * first "12" with second "3" adds short 12 and byte 3. second must hold at least first.size()
     * strings. A parse failure or a short list throws inside the try, so nothing is sent.
     */
    public final void sendParsedPairs(int a1, Vector first, int a2, Vector second, int a3) {
        Packet msg = newMessage((byte) -69);

        try {
            msg.getStream().writeShort(a1);
            // a2 goes out before the list count, even though it is the third parameter.
            msg.getStream().writeByte(a2);
            msg.getStream().writeByte(first.size());

            for (int i = 0; i < first.size(); ++i) {
                msg.getStream().writeShort(Short.parseShort((String) first.elementAt(i)));
                msg.getStream().writeByte(Byte.parseByte((String) second.elementAt(i)));
            }

            // end-of-list marker
            msg.getStream().writeByte(-1);
            connection.send(msg);
        } catch (Exception ex) {
        }
    }

    /**
     * Command 62 subtype 0: itemId short, then price and extra3 as ints.
     */
    public final void sendIntsCmd62(int unused, int itemId, int price, int extra3) {
        Packet msg = newMessage((byte) 62);

        try {
            msg.getStream().writeByte(0);
            msg.getStream().writeShort(itemId);
            msg.getStream().writeInt(price);
            msg.getStream().writeInt(extra3);
            connection.send(msg);
        } catch (Exception ex) {
        }
    }

    /**
     * Command 62 subtype 3: the extra2 byte comes before the extra1 short.
     */
    public final void sendCmd62Three(int extra1, int extra2) {
        Packet msg = newMessage((byte) 62);

        try {
            msg.getStream().writeByte(3);
            msg.getStream().writeByte(extra2);
            msg.getStream().writeShort(extra1);
            connection.send(msg);
        } catch (Exception ex) {
        }
    }

    /**
     * Command 62 subtype 6: extra2 byte, value short, extra3 int.
     */
    public final void sendCmd62Six(int value, int extra2, int extra3) {
        Packet msg = newMessage((byte) 62);

        try {
            msg.getStream().writeByte(6);
            msg.getStream().writeByte(extra2);
            msg.getStream().writeShort(value);
            msg.getStream().writeInt(extra3);
            connection.send(msg);
        } catch (Exception ex) {
        }
    }

    /**
     * Command 62 subtype 4 with the panel byte.
     */
    public final void sendCmd62Four(int panel) {
        Packet msg = newMessage((byte) 62);

        try {
            msg.getStream().writeByte(4);
            msg.getStream().writeByte(panel);
            connection.send(msg);
        } catch (Exception ex) {
        }
    }

    /**
     * Command 62 subtype 5 with nothing after it.
     */
    public final void sendCmd62Five() {
        Packet msg = newMessage((byte) 62);

        try {
            msg.getStream().writeByte(5);
            connection.send(msg);
        } catch (Exception ex) {
        }
    }

    /**
     * Command 62 subtype 2 followed by five bytes in parameter order.
     */
    public final void sendCmd62Two(int value, int second, int a3, int a4, int a5) {
        Packet msg = newMessage((byte) 62);

        try {
            msg.getStream().writeByte(2);
            msg.getStream().writeByte(value);
            msg.getStream().writeByte(second);
            msg.getStream().writeByte(a3);
            msg.getStream().writeByte(a4);
            msg.getStream().writeByte(a5);
            connection.send(msg);
        } catch (Exception ex) {
        }
    }

    /**
     * Command 62 subtype 7 with one string.
     */
    public final void sendCmd62Seven(String text) {
        Packet msg = newMessage((byte) 62);

        try {
            msg.getStream().writeByte(7);
            msg.getStream().writeUTF(text);
            connection.send(msg);
        } catch (Exception ex) {
        }
    }

    /**
     * GUILD with an empty body; no catch here, so a failure in send reaches the caller.
     */
    public final void sendLeaveGuild() {
        Packet msg = newMessage(MessageHandler.GUILD);
        connection.send(msg);
    }

    public final void sendGuildToggle() {
        Packet msg = newMessage((byte) 45);
        connection.send(msg);
    }

    /**
     * TASK with the task number as one byte.
     */
    public final void triggerTask(int task) {
        Packet msg = newMessage(MessageHandler.TASK);

        try {
            msg.getStream().writeByte(task);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /**
     * Command 47 with id as a short.
     */
    public final void sendSelectUnit(short id) {
        Packet msg = newMessage((byte) 47);

        try {
            msg.getStream().writeShort(id);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /** Sells the bag's item: cmd 120, S itemId. */
    public final void sendSellItem(short itemId) {
        Packet msg = newMessage((byte) 120);

        try {
            msg.getStream().writeShort(itemId);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /** Sells the gem: cmd 121, S itemId, B flag. */
    public final void sendSellGem(short itemId, byte flag) {
        Packet msg = newMessage((byte) 121);

        try {
            msg.getStream().writeShort(itemId);
            msg.getStream().writeByte(flag);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /** Drops the bag's item: cmd 122, S itemId. */
    public final void sendDropItem(short itemId) {
        Packet msg = newMessage((byte) 122);

        try {
            msg.getStream().writeShort(itemId);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /** Repairs the item: cmd 123, S itemId. */
    public final void sendRepairItem(short itemId) {
        Packet msg = newMessage((byte) 123);

        try {
            msg.getStream().writeShort(itemId);
        } catch (Exception ex) {
        }

        connection.send(msg);
    }

    /** Command 110 FINISH_MOVE, empty: a run of teleports is over. */
    public final void sendFinishMove() {
        Packet msg = newMessage((byte) 110);
        connection.send(msg);
        msg.close();
    }

    /** Command 111 SYNC, empty: asks for the player's map and position again. */
    public final void sendSync() {
        Packet msg = newMessage((byte) 111);
        connection.send(msg);
        msg.close();
    }
}
