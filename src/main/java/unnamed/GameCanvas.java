package unnamed;

import game.GameMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * The one canvas: its thread updates and repaints the current screen every kim_speed.speedDelay ms,
 * and it feeds keys and the pointer into GameState.
 */
public final class GameCanvas extends Canvas implements Runnable {
    private boolean fullScreen = true;

    public GameCanvas() {
        setFullScreenMode(true);
        new Thread(this).start();
    }

    public final void run() {
        while (true) {
            long start = System.currentTimeMillis();
            // Read on each pass, so a resize shows in the next update.
            GameState.screenWidth = getWidth();
            GameState.screenHeight = getHeight();
            GameState.update();
            repaint();
            serviceRepaints();
            // Sleeps for the rest of the frame, and at least 5 ms, so other threads still run when
            // a frame overruns.
            long wait = kim_speed.speedDelay - (System.currentTimeMillis() - start);
            sleep.pause(wait > 5L ? wait : 5L);
        }
    }

    /** A resize from the host (w > 0) is noted; then the full-screen setting is applied, on the display's thread. */
    public final void sizeChanged(int w, int h) {
        if (w > 0) {
            Flags.resizePending = true;
        }
        // Compared with the last value applied, so the mode is set only when the setting changes.
        if (this.fullScreen != GameState.fullScreen) {
            this.fullScreen = GameState.fullScreen;
            Display.getDisplay(GameMidlet.instance).callSerially(new Runnable() {
                public void run() {
                    setFullScreenMode(fullScreen);
                }
            });
        }
    }

    protected final void paint(Graphics g) {
        GameState.paint(g);
    }

    protected final void keyPressed(int keyCode) {
        // A new press ends the ignoring of the right soft key that ChooseItemAction sets.
        GameState.rightKeyIgnored = false;
        KeyPressed(keyCode);
    }

    /**
     * A key that the screen or the dialog does not take marks its slot in keyDown and keyHit; the
     * number keys only on the game screen itself (no dialog or menu over it, no chat line).
     */
    public final void KeyPressed(int keyCode) {
        // While a dialog is up, the screen never sees the key; the dialog gets it through onKey
        // below.
        boolean taken = GameState.activeDialog == null ? GameState.currentScreen.handleKey(keyCode) : false;
        int key = slot(keyCode);
        boolean playing = GameState.activeDialog == null && GameState.currentScreen == GameState.gameScreen && !GameState.menu.visible
                && !GameState.inputLocked && (!GameState.overlayShown || !ChatOverlay.active);
        // Keys other than 0 to 9 are marked whenever the screen did not take them; number keys
        // only while playing.
        if (!taken && key >= 0 && (playing || keyCode < KEY_NUM0 || keyCode > KEY_NUM9)) {
            GameState.keyDown[key] = true;
            GameState.keyHit[key] = true;
        }
        if (GameState.activeDialog != null) {
            GameState.activeDialog.onKey(keyCode);
        }
    }

    protected final void keyReleased(int keyCode) {
        int key = slot(keyCode);
        if (key >= 0) {
            // Release clears keyDown only; keyHit is left as it is.
            GameState.keyDown[key] = false;
        }
    }

    private int slot(int keyCode) {
        // KEY_NUM0 to KEY_NUM9 are consecutive codes, so they map to slots 0 to 9.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        switch (keyCode) {
            case KEY_STAR:
                return 10;
            case KEY_POUND:
                return 11;
            // -6/-21 and -7/-22 are the left and right soft key codes that handsets report; they
            // map to slots 12 and 13.
            case -6:
            case -21:
                return 12;
            case -7:
            case -22:
                return 13;
        }
        switch (getGameAction(keyCode)) {
            // Directions share the slots of the number pad: up 2, left 4, fire 5, right 6, down 8.
            case UP:
                return 2;
            case DOWN:
                return 8;
            case LEFT:
                return 4;
            case RIGHT:
                return 6;
            case FIRE:
                return 5;
        }
        return -1;
    }

    protected final void pointerPressed(int x, int y) {
        GameState.pointerPressed = true;
        GameState.pointerX = x;
        GameState.pointerY = y;
        // Kept from the press; dragging moves only pointerX and pointerY.
        GameState.pointerStartY = y;
    }

    protected final void pointerDragged(int x, int y) {
        GameState.pointerX = x;
        GameState.pointerY = y;
    }

    protected final void pointerReleased(int x, int y) {
        GameState.pointerPressed = false;
        GameState.pointerReleased = true;
        GameState.pointerX = x;
        GameState.pointerY = y;
    }
}
