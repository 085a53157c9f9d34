package unnamed;

/**
 * Opens popup screens over the current one, closes them, and moves the player locally.
 */
public final class ScreenManager {
    private static ScreenManager instance;
    public SettingsMenu parent;
    /** 90: a spin waits to go out (SpinConfirmAction); active once the game screen sent it. */
    public int mode;
    public boolean active;
    /** Auto Quay Số (quayso) holds fire: each spin's result asks for the spin list again, and the game screen casts nothing. */
    public boolean enabled;

    public static ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public static void setEnabled(ScreenManager manager, boolean enabled) {
        manager.enabled = enabled;
    }

    public final void openPopup(SettingsMenu popup) {
        // Popups chain: each one remembers what it opened over, so closing steps back one at a
        // time.
        this.parent = popup.openedOver = GameState.currentScreen;
        GameState.currentScreen = popup;
    }

    /** Back to the screen the popup was opened over, which then closes back to its own; nothing if none is open. */
    public final void closePopup() {
        if (this.parent != null) {
            GameState.currentScreen = this.parent;
            // The next close goes one step further back; it stops once openedOver is null.
            this.parent = this.parent.openedOver;
        }
    }

    /** Shows the screen in place of the current one and any popup; x and y are unused here. */
    public final void switchScreen(SettingsMenu screen, int x, int y) {
        // Drops the popup chain, so closePopup does nothing until a new popup opens.
        this.parent = null;
        GameState.currentScreen = screen;
    }

    /**
     * Moves the player at once; the server's map message follows. A revive's 0,0 names no tile:
     * the player stays where the server's map message, read before or after, puts it.
     */
    public final void teleport(int mapId, int x, int y) {
        GameStatus.mapId = mapId;
        if (x != 0 || y != 0) {
            // Tiles are 16 px, so tile 5 is at 80; the short cast wraps tiles past 2047.
            GameState.gameScreen.player.idX = (short) (x * 16);
            GameState.gameScreen.player.idY = (short) (y * 16);
        }
    }
}
