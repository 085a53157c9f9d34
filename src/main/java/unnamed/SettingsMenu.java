package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen with three soft buttons: chooseButton on the left soft key, centerButton on fire and
 * closeButton on the right soft key. Keys that a screen takes itself go to handleKey.
 */
public abstract class SettingsMenu {
    public Button chooseButton;
    public Button centerButton;
    public Button closeButton;
    public boolean screenChanged;
    /** The screen this one was opened over as a popup (ScreenManager.openPopup). */
    public SettingsMenu openedOver;

    public abstract void update();

    public abstract void paint(Graphics g);

    /**
     * By default, a screen takes no keys.
     */
    public boolean handleKey(int keyCode) {
        return false;
    }

    public final void updateButtons() {
        // The bottom bar is split into thirds: left, centre and right.
        int third = GameState.screenWidth / 3;
        // else-if: at most one button per frame, the left one first.
        if (pressed(12, this.chooseButton, 0)) {
            this.chooseButton.action.execute();
        } else if (pressed(5, this.centerButton, third)) {
            this.centerButton.action.execute();
        } else if (pressed(13, this.closeButton, third << 1)) {
            this.closeButton.action.execute();
        }
    }

    /**
     * The button's key, or a tap on its third of the bottom bar. A centre button with no label is
     * only a tap target (ItemListPopup's row tap), not on the fire key. The right soft key that a
     * toggle pressed for its closed list (GameState.rightKeyIgnored) presses nothing.
     */
    private static boolean pressed(int key, Button button, int x) {
        if (button == null) {
            return false;
        }
        // && binds tighter than ||, so a key press and a tap are alternatives. The tap counts in
        // the button's third, in the bottom text row plus 2 px.
        return GameState.isKeyPressed(key) && (key != 5 || button.label.length() > 0) && (key != 13 || !GameState.rightKeyIgnored) || GameState.pointerReleased
                && GameState.isPointerIn(x, GameState.screenHeight - Fonts.normal.getHeight() - 2, GameState.screenWidth / 3, Fonts.normal.getHeight() + 2);
    }

    public final void paintButtons(Graphics g) {
        // Undoes any translate left by the screen's paint, so the bar sits at the real bottom.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        // A full clip, for the same reason.
        g.setClip(0, 0, GameState.screenWidth, GameState.screenHeight);
        // One text row high, 1 px above the bottom edge.
        int y = GameState.screenHeight - Fonts.normal.getHeight() - 1;
        g.setColor(0x202830);
        g.fillRect(0, y - 1, GameState.screenWidth, Fonts.normal.getHeight() + 2);
        if (this.chooseButton != null) {
            Fonts.normal.draw(g, this.chooseButton.label, 2, y, 0);
        }
        if (this.centerButton != null) {
            Fonts.normal.draw(g, this.centerButton.label, GameState.screenWidth / 2, y, 2);
        }
        if (this.closeButton != null) {
            Fonts.normal.draw(g, this.closeButton.label, GameState.screenWidth - 2, y, 1);
        }
    }
}
