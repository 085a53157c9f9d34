package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The client's shared state: the current screen and dialog, keys and pointer as the canvas feeds
 * them, and the game screen.
 */
public final class GameState {
    public static GameCanvas canvas;
    public static javax.microedition.midlet.MIDlet app;
    public static SettingsMenu currentScreen;
    public static Dialog activeDialog;
    public static BattleManager gameScreen = new BattleManager();
    public static ItemListPopup menu = new ItemListPopup();
    public static AutoController autoPlay = new AutoController();
    public static TextInput textInput = new TextInput();
    /** The account in control and the main account; this client controls one, so they are the same. */
    public static AccountSlot current = new AccountSlot();
    /**
     * This is the same object as current at class load; assigning current later leaves primary on
     * the old slot.
     */
    public static AccountSlot primary = current;
    public static boolean fullScreen = true;
    /** Leaves the "Thông tin" entry out of item menus. */
    public static boolean hideInfo;

    /**
     * The starting screen size in pixels; every paint clears and clips to it.
     */
    public static int screenWidth = 176;
    public static int screenHeight = 208;
    public static int tick;
    public static boolean useAltFont;
    public static int textColor = 0xffffff;

    /** A key is held (keyDown) or was pressed since the last frame (keyHit); 12 and 13 are the soft keys. */
    public static boolean[] keyDown = new boolean[14];
    public static boolean[] keyHit = new boolean[14];
    /**
     * A toggle pressed the right soft key for the list it was chosen from, which ChooseItemAction closes: no screen
     * takes that key before the player's next key (GameCanvas.keyPressed).
     */
    public static boolean rightKeyIgnored;
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static int pointerX;
    public static int pointerY;
    public static int pointerStartY;
    /** Number keys go to no game action (inputLocked), or to the chat line while it is shown. */
    public static boolean inputLocked;
    public static boolean overlayShown;

    public static short versionCode = 1;
    public static boolean loginFlag;

    /**
     * Only one of dialog, menu or screen runs each frame, in that priority, so an open dialog
     * freezes the menu and the screen.
     */
    public static void update() {
        tick++;
        if (activeDialog != null) {
            activeDialog.update();
        } else if (menu.visible) {
            menu.slideIntoPlace();
            menu.update();
        } else if (currentScreen != null) {
            currentScreen.update();
        }
        // The hits are cleared only after the update, so a press is seen by exactly one frame;
        // keyDown is left as it is.
        for (int i = 0; i < keyHit.length; i++) {
            keyHit[i] = false;
        }
        pointerReleased = false;
    }

    public static void paint(Graphics g) {
        // Undoes any translation left by earlier drawing, so the coordinates below are absolute.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        // The menu is painted instead of the world, not over it; the dialog goes over either.
        if (menu.visible) {
            menu.paint(g);
        } else {
            paintWorld(g);
        }
        if (activeDialog != null) {
            // The menu or screen may have narrowed the clip, so it is reset before the dialog
            // paints.
            g.setClip(0, 0, screenWidth, screenHeight);
            activeDialog.paint(g);
        }
    }

    /** The current screen, under the menu. */
    public static void paintWorld(Graphics g) {
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
    }

    public static void refresh() {
        if (canvas != null) {
            canvas.repaint();
        }
    }

    /** min to max, both included. */
    public static int randomRange(int min, int max) {
        // If randomInt(n) gives 0..n-1, then (3, 5) gives 3 + 0..2, that is 3, 4 or 5.
        return min + GameData.randomInt(max - min + 1);
    }

    public static boolean isKeyPressed(int key) {
        // key must be 0..13, the size of keyHit.
        return keyHit[key];
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        // Both edges are included, so the hit box is w+1 by h+1 pixels.
        return pointerX >= x && pointerX <= x + w && pointerY >= y && pointerY <= y + h;
    }

    public static void resetPointer() {
        pointerPressed = false;
        pointerReleased = false;
    }

    public static void showMessage(String text) {
        Dialog dialog = new Dialog(text, false);
        // The OK button's action is the dialog itself; the new dialog replaces any active one.
        dialog.chooseButton = new Button("OK", dialog);
        activeDialog = dialog;
    }

    /** A message the player closes, or with waiting one that the next message replaces. */
    public static void showMessage(String text, boolean waiting) {
        if (waiting) {
            showLoading(text, true);
        } else {
            showMessage(text);
        }
    }

    public static void showConfirmWithDetail(String text, String detail, Action yes, Action no) {
        // detail is appended with no separator.
        showConfirm(text + detail, yes, no);
    }

    public static void showConfirm(String text, Action yes) {
        Dialog dialog = new Dialog(text, false);
        dialog.chooseButton = new Button("Có", yes);
        dialog.closeButton = new Button("Không", dialog);
        activeDialog = dialog;
    }

    public static void showConfirm(String text, Action yes, Action no) {
        showConfirm(text, yes);
        // This builds the plain yes dialog first and then swaps its "Không" button for one running
        // no.
        activeDialog.closeButton = new Button("Không", no);
    }

    public static void showLoading(String text, boolean waiting) {
        activeDialog = new Dialog(text, waiting);
    }

    public static void beginWaiting() {
        showLoading("Xin chờ..", true);
    }

    public static void clearInput() {
        // This drops any dialog, a waiting one too.
        activeDialog = null;
    }

    /** Before the credentials go out: the session is logging in. */
    public static void prepareLogin() {
        GameStatus.setStatus(1, null);
    }

    /** Back to the login screen with no game data left. */
    public static void resetGame() {
        // The status goes to 0 and the bag, gem, party and chat lists are emptied, so nothing of
        // the old session shows on the new login screen.
        GameStatus.setStatus(0, null);
        activeDialog = null;
        menu.visible = false;
        Inventory.items.removeAllElements();
        GemsBox.gems.removeAllElements();
        ItemBox.members.removeAllElements();
        gameScreen.chats.removeAllElements();
        currentScreen = new LoginScreen();
    }
}
