// Stand-in for the game's server (not the real one): speaks the client's framing and answers login,
// character choice, movement, teleport and skill use on monsters from data it holds.
// Run: java stubs/GameServer.java [port]   (binds 127.0.0.1, default port 19129)
// Lines typed on its console (stdin) send a request to the client that last entered the map:
//   trade | tradeend | party | guild [id] [disbanded] | ask [text] | stat
// (commands TRADE, PARTY, GUILD, PLAYER_REQUEST, STAT below); the client's answers are logged.
// Travel: 12 teleport (S map, S tileX, S tileY) and 4 move (S x, S y) move the player; 31 (revive) puts it back in
// the village (map 0); 111 SYNC (empty) sends its map and position again; each answer is ENTER_MAP or ACTOR_MOVE.
// Logged only: 23 NPC talk (B npc), -30 NPC pick (S npc, B row, B value), 22 use (B id), 79 gate (B kind, S id),
// -31 text to (S id, B flag, UTF text), 110 FINISH_MOVE (empty), 112 PET_START (S x, B mode, S y), 113 PET_STOP.
// Non-ASCII text is written as unicode escapes so the file compiles under any locale.

import java.io.*;
import java.net.*;
import java.security.SecureRandom;
import java.util.*;

public class GameServer {
    // server -> client commands
    static final int KEY = -27, SERVER_TEXT = -26, CHAR_LIST = 2, PRESETS = 3, ENTER_MAP = 4, ACTOR_MOVE = 5,
        ACTOR_HIT = 6, ACTOR_DIE = 7;
    static final int TRADE = 66, PARTY = 43, GUILD = 44, PLAYER_REQUEST = -32, STAT = 101;
    static final int W = 20, H = 15, TILE = 16;
    static final byte[] TILES = new byte[W * H]; // row-major; 0 floor, 2 wall

    static class Account {
        final String user, pass;
        final List<Chr> chars = new ArrayList<>();
        int created; // counter used for new character names
        Account(String user, String pass) { this.user = user; this.pass = pass; }
    }

    static class Chr {
        final int id, level, head, body, legs;
        final String name;
        Chr(int id, String name, int level, int head, int body, int legs) {
            this.id = id; this.name = name; this.level = level; this.head = head; this.body = body; this.legs = legs;
        }
    }

    // presets: id, name, head, body, legs
    static final Object[][] PRESET_DATA = {
        {1, "Ki\u1ebfm s\u0129", 1, 10, 20}, {2, "Cung th\u1ee7", 2, 11, 21}, {3, "Ph\u00e1p s\u01b0", 3, 12, 22}};
    // actors: id, type (1 monster, 2 npc), name, tileX, tileY, hp
    static final Object[][] ACTORS = {
        {100, 1, "B\u00f9 nh\u00ecn", 6, 5, 100}, {101, 1, "S\u00f3i x\u00e1m", 10, 10, 100},
        {102, 1, "R\u1eafn \u0111\u1ed9c", 16, 11, 100}, {200, 2, "Tr\u01b0\u1edfng l\u00e0ng", 5, 9, 100},
        {300, 0, "L\u00e3ng Kh\u00e1ch", 8, 4, 100}}; // 300: another player
    // items: itemId, templateId, type, loai, lockState, isItemDrop, description
    static final Object[][] ITEMS = {
        {1, 10, 0, 0, 0, true, "Ki\u1ebfm g\u1ed7"}, {2, 11, 0, 0, 1, false, "\u00c1o v\u1ea3i"},
        {3, 20, 1, 1, 0, true, "B\u00ecnh HP"}, {4, 21, 1, 1, 0, true, "B\u00ecnh MP"}};

    // shared state: guarded by synchronized (accounts)
    static final Map<String, Account> accounts = new HashMap<>();
    static int nextCharId = 1;

    static PrintStream out;
    static volatile Session inMap; // the client that last entered the map: console requests go there

    static void log(String s) { out.println(s); out.flush(); }

    public static void main(String[] args) throws IOException {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 19129;
        for (int y = 0; y < H; y++)
            for (int x = 0; x < W; x++)
                if (x == 0 || y == 0 || x == W - 1 || y == H - 1) TILES[y * W + x] = 2;
        for (int x = 8; x <= 12; x++) TILES[7 * W + x] = 2; // inner walls
        for (int y = 3; y <= 6; y++) TILES[y * W + 15] = 2;
        Account demo = new Account("demo", "123");
        demo.chars.add(new Chr(nextCharId++, "Hi\u1ec7p S\u0129", 10, 1, 10, 20));
        accounts.put(demo.user, demo);

        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        log("listening on 127.0.0.1:" + port);
        Thread console = new Thread(GameServer::console, "console");
        console.setDaemon(true);
        console.start();
        int n = 0;
        while (true) {
            Socket s = ss.accept();
            n++;
            new Thread(new Session(s, n), "client-" + n).start();
        }
    }

    static void console() {
        BufferedReader r = new BufferedReader(new InputStreamReader(System.in));
        try {
            for (String line; (line = r.readLine()) != null; ) {
                String[] w = line.trim().split(" ", 2);
                Session s = inMap;
                if (w[0].isEmpty()) continue;
                if (s == null) { log("note no client in the map for: " + line); continue; }
                s.request(w[0], w.length > 1 ? w[1] : "");
            }
        } catch (IOException e) {
            log("note console closed: " + e);
        }
    }

    static String mapName(int id) { return id == 0 ? "L\u00e0ng T\u00e2n Th\u1ee7" : "B\u1ea3n \u0111\u1ed3 " + id; }

    static boolean isWall(int tx, int ty) { return TILES[ty * W + tx] == 2; }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    /** DataOutputStream over a byte buffer, used to build payloads. */
    static class Payload extends DataOutputStream {
        Payload() { super(new ByteArrayOutputStream()); }
        byte[] bytes() { return ((ByteArrayOutputStream) out).toByteArray(); }
    }

    static class Session implements Runnable {
        final Socket sock;
        final int no;
        DataInputStream in;
        OutputStream os;
        byte[] key;       // null until the KEY message has been sent
        int rpos, wpos;   // independent read / write positions in the key
        Account acc;      // set after a successful login
        Chr player;       // set after joining with a character
        int mapId, px, py;
        final Map<Integer, Integer> monsterHp = new HashMap<>(); // living monsters of the map, by id
        final Random rnd = new Random();

        Session(Socket sock, int no) { this.sock = sock; this.no = no; }

        public void run() {
            String why = "closed";
            log("connect #" + no + " " + sock.getRemoteSocketAddress());
            try (Socket s = sock) {
                in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
                os = new BufferedOutputStream(s.getOutputStream());
                byte[] k = new byte[8];
                SecureRandom rnd = new SecureRandom();
                for (int i = 0; i < k.length; i++) while (k[i] == 0) k[i] = (byte) rnd.nextInt(256);
                send(KEY, k, "KEY " + hex(k)); // unencrypted: key is still null here
                key = k;
                while (true) {
                    int b = in.read();
                    if (b < 0) break;
                    int cmd = (byte) dec(b);
                    int len = (dec(readRaw()) << 8) | dec(readRaw());
                    byte[] p = new byte[len];
                    in.readFully(p);
                    for (int i = 0; i < len; i++) p[i] = (byte) dec(p[i] & 0xff);
                    handle(cmd, p);
                }
            } catch (IOException e) {
                why = e.toString();
            }
            log("disconnect #" + no + " (" + why + ")");
        }

        int readRaw() throws IOException {
            int b = in.read();
            if (b < 0) throw new EOFException("eof inside a frame");
            return b;
        }

        int dec(int b) {
            int r = (b ^ key[rpos]) & 0xff;
            rpos = (rpos + 1) % key.length;
            return r;
        }

        synchronized void send(int cmd, byte[] p, String summary) throws IOException {
            byte[] f = new byte[3 + p.length];
            f[0] = (byte) cmd;
            f[1] = (byte) (p.length >> 8);
            f[2] = (byte) p.length;
            System.arraycopy(p, 0, f, 3, p.length);
            if (key != null)
                for (int i = 0; i < f.length; i++) { f[i] ^= key[wpos]; wpos = (wpos + 1) % key.length; }
            os.write(f);
            os.flush();
            log("send cmd=" + cmd + " len=" + p.length + " " + summary);
        }

        void handle(int cmd, byte[] p) throws IOException {
            DataInputStream d = new DataInputStream(new ByteArrayInputStream(p));
            String head = "recv cmd=" + cmd + " len=" + p.length + " ";
            try {
                switch (cmd) {
                    case -1 -> log(head + "hello=" + d.readByte());
                    case 1 -> {
                        String user = d.readUTF(), pass = d.readUTF(), zone = d.readUTF(), platform = d.readUTF(),
                               version = d.readUTF(), source = d.readUTF(), code = d.readUTF();
                        int zero = d.readByte(), versionCode = d.readShort(), flag = d.readByte(), extra = d.readByte();
                        log(head + "user=" + user + " pass=" + pass + " zone=" + zone + " platform=" + platform
                            + " version=" + version + " source=" + source + " code=" + code + " zero=" + zero
                            + " versionCode=" + versionCode + " flag=" + flag + " extra=" + extra);
                        login(user, pass);
                    }
                    case 13 -> {
                        int mode = d.readByte(), id = d.readInt();
                        log(head + "mode=" + mode + " id=" + id);
                        character(mode, id);
                    }
                    case 4 -> {
                        int x = d.readShort(), y = d.readShort();
                        log(head + "x=" + x + " y=" + y);
                        move(x, y);
                    }
                    case 12 -> {
                        int m = d.readShort(), tx = d.readShort(), ty = d.readShort();
                        log(head + "mapId=" + m + " tileX=" + tx + " tileY=" + ty);
                        teleport(m, tx, ty);
                    }
                    case 27 -> log(head + "chat=" + d.readUTF());
                    case 23 -> log(head + "npc talk npc=" + d.readByte());
                    case -30 -> log(head + "npc pick npc=" + d.readShort() + " row=" + d.readByte() + " value=" + d.readByte());
                    case 22 -> log(head + "use=" + d.readByte());
                    case 79 -> log(head + "gate kind=" + d.readByte() + " id=" + d.readShort());
                    case -31 -> log(head + "to=" + d.readShort() + " flag=" + d.readByte() + " text=" + d.readUTF());
                    case 110 -> log(head + "finish move");
                    case 112 -> log(head + "pet start x=" + d.readShort() + " mode=" + d.readByte() + " y=" + d.readShort());
                    case 113 -> log(head + "pet stop");
                    case 31 -> {
                        log(head + "revive");
                        teleport(0, 3, 3);
                    }
                    case 111 -> {
                        log(head + "sync");
                        if (player != null) sendEnterMap();
                    }
                    case 107 -> {
                        int tab = d.readByte();
                        String label = d.readUTF(), serial = d.readUTF(), code = d.readUTF();
                        log(head + "topup tab=" + tab + " label=" + label + " serial=" + serial + " code=" + code);
                        // a stand-in for the payment service: it never accepts a card
                        send(SERVER_TEXT, utf("N\u1ea1p th\u1ebb kh\u00f4ng th\u00e0nh c\u00f4ng"), "SERVER_TEXT top-up refused");
                    }
                    case TRADE -> log(head + "subtype=" + d.readByte());
                    case PARTY -> log(head + "answer=" + d.readByte() + " group=" + d.readShort());
                    case 44 -> log(head + "leave guild");
                    case 45 -> log(head + "guild disband/restore");
                    case STAT -> log(head + "stat=" + d.readShort() + " delta=" + d.readByte());
                    case PLAYER_REQUEST -> log(head + "id=" + d.readShort() + " flag=" + d.readByte() + " text="
                        + d.readUTF() + " count=" + d.readByte());
                    case 106 -> {
                        int skill = d.readByte(), n = d.readByte();
                        int[] ids = new int[n];
                        for (int i = 0; i < n; i++) ids[i] = d.readShort();
                        log(head + "skill=" + skill + " targets=" + Arrays.toString(ids));
                        skill(skill, ids);
                    }
                    default -> log(head + "hex=" + hex(p));
                }
            } catch (EOFException e) {
                log(head + "malformed (payload too short) hex=" + hex(p));
            }
        }

        void login(String user, String pass) throws IOException {
            synchronized (accounts) {
                Account a = accounts.get(user);
                if (a == null) {
                    a = new Account(user, pass);
                    accounts.put(user, a);
                    log("note #" + no + " created account " + user);
                } else if (!a.pass.equals(pass)) {
                    send(SERVER_TEXT, utf("Sai m\u1eadt kh\u1ea9u"), "SERVER_TEXT wrong password");
                    return;
                }
                acc = a;
                player = null;
                sendCharsOrPresets();
            }
        }

        void character(int mode, int id) throws IOException {
            if (acc == null) { log("note #" + no + " ignored: not logged in"); return; }
            synchronized (accounts) {
                if (mode == 1) {
                    Object[] pr = null;
                    for (Object[] r : PRESET_DATA) if ((int) r[0] == id) pr = r;
                    if (pr == null) { log("note #" + no + " ignored: no preset " + id); return; }
                    acc.created++;
                    acc.chars.add(new Chr(nextCharId++, acc.user + "_" + acc.created, 1, (int) pr[2], (int) pr[3], (int) pr[4]));
                    sendCharList();
                } else if (mode == 2) {
                    Chr c = findChar(id);
                    if (c == null) { log("note #" + no + " ignored: no character " + id); return; }
                    player = c;
                    inMap = this;
                    mapId = 0; px = 3 * TILE; py = 3 * TILE;
                    sendEnterMap();
                } else if (mode == 3) {
                    Chr c = findChar(id);
                    if (c != null) acc.chars.remove(c);
                    if (c != null && c == player) player = null;
                    sendCharsOrPresets();
                } else {
                    log("note #" + no + " ignored: unknown mode " + mode);
                }
            }
        }

        Chr findChar(int id) {
            for (Chr c : acc.chars) if (c.id == id) return c;
            return null;
        }

        void move(int x, int y) throws IOException {
            if (player == null) { log("note #" + no + " ignored: no character in the map"); return; }
            if (x >= 0 && y >= 0 && x < W * TILE && y < H * TILE && !isWall(x / TILE, y / TILE)) { px = x; py = y; }
            Payload p = new Payload();
            p.writeShort(player.id); p.writeShort(px); p.writeShort(py);
            send(ACTOR_MOVE, p.bytes(), "ACTOR_MOVE id=" + player.id + " x=" + px + " y=" + py);
        }

        // skill 0-8 on each target: 15 + 5 x skill + 0..9 damage, one hit in five strong (hitType 2,
        // double damage); skill 8 also stuns (status 2) for 3 s. A monster at 0 hp dies.
        void skill(int skill, int[] ids) throws IOException {
            if (player == null) { log("note #" + no + " ignored: no character in the map"); return; }
            for (int id : ids) {
                Integer hp = monsterHp.get(id);
                if (hp == null) { log("note #" + no + " ignored: no living monster " + id); continue; }
                boolean strong = rnd.nextInt(5) == 0;
                int damage = (15 + 5 * skill + rnd.nextInt(10)) * (strong ? 2 : 1);
                int left = Math.max(0, hp - damage);
                monsterHp.put(id, left);
                int status = skill == 8 ? 2 : -1;
                Payload p = new Payload();
                p.writeShort(player.id); p.writeShort(id); p.writeByte(skill); p.writeInt(damage);
                p.writeByte(strong ? 2 : 0); p.writeInt(left); p.writeByte(status); p.writeByte(status < 0 ? 0 : 3);
                send(ACTOR_HIT, p.bytes(), "ACTOR_HIT " + player.id + "->" + id + " skill=" + skill + " damage=" + damage
                    + (strong ? " strong" : "") + " hp=" + left + (status < 0 ? "" : " status=" + status));
                if (left == 0) {
                    monsterHp.remove(id);
                    Payload dp = new Payload();
                    dp.writeShort(id);
                    send(ACTOR_DIE, dp.bytes(), "ACTOR_DIE id=" + id);
                }
            }
        }

        void teleport(int m, int tx, int ty) throws IOException {
            if (player == null) { log("note #" + no + " ignored: no character in the map"); return; }
            mapId = m; px = tx * TILE; py = ty * TILE;
            sendEnterMap();
        }

        // callers hold the accounts lock
        void sendCharsOrPresets() throws IOException {
            if (acc.chars.isEmpty()) sendPresets(); else sendCharList();
        }

        void sendCharList() throws IOException {
            Payload p = new Payload();
            StringBuilder sb = new StringBuilder("CHAR_LIST n=" + acc.chars.size());
            p.writeByte(acc.chars.size());
            for (Chr c : acc.chars) {
                p.writeInt(c.id); p.writeUTF(c.name); p.writeShort(c.level);
                sb.append(" [").append(c.id).append(' ').append(c.name).append(" lv").append(c.level).append(']');
            }
            send(CHAR_LIST, p.bytes(), sb.toString());
        }

        void sendPresets() throws IOException {
            Payload p = new Payload();
            p.writeByte(PRESET_DATA.length);
            for (Object[] r : PRESET_DATA) {
                p.writeInt((int) r[0]); p.writeUTF((String) r[1]);
                p.writeShort((int) r[2]); p.writeShort((int) r[3]); p.writeShort((int) r[4]);
            }
            send(PRESETS, p.bytes(), "PRESETS n=" + PRESET_DATA.length);
        }

        void sendEnterMap() throws IOException {
            Payload p = new Payload();
            p.writeShort(mapId); p.writeUTF(mapName(mapId));
            p.writeByte(W); p.writeByte(H); p.write(TILES);
            int hp = 100 + 10 * player.level, mp = 50 + 5 * player.level;
            p.writeShort(player.id); p.writeUTF(player.name); p.writeShort(px); p.writeShort(py);
            p.writeInt(hp); p.writeInt(hp); p.writeInt(mp); p.writeInt(mp);
            p.writeShort(player.head); p.writeShort(player.body); p.writeShort(player.legs);
            p.writeByte(ACTORS.length);
            monsterHp.clear();
            for (Object[] a : ACTORS) {
                if ((int) a[1] == 1) monsterHp.put((int) a[0], (int) a[5]);
                p.writeShort((int) a[0]); p.writeByte((int) a[1]); p.writeUTF((String) a[2]);
                p.writeShort((int) a[3] * TILE); p.writeShort((int) a[4] * TILE);
                p.writeInt((int) a[5]); p.writeInt((int) a[5]);
            }
            p.writeByte(ITEMS.length);
            for (Object[] it : ITEMS) {
                p.writeShort((int) it[0]); p.writeShort((int) it[1]); p.writeByte((int) it[2]);
                p.writeByte((int) it[3]); p.writeByte((int) it[4]); p.writeBoolean((boolean) it[5]);
                p.writeUTF((String) it[6]);
            }
            send(ENTER_MAP, p.bytes(), "ENTER_MAP map=" + mapId + " " + mapName(mapId) + " player=" + player.id
                + " " + player.name + " at " + px + "," + py);
        }

        /** A console line's request to this client. */
        void request(String what, String arg) throws IOException {
            Payload p = new Payload();
            switch (what) {
                case "trade" -> { p.writeByte(0); send(TRADE, p.bytes(), "TRADE request"); }
                case "tradeend" -> { p.writeByte(1); send(TRADE, p.bytes(), "TRADE over"); }
                case "party" -> {
                    // party: id, name, type, leader, level; then each member: id, name, type, level
                    p.writeShort(7); p.writeUTF("Nh\u00f3m R\u1ed3ng"); p.writeByte(1); p.writeShort(300); p.writeByte(5);
                    p.writeShort(300); p.writeUTF("L\u00e3ng Kh\u00e1ch"); p.writeByte(0); p.writeByte(12);
                    p.writeShort(301); p.writeUTF("Cung Th\u1ee7"); p.writeByte(0); p.writeByte(9);
                    send(PARTY, p.bytes(), "PARTY invite group=7 leader=300 members=300,301");
                }
                case "guild" -> {
                    String[] a = (arg.isEmpty() ? "9" : arg).split(" ");
                    boolean disbanded = a.length > 1 && Boolean.parseBoolean(a[1]);
                    p.writeInt(Integer.parseInt(a[0])); p.writeBoolean(disbanded);
                    send(GUILD, p.bytes(), "GUILD id=" + a[0] + " disbanded=" + disbanded);
                }
                case "ask" -> {
                    String text = arg.isEmpty() ? "L\u00e3ng Kh\u00e1ch: h\u1ee7y k\u1ebft b\u1ea1n?" : arg;
                    p.writeShort(300); p.writeUTF(text);
                    send(PLAYER_REQUEST, p.bytes(), "PLAYER_REQUEST from=300 " + text);
                }
                case "stat" -> { p.writeShort(1); p.writeUTF("S\u1ee9c m\u1ea1nh: 10"); send(STAT, p.bytes(), "STAT id=1"); }
                default -> log("note unknown console command: " + what);
            }
        }

        static byte[] utf(String s) throws IOException {
            Payload p = new Payload();
            p.writeUTF(s);
            return p.bytes();
        }
    }
}
