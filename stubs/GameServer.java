// Stand-in for the game's server (not the real one): speaks the client's framing and answers login,
// character choice, movement, teleport, skill use on monsters, and item use, grinding (cmd -68 action 4),
// selling (120 item, 121 gem), dropping (122) and repair (123) from data it holds; after each change to the
// bag it sends the whole bag (BAG), after each change to hp/mp the player's stats (PLAYER_STATS).
// Run: java stubs/GameServer.java [port]   (binds 127.0.0.1, default port 19129)
// Lines typed on its console (stdin) send a request to the client that last entered the map:
//   trade | tradeend | party | guild [id] [disbanded] | ask [text] | stat | hurt [hp] [mp]
// (commands TRADE, PARTY, GUILD, PLAYER_REQUEST, STAT, PLAYER_STATS below); the client's answers are logged.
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
    // BAG: B n, n x (S itemId, S templateId, B type, B loai, B lockState, B isItemDrop, UTF description, S icon),
    //      B m, m x (S gemId, B gemType).  PLAYER_STATS: I hp, I maxHp, I mp, I maxMp.
    static final int BAG = 20, PLAYER_STATS = 21;
    // item ids that cmd 22 uses: each restores a quarter of max hp or mp
    static final List<Integer> HP_ITEMS = List.of(3, 94, 22, 93, 21), MP_ITEMS = List.of(6, 96, 24, 95, 23);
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
    // items: itemId, templateId, type, loai, lockState, isItemDrop, description, icon
    static final Object[][] ITEMS = {
        {1, 10, 0, 0, 0, true, "Ki\u1ebfm g\u1ed7", 100}, {2, 11, 0, 0, 1, true, "\u00c1o v\u1ea3i", 101},
        {3, 20, 1, 1, 0, true, "B\u00ecnh HP", 200}, {4, 21, 1, 1, 0, true, "B\u00ecnh MP", 201},
        {5, 30, 0, 0, 1, false, "Tr\u1ee9ng r\u1ed3ng - HH: 2 ng\u00e0y", 685}, {6, 12, 0, 0, 0, false, "Gi\u00e1p \u0111\u1ed3ng", 102}};
    // gems: id, type
    static final int[][] GEMS = {{50, 12}, {51, 25}, {52, 30}};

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
        final List<Object[]> bag = new ArrayList<>(); // ITEMS rows the player holds
        final List<int[]> gems = new ArrayList<>();    // GEMS rows the player holds
        int hp, maxHp, mp, maxMp;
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
                    case 22 -> {
                        int item = d.readByte();
                        log(head + "use item=" + item);
                        useItem(item);
                    }
                    case -68 -> {
                        int action = d.readByte(), item = d.readShort(), a1 = d.readShort(), a2 = d.readByte();
                        log(head + "item action=" + action + " item=" + item + " arg1=" + a1 + " arg2=" + a2);
                        // 4 grinds an unlocked loai-0 item that can be ground
                        if (action == 4) takeItem(item, it -> (int) it[3] == 0 && (int) it[4] == 0 && (boolean) it[5], "ground");
                    }
                    case 120 -> {
                        int item = d.readShort();
                        log(head + "sell item=" + item);
                        takeItem(item, it -> (int) it[4] == 0, "sold");
                    }
                    case 121 -> {
                        int gem = d.readShort(), flag = d.readByte();
                        log(head + "sell gem=" + gem + " flag=" + flag);
                        if (gems.removeIf(g -> g[0] == gem)) sendBag("gem " + gem + " sold");
                        else log("note #" + no + " ignored: no gem " + gem);
                    }
                    case 122 -> {
                        int item = d.readShort();
                        log(head + "drop item=" + item);
                        takeItem(item, it -> true, "dropped");
                    }
                    case 123 -> log(head + "repair item=" + d.readShort());
                    case -23 -> {
                        int type = d.readByte(), value = d.readShort();
                        log(head + "inspect type=" + type + " n=" + value + (type == 0 ? " extra=" + d.readByte() : ""));
                    }
                    case -66 -> { int b = d.readByte(); log(head + "tree a=" + d.readByte() + " b=" + b); }
                    case 23 -> log(head + "npc=" + d.readByte());
                    case -30 -> log(head + "npc=" + d.readShort() + " index=" + d.readByte() + " option=" + d.readByte());
                    case 85 -> log(head + "value=" + d.readByte());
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
                    maxHp = hp = 100 + 10 * c.level; maxMp = mp = 50 + 5 * c.level;
                    bag.clear(); bag.addAll(Arrays.asList(ITEMS));
                    gems.clear(); for (int[] g : GEMS) gems.add(g.clone());
                    sendEnterMap();
                    sendBag("joined");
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
            p.writeShort(player.id); p.writeUTF(player.name); p.writeShort(px); p.writeShort(py);
            p.writeInt(hp); p.writeInt(maxHp); p.writeInt(mp); p.writeInt(maxMp);
            p.writeShort(player.head); p.writeShort(player.body); p.writeShort(player.legs);
            p.writeByte(ACTORS.length);
            monsterHp.clear();
            for (Object[] a : ACTORS) {
                if ((int) a[1] == 1) monsterHp.put((int) a[0], (int) a[5]);
                p.writeShort((int) a[0]); p.writeByte((int) a[1]); p.writeUTF((String) a[2]);
                p.writeShort((int) a[3] * TILE); p.writeShort((int) a[4] * TILE);
                p.writeInt((int) a[5]); p.writeInt((int) a[5]);
            }
            p.writeByte(bag.size());
            for (Object[] it : bag) {
                p.writeShort((int) it[0]); p.writeShort((int) it[1]); p.writeByte((int) it[2]);
                p.writeByte((int) it[3]); p.writeByte((int) it[4]); p.writeBoolean((boolean) it[5]);
                p.writeUTF((String) it[6]);
            }
            send(ENTER_MAP, p.bytes(), "ENTER_MAP map=" + mapId + " " + mapName(mapId) + " player=" + player.id
                + " " + player.name + " at " + px + "," + py);
        }

        // an hp item restores a quarter of max hp, an mp item a quarter of max mp
        void useItem(int item) throws IOException {
            if (player == null) { log("note #" + no + " ignored: no character in the map"); return; }
            if (HP_ITEMS.contains(item)) hp = Math.min(maxHp, hp + maxHp / 4);
            else if (MP_ITEMS.contains(item)) mp = Math.min(maxMp, mp + maxMp / 4);
            else { log("note #" + no + " item " + item + " restores nothing"); return; }
            sendStats();
        }

        /** Takes the item out of the bag if the rule allows it, and sends the new bag. */
        void takeItem(int id, java.util.function.Predicate<Object[]> allowed, String what) throws IOException {
            for (Object[] it : bag) {
                if ((int) it[0] != id) continue;
                if (!allowed.test(it)) { log("note #" + no + " ignored: item " + id + " cannot be " + what); return; }
                bag.remove(it);
                sendBag("item " + id + " " + what);
                return;
            }
            log("note #" + no + " ignored: no item " + id);
        }

        void sendBag(String why) throws IOException {
            Payload p = new Payload();
            StringBuilder sb = new StringBuilder("BAG " + why + " items=");
            p.writeByte(bag.size());
            for (Object[] it : bag) {
                p.writeShort((int) it[0]); p.writeShort((int) it[1]); p.writeByte((int) it[2]); p.writeByte((int) it[3]);
                p.writeByte((int) it[4]); p.writeBoolean((boolean) it[5]); p.writeUTF((String) it[6]); p.writeShort((int) it[7]);
                sb.append(it[0]).append(' ');
            }
            p.writeByte(gems.size());
            sb.append("gems=");
            for (int[] g : gems) { p.writeShort(g[0]); p.writeByte(g[1]); sb.append(g[0]).append(' '); }
            send(BAG, p.bytes(), sb.toString().trim());
        }

        void sendStats() throws IOException {
            Payload p = new Payload();
            p.writeInt(hp); p.writeInt(maxHp); p.writeInt(mp); p.writeInt(maxMp);
            send(PLAYER_STATS, p.bytes(), "PLAYER_STATS hp=" + hp + "/" + maxHp + " mp=" + mp + "/" + maxMp);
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
                case "hurt" -> {
                    String[] a = arg.split(" ");
                    hp = a[0].isEmpty() ? maxHp / 2 : Integer.parseInt(a[0]);
                    mp = a.length > 1 ? Integer.parseInt(a[1]) : mp;
                    sendStats();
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
