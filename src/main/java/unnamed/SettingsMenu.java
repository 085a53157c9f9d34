package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen with three soft buttons: chooseButton on the left soft key, spacerButton on fire and
 * closeButton on the right soft key. Keys that a screen takes itself go to handleKey.
 */
public abstract class SettingsMenu {
    public Button chooseButton;
    public Button spacerButton;
    public Button closeButton;

    public abstract void update();

    public abstract void paint(Graphics g);

    public boolean handleKey(int keyCode) {
        return false;
    }

    public final void updateButtons() {
        int h = Fonts.normal.getHeight() + 2;
        if (pressed(12, this.chooseButton, 0, GameState.screenHeight - h, GameState.screenWidth / 3, h)) {
            this.chooseButton.action.execute();
        } else if (pressed(5, this.spacerButton, GameState.screenWidth / 3, GameState.screenHeight - h, GameState.screenWidth / 3, h)) {
            this.spacerButton.action.execute();
        } else if (pressed(13, this.closeButton, GameState.screenWidth * 2 / 3, GameState.screenHeight - h, GameState.screenWidth / 3, h)) {
            this.closeButton.action.execute();
        }
    }

    private static boolean pressed(int key, Button button, int x, int y, int w, int h) {
        if (button == null) {
            return false;
        }
        return GameState.isKeyPressed(key) || GameState.pointerReleased && GameState.isPointerIn(x, y, w, h);
    }

    public final void paintButtons(Graphics g) {
        int y = GameState.screenHeight - Fonts.normal.getHeight() - 1;
        g.setColor(0x202830);
        g.fillRect(0, y - 1, GameState.screenWidth, Fonts.normal.getHeight() + 2);
        if (this.chooseButton != null) {
            Fonts.normal.draw(g, this.chooseButton.label, 2, y, 0);
        }
        if (this.spacerButton != null) {
            Fonts.normal.draw(g, this.spacerButton.label, GameState.screenWidth / 2, y, 2);
        }
        if (this.closeButton != null) {
            Fonts.normal.draw(g, this.closeButton.label, GameState.screenWidth - 2, y, 1);
        }
    }
}
