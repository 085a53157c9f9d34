package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The game screen: the map, the player and the actors around it. The keys 2/4/6/8 walk one
 * tile; the server confirms each step. The left soft key opens the game menu, fire the menu of the
 * actor beside the player.
 */
public final class BattleManager extends SettingsMenu implements Action {
    public static boolean loggingIn;
    public static Random random = new Random();
    /** The view's shift, and the one the full-screen toggle restores. */
    public static int viewOffset;
    public static int savedViewOffset;

    public BaseSprite player = new BaseSprite();
    public Vector actors = new Vector();
    public Character target;
    /** The actor whose menu or request is open. */
    public Character selectedActor;
    public SettingsMenu previousScreen;
    public static boolean actionPending;
    public static boolean dialogPending;
    public RoomHandler requests = new RoomHandler();
    /** ChatInfo lines, the newest last. */
    public Vector chats = new Vector();
    private final Button menuButton;
    private final Button logoutButton;

    public BattleManager() {
        this.chooseButton = new Button("Menu", this);
        this.closeButton = new Button("Đăng Xuất", new LogoutAction(GameState.app));
        this.spacerButton = new Button("Chọn", new ActorMenu(this));
        this.menuButton = this.chooseButton;
        this.logoutButton = this.closeButton;
    }

    public final void chat(ChatInfo line) {
        this.chats.addElement(line);
    }

    /** Closes the menu list open over the game screen. */
    public final void closePopup() {
        GameState.menu.visible = false;
    }

    /** Sends message cmdId with the two bytes. */
    public final void sendCommand(int cmdId, byte a, byte b) {
        Packet msg = new Packet((byte) cmdId);
        try {
            msg.getStream().writeByte(a);
            msg.getStream().writeByte(b);
        } catch (Exception e) {
        }
        ServerConnection.getInstance().send(msg);
        msg.close();
    }

    /** The game menu. */
    public final void execute() {
        Vector list = new Vector();
        list.addElement(new Button("Menu Mod", new MenuPremium()));
        list.addElement(new Button("Bang hội", new GuildMenu()));
        list.addElement(new Button("Luyện đồ tự động", new AutoForgeAction(this)));
        list.addElement(new Button("Nạp lượng", new TabSelectAction(this, "Nạp lượng")));
        list.addElement(new Button("Nạp xu", new SecondTabSelectAction(this, "Nạp xu")));
        list.addElement(new Button("Toàn màn hình", new ToggleScreenCallback(this)));
        list.addElement(new Button("Toàn màn hình, về đầu", new ToggleScreenResetCallback(this)));
        list.addElement(new Button("Dùng vật phẩm", new UseItemCallback(this)));
        GameState.menu.setItems(list, 3);
    }

    /** Opens the top-up page of the tab: 0 lượng, 1 xu. */
    public static void openTab(BattleManager owner, int tab, String label, String title) {
        ScreenManager.getInstance().openPopup(new GameSession(owner, tab, label, title));
    }

    public final Character findActor(int id) {
        if (this.player.nameActor == id) {
            return this.player;
        }
        for (int i = 0; i < this.actors.size(); i++) {
            Character actor = (Character) this.actors.elementAt(i);
            if (actor.nameActor == id) {
                return actor;
            }
        }
        return null;
    }

    /** Leaves the map. */
    public final void close() {
        this.actors.removeAllElements();
        this.target = null;
        MapData.loading = true;
    }

    public final void update() {
        int dx = GameState.isKeyPressed(4) ? -16 : GameState.isKeyPressed(6) ? 16 : 0;
        int dy = GameState.isKeyPressed(2) ? -16 : GameState.isKeyPressed(8) ? 16 : 0;
        if (dx != 0 || dy != 0) {
            ServerSender.getInstance().sendMapTile(this.player.idX + dx, this.player.idY + dy);
        }
        // While a trade waits for the other player, its soft keys stand in for the screen's.
        PlayerState trade = PlayerState.getInstance();
        this.chooseButton = trade.leftButton != null ? trade.leftButton : this.menuButton;
        this.closeButton = trade.rightButton != null ? trade.rightButton : this.logoutButton;
        updateButtons();
    }

    public final void paint(Graphics g) {
        int camX = clamp(this.player.idX - GameState.screenWidth / 2, MapData.width * 16 - GameState.screenWidth);
        int camY = clamp(this.player.idY - GameState.screenHeight / 2, MapData.height * 16 - GameState.screenHeight);
        for (int i = 0; i < MapData.tiles.length; i++) {
            g.setColor(MapData.tiles[i] != 0 ? 0x6b4a2a : 0x2f7a2f);
            g.fillRect(i % MapData.width * 16 - camX, i / MapData.width * 16 - camY, 16, 16);
        }
        for (int i = 0; i < this.actors.size(); i++) {
            ((Character) this.actors.elementAt(i)).paint(g, camX, camY);
        }
        this.player.paint(g, camX, camY);
        if (GameStatus.info != null) {
            Fonts.normal.draw(g, GameStatus.info.toString(), 2, 2, 0);
        }
        int line = Fonts.normal.getHeight();
        for (int i = 0; i < ItemBox.members.size(); i++) {
            Fonts.normal.draw(g, ((PartyMember) ItemBox.members.elementAt(i)).name, 2, 2 + line * (i + 1), 0);
        }
        for (int i = Math.max(0, this.chats.size() - 3); i < this.chats.size(); i++) {
            ChatInfo chat = (ChatInfo) this.chats.elementAt(i);
            String text = chat.sender.length() > 0 ? chat.sender + ": " + chat.text : chat.text;
            Fonts.normal.draw(g, text, 2, GameState.screenHeight - line * (this.chats.size() - i + 1) - 4, 0);
        }
        paintButtons(g);
    }

    private static int clamp(int value, int max) {
        if (max < 0) {
            return max / 2;
        }
        return value > max ? max : value < 0 ? 0 : value;
    }
}
