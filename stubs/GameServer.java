// Stand-in for the game's server (not the real one): speaks the client's framing and answers login,
// character choice, movement, teleport, skill use on monsters (which hit back), and the items: templates, bag, item info,
// use, sale, shop, buy, split, gem crafting and the lucky spin, from data it holds; for the mod menu's
// features grinding (cmd -68 action 4), selling (120 item, 121 gem), dropping (122), repair (123, logged),
// hp/mp items (22) and the sell loop's sale (92 with quest set: while the bag holds its quantity, else the text
// "cannot sell more"); the player's stats (101: delta 0 sends each as STAT, +1/-1 changes one). After each change to the bag it sends the whole bag (BAG), after each change to hp/mp
// the player's stats (PLAYER_STATS).
// Run: java stubs/GameServer.java [port]   (binds 127.0.0.1, default port 19129)
// Lines typed on its console (stdin) send a request to the client that last entered the map:
//   trade | tradeend | party | guild [id] [disbanded] | ask [text] | stat | task [text] | hurt [hp] [mp] | map [id]
// (commands TRADE, PARTY, GUILD, PLAYER_REQUEST, STAT, TASK, PLAYER_STATS below); the client's answers are logged.
// Talking to the NPC (cmd 23) gets its words (NPC_TALK), then on "next" its menu (NPC_MENU).
// The crafting NPC (-8; NPC_MENU picks -8, -2001, -2002 and the option matrix, cmd -52) makes gear, and
// re-rolls or locks the options of gear in the bag (also cmd -68), drawn from the pools below: the new
// options come back as ITEM_INFO, an upgrade as the BAG. Every pick, matrix and roll is logged.
// Travel: 12 teleport (S map, S tileX, S tileY) and 4 move (S x, S y) move the player; 79 gate (B kind, S id) moves it
// to map id at tile 27,15; 31 (revive) puts it back in the village (map 0); 111 SYNC (empty) sends its map and
// position again; each answer is ENTER_MAP or ACTOR_MOVE.
// The village is 20 x 15 tiles, every other map 41 x 93 (room for the walks of the client's pet routes).
// Logged only: -31 text to (S id, B flag, UTF text), 110 FINISH_MOVE (empty), 112 PET_START (S x, B mode, S y), 113 PET_STOP.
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
    // BAG: I money, I coins, L gold, B n, n x (S itemId, S templateId, B type, B loai, B lockState, B isItemDrop,
    //      UTF description, S quantity, B class, B upgrade, S icon).  PLAYER_STATS: I hp, I maxHp, I mp, I maxMp.
    static final int ITEM_TEMPLATES = 50, BAG = 51, ITEM_INFO = 52, SHOP = 53, SPIN = 54, CRAFT_RESULT = 55,
        BOUGHT = 56, SPIN_RESULT = 57, PLAYER_STATS = 21;
    // STAT (S id, UTF "name: points"): the player's stats, ids 1..
    static final String[] STAT_NAMES = {"S\u1ee9c m\u1ea1nh", "Nhanh nh\u1eb9n", "Tr\u00ed tu\u1ec7", "Th\u1ec3 l\u1ef1c"};
    static final int NPC_TALK = 23, NPC_MENU = -30, TASK = 46, NPC = 200;
    // item ids that cmd 22 uses: each restores a quarter of max hp or mp
    static final List<Integer> HP_ITEMS = List.of(3, 94, 22, 93, 21), MP_ITEMS = List.of(6, 96, 24, 95, 23);
    static final int W = 20, H = 15, TILE = 16;
    static final byte[] TILES = new byte[W * H]; // row-major; 0 floor, 2 wall
    // every other map than the village (map 0): inside its border, room for the farthest tiles that the
    // client's pet routes walk (PetFeeder, PetRaiseThread: x 39, y 91)
    static final int RW = 39 + 2, RH = 91 + 2;
    static final byte[] ROAD_TILES = new byte[RW * RH];

    static class Account {
        final String user, pass;
        final List<Chr> chars = new ArrayList<>();
        int created; // counter used for new character names
        Account(String user, String pass) { this.user = user; this.pass = pass; }
    }

    static class Chr {
        final int id, level, head, body, legs;
        final String name;
        int classId, gender; // the option names 43..57 and the crafted gear follow the class
        Chr(int id, String name, int level, int head, int body, int legs) {
            this.id = id; this.name = name; this.level = level; this.head = head; this.body = body; this.legs = legs;
        }
    }

    // presets: id, name, head, body, legs
    static final Object[][] PRESET_DATA = {
        {1, "Ki\u1ebfm s\u0129", 1, 10, 20}, {2, "Cung th\u1ee7", 2, 11, 21}, {3, "Ph\u00e1p s\u01b0", 3, 12, 22}};
    // actors: id, type (1 monster, 2 npc), name, tileX, tileY, hp; a monster's kind: the skill it hits back with
    static final Object[][] ACTORS = {
        {100, 1, "B\u00f9 nh\u00ecn", 6, 5, 100, 0}, {101, 1, "S\u00f3i x\u00e1m", 10, 10, 100, 1},
        {102, 1, "R\u1eafn \u0111\u1ed9c", 16, 11, 100, 2}, {103, 1, "Nh\u1ec7n", 4, 12, 100, 4},
        {104, 1, "D\u01a1i", 13, 3, 100, 5}, {200, 2, "Tr\u01b0\u1edfng l\u00e0ng", 5, 9, 100},
        {300, 0, "L\u00e3ng Kh\u00e1ch", 8, 4, 100}}; // 300: another player
    // the bag each character enters the map with: itemId, templateId, type, lockState, description, quantity
    // (ENTER_MAP sends the first 4)
    static final Object[][] ITEMS = {
        {1, 10, 0, 0, "Ki\u1ebfm g\u1ed7", 1}, {2, 11, 0, 1, "\u00c1o v\u1ea3i", 1},
        {3, 20, 1, 0, "B\u00ecnh HP", 12}, {4, 21, 1, 0, "B\u00ecnh MP", 5},
        {5, 30, 1, 0, "\u0110\u00e1 xanh", 5}, {6, 31, 1, 0, "\u0110\u00e1 \u0111\u1ecf", 4},
        {7, 40, 1, 0, "V\u00e9 quay", 2}, {8, 50, 1, 0, "R\u01b0\u01a1ng g\u1ed7", 1},
        {9, 60, 1, 0, "Da s\u00f3i", 1}, {10, 25, 1, 0, "\u0110\u00e1 v\u00e0ng", 2},
        {11, 61, 1, 1, "Tr\u1ee9ng r\u1ed3ng - HH: 2 ng\u00e0y", 1}};
    static final int ENTER_MAP_ITEMS = 4;
    // item templates: id, name, price, category (0 equip, 1 potion, 2 gem (its type is its id), 3 box,
    // 4 fashion, 5 spin ticket, 6 loot), icon, isItemDrop (1: can be ground)
    static final Object[][] TEMPLATES = {
        {10, "Ki\u1ebfm g\u1ed7", 100, 0, 100, 1}, {11, "\u00c1o v\u1ea3i", 80, 4, 101, 0}, {20, "B\u00ecnh HP", 10, 1, 200, 0},
        {21, "B\u00ecnh MP", 12, 1, 201, 0}, {25, "\u0110\u00e1 v\u00e0ng", 80, 2, 302, 0},
        {30, "\u0110\u00e1 xanh", 50, 2, 300, 0}, {31, "\u0110\u00e1 \u0111\u1ecf", 60, 2, 301, 0},
        {32, "\u0110\u00e1 t\u00edm", 300, 2, 303, 0}, {40, "V\u00e9 quay", 0, 5, 400, 0}, {50, "R\u01b0\u01a1ng g\u1ed7", 0, 3, 500, 0},
        {60, "Da s\u00f3i", 5, 6, 600, 1}, {61, "Tr\u1ee9ng r\u1ed3ng", 0, 6, 685, 1}};
    // options: id, name, color, valueType (1 percent, 2 percent in tenths)
    static final Object[][] OPTIONS = {{1, "T\u1ea5n c\u00f4ng", 0, 0}, {2, "Ph\u00f2ng th\u1ee7", 0, 0},
        {3, "Ch\u00ed m\u1ea1ng", 1, 1}, {4, "H\u00fat m\u00e1u", 1, 2},
        {5, "T\u0103ng c\u00f4ng", 0, 1}, {6, "T\u0103ng th\u1ee7 ma", 0, 1}, {7, "T\u0103ng th\u1ee7 v\u1eadt", 0, 1},
        {8, "T\u0103ng HP", 0, 0}, {9, "T\u0103ng MP", 0, 0}, {10, "C\u1ed9ng tinh th\u1ea7n", 0, 0},
        {11, "C\u1ed9ng s\u1ee9c m\u1ea1nh", 0, 0}, {12, "C\u1ed9ng s\u1ee9c kh\u1ecfe", 0, 0}, {13, "C\u1ed9ng kh\u00e9o l\u00e9o", 0, 0},
        {43, "", 1, 0}, {44, "", 1, 0}, {45, "", 1, 0}, {46, "", 1, 0}, {47, "", 1, 0}, {48, "", 1, 0}, {49, "", 1, 0},
        {50, "", 1, 0}, {51, "", 1, 0}, {52, "", 1, 0}, {53, "", 1, 0}, {54, "", 1, 0}, {55, "", 1, 0}, {56, "", 1, 0},
        {57, "", 1, 0}}; // 43..57: skills, named by class (CLASS_SKILLS)
    // options each template carries: templateId, {optionId, level}...
    static final int[][] TEMPLATE_OPTIONS = {{10, 1, 12, 3, 5}, {11, 2, 8, 4, 15}, {32, 1, 30}};
    // names of the skill options 43..57 by class
    static final String[][] CLASS_SKILLS = {
        {"\u0110\u00e1nh", "Th\u1ee7y gi\u00e1ng minh", "Th\u1ea7n long th\u1ee7y",
         "B\u00e1t \u0111\u1ea1i h\u1ea3i long", "H\u1ed3i c\u00f4ng l\u1ef1c \u0111an",
         "H\u1ed3i l\u1ef1c ti\u1ebfn", "H\u1ed3i sinh", "Song h\u1ed9 c\u00f4ng th\u1ee7",
         "H\u1ea3i long xu\u1ea5t th\u1ebf", "Song long th\u1ecb uy", "H\u00e0n b\u0103ng v\u0169",
         "K\u1ef9 n\u0103ng 12", "K\u1ef9 n\u0103ng 13", "K\u1ef9 n\u0103ng 14", "K\u1ef9 n\u0103ng 15"},
        {"Ch\u00e9m", "Kim tinh ph\u00e1p", "L\u00f4i \u0111i\u1ec7n ph\u00e1p", "K\u1ef9 n\u0103ng 4",
         "H\u1ed3i c\u00f4ng l\u1ef1c \u0111an", "H\u1ed3i l\u1ef1c ti\u1ebfn", "H\u1ed9 s\u00e1t ti\u1ebfn",
         "D\u0129 l\u1ef1c \u0111\u00e1o c\u00f4ng", "Thi\u00ean l\u00f4i \u0111i\u1ec7n tr\u1ea3m",
         "S\u1ea5m \u0111\u1ed9ng d\u01b0\u01a1ng gian", "Ki\u1ebfm phi kinh thi\u00ean", "K\u1ef9 n\u0103ng 12",
         "K\u1ef9 n\u0103ng 13", "K\u1ef9 n\u0103ng 14", "K\u1ef9 n\u0103ng 15"}};
    // gear that carries a class (the option names follow it) and can be upgraded: templateId, class, starting upgrade
    static final int[][] GEAR = {{10, 0, 5}};
    // what the crafting NPC draws from: lock (-2001 / cmd -68), skills (-2002), attributes (-8, one row)
    static final int[] LOCK_OPTIONS = {5, 6, 7}, LOCK_LEVELS = {21, 50, 79, 80, 81, 82, 83, 84, 90, 100};
    static final int[] SKILL_OPTIONS = {43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53}, SKILL_LEVELS = {1, 2};
    static final int[] ATTRIBUTES = {8, 9, 10, 11, 12, 13}, ATTRIBUTE_LEVELS = {5, 10, 20};
    static final int[] SHOP_GOODS = {10, 20, 21, 30, 31};
    static final int[] SPIN_PRIZES = {20, 21, 30, 31, 32};

    static int[] gear(int templateId) {
        for (int[] g : GEAR) if (g[0] == templateId) return g;
        return null;
    }

    /** The bag's kinds: 1 gear (equipment), 4 fashion, 0 the rest. */
    static int loai(int templateId) {
        int category = (int) template(templateId)[3];
        return category == 0 ? 1 : category == 4 ? 4 : 0;
    }

    static Object[] template(int id) {
        for (Object[] t : TEMPLATES) if ((int) t[0] == id) return t;
        return null;
    }

    // shared state: guarded by synchronized (accounts)
    static final Map<String, Account> accounts = new HashMap<>();
    static int nextCharId = 1;

    static PrintStream out;
    static volatile Session inMap; // the client that last entered the map: console requests go there

    static void log(String s) { out.println(s); out.flush(); }

    public static void main(String[] args) throws IOException {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 19129;
        walls(TILES, W, H);
        walls(ROAD_TILES, RW, RH);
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

    static void walls(byte[] tiles, int w, int h) {
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) tiles[y * w + x] = 2;
        for (int x = 8; x <= 12; x++) tiles[7 * w + x] = 2; // inner walls
        for (int y = 3; y <= 6; y++) tiles[y * w + 15] = 2;
    }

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
        int hp, maxHp, mp, maxMp;
        final int[] stats = {10, 8, 6, 5}; // the player's stat points, by STAT_NAMES
        final Random rnd = new Random();
        final List<int[]> bag = new ArrayList<>(); // itemId, templateId, type, quantity, lockState
        int money = 1000, coins = 200, nextItemId = 100;
        final Map<Integer, int[]> rolled = new HashMap<>(); // itemId -> {itemId, optionId, level, ...} after a roll
        final Map<Integer, Integer> caps = new HashMap<>(); // itemId -> upgrade level, once upgraded
        int menuNpc; // the crafting menu (-8, -2001, -2002) of the last pick, until the matrix
        long gold = 20;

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
                    case 79 -> {
                        int kind = d.readByte(), id = d.readShort();
                        log(head + "gate kind=" + kind + " id=" + id);
                        teleport(id, 27, 15); // the gate's map, where the pet routes go on (map 9 at 27,15)
                    }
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
                    case GUILD -> log(head + "leave guild");
                    case 45 -> log(head + "guild disband/restore");
                    case STAT -> {
                        int id = d.readShort(), delta = d.readByte();
                        log(head + "stat=" + id + " delta=" + delta);
                        stat(id, delta);
                    }
                    case PLAYER_REQUEST -> log(head + "id=" + d.readShort() + " flag=" + d.readByte() + " text="
                        + d.readUTF() + " count=" + d.readByte());
                    case 22 -> {
                        int item = d.readByte();
                        log(head + "use item=" + item);
                        useItem(item);
                    }
                    case 120 -> {
                        int item = d.readShort();
                        log(head + "sell item=" + item);
                        // gems are sold as gems (121)
                        takeItem(item, it -> it[4] == 0 && (int) template(it[1])[3] != 2, "sold");
                    }
                    case 121 -> {
                        int gem = d.readShort(), flag = d.readByte();
                        log(head + "sell gem=" + gem + " flag=" + flag);
                        takeItem(gem, it -> (int) template(it[1])[3] == 2, "sold as a gem");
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
                    case 85 -> log(head + "value=" + d.readByte());
                    case 106 -> {
                        int skill = d.readByte(), n = d.readByte();
                        int[] ids = new int[n];
                        for (int i = 0; i < n; i++) ids[i] = d.readShort();
                        log(head + "skill=" + skill + " targets=" + Arrays.toString(ids));
                        skill(skill, ids);
                    }
                    case 21 -> {
                        int itemId = d.readShort(), actor = d.readShort();
                        log(head + "itemId=" + itemId + " actor=" + actor);
                        itemInfo(itemId);
                    }
                    case -8 -> {
                        int type = d.readByte(), index = d.readByte();
                        log(head + "type=" + type + " index=" + index);
                        use(index, 1);
                    }
                    case -64 -> {
                        int zero = d.readByte(), index = d.readShort(), amount = d.readUnsignedByte();
                        log(head + "zero=" + zero + " index=" + index + " amount=" + amount);
                        use(index, amount);
                    }
                    case 51 -> log(head + "one=" + d.readByte() + " actor=" + d.readShort() + " zero=" + d.readByte()
                        + " option=" + d.readByte() + " zero=" + d.readShort());
                    case 108 -> {
                        int b = d.readByte();
                        log(head + "chest=" + b);
                        text(b == 1 ? "\u0110\u00e3 c\u1ea5t \u0111\u1ed3 th\u1eddi trang v\u00e0o r\u01b0\u01a1ng"
                            : "\u0110\u00e3 b\u1ecf \u0111\u1ed3 th\u1eddi trang v\u00e0o r\u01b0\u01a1ng");
                    }
                    case 62 -> {
                        int sub = d.readByte();
                        if (sub == 0) {
                            int itemId = d.readShort(), price = d.readInt(), extra = d.readInt();
                            log(head + "sell itemId=" + itemId + " price=" + price + " extra=" + extra);
                            int[] it = bagItem(itemId);
                            if (it != null) { bag.remove(it); money += price; sendBag(); }
                        } else if (sub == 4) {
                            int panel = d.readByte();
                            log(head + "panel=" + panel);
                            if (panel == 2) sendShop(); else if (panel == 3) sendSpin();
                        } else log(head + "sub=" + sub + " hex=" + hex(p));
                    }
                    case 92 -> {
                        boolean quest = d.readBoolean();
                        int sx = d.readByte(), sy = d.readByte(), id = d.readShort(), qty = d.readInt(), bare = d.readByte();
                        log(head + "quest=" + quest + " src=" + sx + "," + sy + " id=" + id + " quantity=" + qty + " bare=" + bare);
                        if (quest) sell(id, qty); else if (bare == 1) buy(id, qty); else split(id, qty);
                    }
                    case 74 -> {
                        int total = d.readShort();
                        int[] ids = new int[total];
                        for (int i = 0; i < total; i++) ids[i] = d.readShort();
                        log(head + "total=" + total + " ids=" + Arrays.toString(ids));
                        craft(ids);
                    }
                    case NPC_TALK -> npc(head, d, p.length);
                    case NPC_MENU -> {
                        int npc = d.readShort(), choice = d.readByte(), value = d.readByte();
                        if (npc == -8 || npc == -2001 || npc == -2002) {
                            log(head + "craft npc=" + npc + " pick=" + choice + " value=" + value);
                            menuNpc = npc;
                        } else log(head + "npc=" + npc + " choice=" + choice + " player=" + value);
                    }
                    case -25 -> log(head + "code=" + d.readByte() + " item=" + d.readByte());
                    case -68 -> {
                        int action = d.readByte(), itemId = d.readShort(), arg = d.readShort(), arg2 = d.readByte();
                        log(head + (action == 4 ? "grind" : "lock") + " action=" + action + " item=" + itemId + " arg=" + arg
                            + " arg2=" + arg2);
                        // 4 grinds an unlocked loai-0 item that can be ground; the others lock its options
                        if (action == 4) takeItem(itemId, it -> loai(it[1]) == 0 && it[4] == 0 && (int) template(it[1])[5] == 1, "ground");
                        else roll(itemId, "lock", LOCK_OPTIONS, 3, LOCK_LEVELS);
                    }
                    case -52 -> {
                        int mode = d.readByte(), itemId = d.readShort();
                        byte[] m = d.readAllBytes();
                        log(head + "matrix mode=" + mode + " item=" + itemId + " rows=" + m.length / 6 + " [" + hex(m)
                            + "] class=" + player.classId);
                        matrix(itemId, m.length / 6);
                    }
                    case -59 -> {
                        int sub = d.readByte(), id = d.readByte();
                        String name = "?"; // the client narrows the actor's id to a byte
                        for (Object[] a : ACTORS) if ((byte) (int) a[0] == id) name = (String) a[2];
                        log(head + "subtype=" + sub + " actor=" + id + " " + name);
                    }
                    case TASK -> log(head + "task=" + d.readByte());
                    case 47 -> log(head + "select unit id=" + d.readShort());
                    default -> log(head + "hex=" + hex(p));
                }
            } catch (EOFException e) {
                log(head + "malformed (payload too short) hex=" + hex(p));
            }
        }

        void buy(int templateId, int qty) throws IOException {
            Object[] t = template(templateId);
            if (t == null || qty <= 0) { log("note #" + no + " ignored: bad buy"); return; }
            if ((long) qty * (int) t[2] > money) { text("H\u1ebft ti\u1ec1n"); sendBag(); return; }
            money -= qty * (int) t[2];
            int[] it = give(templateId, qty);
            Payload p = new Payload();
            p.writeShort(it[0]); p.writeShort(templateId); p.writeShort(qty);
            send(BOUGHT, p.bytes(), "BOUGHT item=" + it[0] + " template=" + templateId + " x" + qty);
            sendBag();
        }

        /** The mod menu's sell loop (cmd 92, quest): qty of the item while the bag holds them, then "cannot sell more". */
        void sell(int itemId, int qty) throws IOException {
            int[] it = bagItem(itemId);
            if (it != null && it[3] >= qty) {
                take(it, qty);
                money += qty * (int) template(it[1])[2];
                sendBag();
            }
            if (it == null || it[3] < qty) text("Kh\u00f4ng th\u1ec3 b\u00e1n th\u00eam");
        }

        void split(int itemId, int qty) throws IOException {
            int[] it = bagItem(itemId);
            if (it == null || qty <= 0 || qty >= it[3]) { log("note #" + no + " ignored: bad split"); sendBag(); return; }
            it[3] -= qty;
            bag.add(new int[] {nextItemId++, it[1], it[2], qty, it[4]});
            sendBag();
        }

        /** Gems crafted: every 3 units make one purple gem. */
        void craft(int[] ids) throws IOException {
            int used = 0;
            for (int id : ids) {
                int[] it = bagItem(id);
                if (it != null && (int) template(it[1])[3] == 2) { take(it, 1); used++; }
            }
            String s;
            if (used / 3 > 0) {
                give(32, used / 3);
                s = "Gh\u00e9p \u0111\u01b0\u1ee3c \u0110\u00e1 t\u00edm x" + used / 3;
            } else {
                s = "Gh\u00e9p th\u1ea5t b\u1ea1i, m\u1ea5t " + used + " \u0111\u00e1";
            }
            send(CRAFT_RESULT, utf(s), "CRAFT_RESULT " + s);
            sendBag();
        }

        /** Talk (B npc): the NPC's words, ending with step 1 and its id; next (B npc, B step): its menu. */
        void npc(String head, DataInputStream d, int len) throws IOException {
            int npc = d.readByte(), step = len > 1 ? d.readByte() : 0;
            log(head + "npc=" + npc + (len > 1 ? " step=" + step : " talk"));
            if (npc == -8) { log("note #" + no + " crafting NPC: its picks and matrix follow"); return; }
            if (npc != (byte) NPC) { log("note #" + no + " no such NPC"); return; }
            Payload p = new Payload();
            if (len == 1) {
                p.writeUTF("Tr\u01b0\u1edfng l\u00e0ng: Ch\u00e0o ng\u01b0\u1eddi m\u1edbi!"); p.writeByte(1); p.writeByte(NPC);
                send(NPC_TALK, p.bytes(), "NPC_TALK npc=" + NPC + " step=1");
            } else {
                p.writeShort(NPC); p.writeByte(2); p.writeUTF("H\u1ecfi \u0111\u01b0\u1eddng"); p.writeUTF("Nh\u1eadn qu\u00e0");
                send(NPC_MENU, p.bytes(), "NPC_MENU npc=" + NPC + " rows=2");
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
                    bag.clear();
                    for (Object[] it : ITEMS) bag.add(new int[] {(int) it[0], (int) it[1], (int) it[2], (int) it[5], (int) it[3]});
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
            int w = width(), h = tiles().length / w;
            if (x >= 0 && y >= 0 && x < w * TILE && y < h * TILE && tiles()[y / TILE * w + x / TILE] != 2) { px = x; py = y; }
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
                sendHit(player.id, id, skill, damage, strong, left, skill == 8 ? 2 : -1);
                if (left == 0) {
                    monsterHp.remove(id);
                    Payload dp = new Payload();
                    dp.writeShort(id);
                    send(ACTOR_DIE, dp.bytes(), "ACTOR_DIE id=" + id);
                } else hitBack(id);
            }
        }

        // the monster hits back while the player stands within 6 tiles of it, with its kind's skill: 5 + 3 x skill
        // + 0..5 damage, one hit in five strong (double), but never the player's last hp point
        void hitBack(int id) throws IOException {
            for (Object[] a : ACTORS) {
                if ((int) a[0] != id || Math.hypot((int) a[3] * TILE - px, (int) a[4] * TILE - py) > 6 * TILE || hp <= 1) continue;
                boolean strong = rnd.nextInt(5) == 0;
                int skill = (int) a[6], damage = Math.min(hp - 1, (5 + 3 * skill + rnd.nextInt(6)) * (strong ? 2 : 1));
                hp -= damage;
                sendHit(id, player.id, skill, damage, strong, hp, -1);
            }
        }

        void sendHit(int from, int to, int skill, int damage, boolean strong, int hp, int status) throws IOException {
            Payload p = new Payload();
            p.writeShort(from); p.writeShort(to); p.writeByte(skill); p.writeInt(damage);
            p.writeByte(strong ? 2 : 0); p.writeInt(hp); p.writeByte(status); p.writeByte(status < 0 ? 0 : 3);
            send(ACTOR_HIT, p.bytes(), "ACTOR_HIT " + from + "->" + to + " skill=" + skill + " damage=" + damage
                + (strong ? " strong" : "") + " hp=" + hp + (status < 0 ? "" : " status=" + status));
        }

        /** The current map's tiles: the village's, or the other maps' larger grid. */
        byte[] tiles() { return mapId == 0 ? TILES : ROAD_TILES; }
        int width() { return mapId == 0 ? W : RW; }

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
            p.writeByte(width()); p.writeByte(tiles().length / width()); p.write(tiles());
            p.writeShort(player.id); p.writeUTF(player.name); p.writeShort(px); p.writeShort(py);
            p.writeInt(hp); p.writeInt(maxHp); p.writeInt(mp); p.writeInt(maxMp);
            p.writeShort(player.head); p.writeShort(player.body); p.writeShort(player.legs);
            p.writeByte(player.classId); p.writeByte(player.gender); p.writeShort(player.level);
            p.writeByte(ACTORS.length);
            monsterHp.clear();
            for (Object[] a : ACTORS) {
                if ((int) a[1] == 1) monsterHp.put((int) a[0], (int) a[5]);
                p.writeShort((int) a[0]); p.writeByte((int) a[1]); p.writeUTF((String) a[2]);
                p.writeShort((int) a[3] * TILE); p.writeShort((int) a[4] * TILE);
                p.writeInt((int) a[5]); p.writeInt((int) a[5]);
            }
            p.writeByte(Math.min(ENTER_MAP_ITEMS, bag.size()));
            for (int[] it : bag.subList(0, Math.min(ENTER_MAP_ITEMS, bag.size()))) {
                p.writeShort(it[0]); p.writeShort(it[1]); p.writeByte(it[2]); p.writeByte(loai(it[1])); p.writeByte(it[4]);
                p.writeByte((int) template(it[1])[5]); p.writeUTF(description(it));
            }
            send(ENTER_MAP, p.bytes(), "ENTER_MAP map=" + mapId + " " + mapName(mapId) + " player=" + player.id
                + " " + player.name + " at " + px + "," + py);
            sendTemplates();
            sendBag();
        }

        void sendTemplates() throws IOException {
            Payload p = new Payload();
            p.writeByte(TEMPLATES.length);
            for (Object[] t : TEMPLATES) {
                p.writeShort((int) t[0]); p.writeUTF((String) t[1]); p.writeShort((int) t[2]);
                p.writeByte((int) t[3]); p.writeByte(0);
            }
            p.writeByte(OPTIONS.length);
            for (Object[] o : OPTIONS) {
                p.writeShort((int) o[0]); p.writeUTF((String) o[1]); p.writeByte((int) o[2]); p.writeByte((int) o[3]);
            }
            p.writeByte(CLASS_SKILLS.length); // each class: names of the options 43..57
            for (String[] names : CLASS_SKILLS) for (String name : names) p.writeUTF(name);
            send(ITEM_TEMPLATES, p.bytes(), "ITEM_TEMPLATES n=" + TEMPLATES.length + " options=" + OPTIONS.length);
        }

        void sendBag() throws IOException {
            Payload p = new Payload();
            p.writeInt(money); p.writeInt(coins); p.writeLong(gold);
            p.writeByte(bag.size());
            StringBuilder sb = new StringBuilder("BAG money=" + money + " n=" + bag.size());
            for (int[] it : bag) {
                Object[] t = template(it[1]);
                p.writeShort(it[0]); p.writeShort(it[1]); p.writeByte(it[2]); p.writeByte(loai(it[1]));
                p.writeByte(it[4]); p.writeByte((int) t[5]); p.writeUTF(description(it)); p.writeShort(it[3]);
                p.writeByte(gear(it[1]) == null ? -1 : gear(it[1])[1]); p.writeByte(cap(it)); p.writeShort((int) t[4]);
                sb.append(" [").append(it[0]).append(' ').append(t[1]).append(" x").append(it[3]).append(']');
            }
            send(BAG, p.bytes(), sb.toString());
        }

        /** The starting bag's text for its items (the egg's ends with its expiry), else the template's name. */
        static String description(int[] it) {
            for (Object[] r : ITEMS) if ((int) r[0] == it[0] && (int) r[1] == it[1]) return (String) r[4];
            return (String) template(it[1])[1];
        }

        int[] bagItem(int itemId) {
            for (int[] it : bag) if (it[0] == itemId) return it;
            return null;
        }

        /** Adds units of a template, onto a stack of it if there is one; returns the stack. */
        int[] give(int templateId, int quantity) {
            for (int[] it : bag) if (it[1] == templateId) { it[3] += quantity; return it; }
            int[] it = {nextItemId++, templateId, (int) template(templateId)[3] == 0 || (int) template(templateId)[3] == 4 ? 0 : 1, quantity, 0};
            bag.add(it);
            return it;
        }

        void take(int[] it, int quantity) {
            it[3] -= quantity;
            if (it[3] <= 0) bag.remove(it);
        }

        void text(String s) throws IOException { send(SERVER_TEXT, utf(s), "SERVER_TEXT " + s); }

        void itemInfo(int itemId) throws IOException {
            int[] it = bagItem(itemId);
            if (it == null) { log("note #" + no + " ignored: no item " + itemId); return; }
            Object[] t = template(it[1]);
            int[] opts = {};
            for (int[] o : TEMPLATE_OPTIONS) if (o[0] == it[1]) opts = o;
            if (rolled.containsKey(itemId)) opts = rolled.get(itemId);
            Payload p = new Payload();
            p.writeShort(itemId);
            String text = t[1] + ", gi\u00e1 " + t[2];
            p.writeUTF(text);
            p.writeByte(opts.length / 2);
            for (int i = 1; i + 1 < opts.length; i += 2) { p.writeShort(opts[i]); p.writeShort(opts[i + 1]); }
            send(ITEM_INFO, p.bytes(), "ITEM_INFO item=" + itemId + " " + text + " options=" + opts.length / 2);
        }

        int cap(int[] it) {
            return caps.getOrDefault(it[0], gear(it[1]) == null ? 0 : gear(it[1])[2]);
        }

        /**
         * The crafting NPC's matrix for an item: gear in the bag is locked (menu -2001), gets new skills
         * (-2002), new attributes (-8, one row) or an upgrade (-8, two rows); any other item id is gear to
         * make (the stand-in makes none, it only logs the id and the player's class).
         */
        void matrix(int itemId, int rows) throws IOException {
            int[] it = bagItem(itemId);
            int npc = menuNpc;
            menuNpc = 0;
            if (it == null) {
                log("note #" + no + " craft item=" + itemId + " for class " + player.classId + " (the stand-in makes none)");
            } else if (npc == -2001) {
                roll(itemId, "lock", LOCK_OPTIONS, 3, LOCK_LEVELS);
            } else if (npc == -2002) {
                roll(itemId, "skills", SKILL_OPTIONS, 3, SKILL_LEVELS);
            } else if (rows >= 2) {
                caps.put(itemId, cap(it) + 1);
                log("note #" + no + " upgrade item=" + itemId + " to +" + cap(it));
                sendBag();
            } else {
                roll(itemId, "attributes", ATTRIBUTES, 3, ATTRIBUTE_LEVELS);
            }
        }

        /** New options for gear in the bag: n of the pool, each with one of the levels; sent as ITEM_INFO. */
        void roll(int itemId, String what, int[] pool, int n, int[] levels) throws IOException {
            int[] it = bagItem(itemId);
            if (it == null || loai(it[1]) != 1) { log("note #" + no + " ignored: no gear " + itemId); return; }
            List<Integer> ids = new ArrayList<>();
            for (int id : pool) ids.add(id);
            Collections.shuffle(ids, rnd);
            int[] opts = new int[1 + 2 * n];
            opts[0] = itemId;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < n; i++) {
                opts[1 + 2 * i] = ids.get(i);
                opts[2 + 2 * i] = levels[rnd.nextInt(levels.length)];
                sb.append(' ').append(optionName(ids.get(i), gear(it[1])[1])).append(' ').append(opts[2 + 2 * i]);
            }
            rolled.put(itemId, opts);
            log("note #" + no + " " + what + " item=" + itemId + ":" + sb);
            itemInfo(itemId);
        }

        static String optionName(int id, int classId) {
            if (id >= 43 && id <= 57) return CLASS_SKILLS[classId][id - 43];
            for (Object[] o : OPTIONS) if ((int) o[0] == id) return (String) o[1];
            return "?";
        }

        /** Use of the bag item at index: a spin ticket spins, a box opens, a potion is drunk, gear is worn, loot is not used. */
        void use(int index, int amount) throws IOException {
            if (index < 0 || index >= bag.size()) { log("note #" + no + " ignored: no bag index " + index); return; }
            int[] it = bag.get(index);
            Object[] t = template(it[1]);
            int category = (int) t[3];
            if (category == 5) {
                int prize = SPIN_PRIZES[rnd.nextInt(SPIN_PRIZES.length)];
                take(it, 1);
                give(prize, 1);
                String s = "B\u1ea1n quay \u0111\u01b0\u1ee3c " + template(prize)[1];
                send(SPIN_RESULT, utf(s), "SPIN_RESULT " + s);
            } else if (category == 3) {
                int prize = SPIN_PRIZES[rnd.nextInt(SPIN_PRIZES.length)];
                take(it, 1);
                give(prize, 3);
                text("M\u1edf \u0111\u01b0\u1ee3c " + template(prize)[1] + " x3");
            } else if (category == 1 || category == 2) {
                amount = Math.min(amount, it[3]);
                take(it, amount);
                text("\u0110\u00e3 d\u00f9ng " + t[1] + " x" + amount);
            } else if (category == 6) {
                text(t[1] + " kh\u00f4ng d\u00f9ng \u0111\u01b0\u1ee3c");
            } else {
                text("\u0110\u00e3 m\u1eb7c " + t[1]);
            }
            sendBag();
        }

        void sendShop() throws IOException {
            Payload p = new Payload();
            p.writeByte(SHOP_GOODS.length);
            for (int id : SHOP_GOODS) p.writeShort(id);
            send(SHOP, p.bytes(), "SHOP n=" + SHOP_GOODS.length);
        }

        void sendSpin() throws IOException {
            Payload p = new Payload();
            p.writeByte(bag.size());
            for (int i = 0; i < bag.size(); i++) {
                int[] it = bag.get(i);
                Object[] t = template(it[1]);
                p.writeByte((int) t[3] == 5 ? 1 : 0); p.writeByte(it[2]); p.writeByte(i);
                p.writeUTF(t[1] + " x" + it[3]);
            }
            send(SPIN, p.bytes(), "SPIN n=" + bag.size());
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
        void takeItem(int id, java.util.function.Predicate<int[]> allowed, String what) throws IOException {
            int[] it = bagItem(id);
            if (it == null) { log("note #" + no + " ignored: no item " + id); return; }
            if (!allowed.test(it)) { log("note #" + no + " ignored: item " + id + " cannot be " + what); return; }
            bag.remove(it);
            log("note #" + no + " item " + id + " " + what);
            sendBag();
        }

        /** Delta 0 asks for every stat; +1/-1 changes the stat of that id (1..) and sends it. */
        void stat(int id, int delta) throws IOException {
            for (int i = 1; i <= stats.length; i++) {
                if (delta == 0 || i == id) { stats[i - 1] += delta; sendStat(i); }
            }
        }

        void sendStat(int id) throws IOException {
            Payload p = new Payload();
            String text = STAT_NAMES[id - 1] + ": " + stats[id - 1];
            p.writeShort(id); p.writeUTF(text);
            send(STAT, p.bytes(), "STAT id=" + id + " " + text);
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
                case "task" -> {
                    String text = arg.isEmpty() ? "Nh\u1eadn nhi\u1ec7m v\u1ee5 m\u1edbi?" : arg;
                    p.writeUTF(text); send(TASK, p.bytes(), "TASK " + text);
                }
                case "map" -> teleport(Integer.parseInt(arg), px / TILE, py / TILE);
                case "stat" -> sendStat(1);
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
