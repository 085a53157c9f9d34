package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The game screen: the map, the player and the actors around it. The keys 2/4/6/8 walk one
 * tile; the server confirms each step. 1 opens the bag, 3 asks the server for the lucky spin. Panels
 * open over it; as an Action it closes them.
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
    /** The shop's goods (InventoryItem) and their name and detail lines, by position. */
    public Vector shopItems = new Vector();
    public TextLine[] itemNames = new TextLine[0];
    public TextLine[] itemDetails = new TextLine[0];
    /** Where the player stands on screen: item use menus open there. */
    public int anchorX;
    public int anchorY;
    public static ItemUseMenu currentView;
    public static ItemUseMenu firstView = new ItemUseMenu(0);
    public static ItemUseMenu secondView = new ItemUseMenu(1);
    public static ItemUseMenu thirdView = new ItemUseMenu(2);

    public BattleManager() {
        this.closeButton = new Button("Đăng Xuất", new LogoutAction(GameState.app));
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

    /** Back to the game screen from any panel over it. */
    public final void closePopup() {
        ScreenManager.getInstance().parent = null;
        GameState.currentScreen = this;
    }

    public final void execute() {
        closePopup();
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
        if (GameState.isKeyPressed(1)) {
            ScreenManager.getInstance().openPopup(new PanelScreen());
        } else if (GameState.isKeyPressed(3)) {
            ServerSender.getInstance().sendCmd62Four(3);
        }
        ScreenManager manager = ScreenManager.getInstance();
        if (manager.mode == 90 && !manager.active && SpinScreen.selectedIndex < SpinScreen.items.size()) {
            // the spin goes out as the use of the chosen ticket
            SpinItem ticket = (SpinItem) SpinScreen.items.elementAt(SpinScreen.selectedIndex);
            manager.active = true;
            manager.mode = 0;
            ServerSender.getInstance().sendByteIntNeg8(ticket.itemType, ticket.itemIndex);
        }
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
        this.anchorX = this.player.idX - camX;
        this.anchorY = this.player.idY - camY;
        if (GameStatus.info != null) {
            Fonts.normal.draw(g, GameStatus.info.toString(), 2, 2, 0);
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
