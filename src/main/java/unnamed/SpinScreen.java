/*
 * Shows the lucky-spin list over the game screen, lets the player move a highlight through the
 * server's items and spin with fire or the Quay button. The items, the highlighted index and the
 * open screen are static, so exit() can clear the list and close the screen without holding a
 * reference to it. cleanup resets the highlight and the screen manager's mode.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The lucky spin: the server lists the bag's items; spinning (fire or Quay) takes a spin ticket (type 1).
 */
public final class SpinScreen extends SettingsMenu {
    public static int selectedIndex;
    public static Vector items = new Vector();
    /**
     * Set by the constructor and cleared by exit, so a second exit leaves the screen alone.
     */
    static SpinScreen shown;
    public BattleManager manager = GameState.gameScreen;

    public SpinScreen() {
        shown = this;
        this.chooseButton = new Button("Quay", new SpinConfirmAction(this));
        this.closeButton = new Button("Đóng", new CloseSpinAction(this));
    }

    public final void cleanup() {
        selectedIndex = 0;
        ScreenManager.getInstance().mode = 0;
    }

    /** Leaves the spin, wherever it stands: the result's OK. */
    public static void exit() {
        if (shown != null) {
            shown.cleanup();
            shown = null;
        }
        items.removeAllElements();
        GameState.clearInput();
    }

    public final void update() {
        int n = items.size();
        // The highlight stops at the first and last item without wrapping; on an empty list
        // neither step moves it.
        if (GameState.isKeyPressed(2) && selectedIndex > 0) {
            selectedIndex--;
        } else if (GameState.isKeyPressed(8) && selectedIndex < n - 1) {
            selectedIndex++;
        } else if (GameState.isKeyPressed(5)) {
            this.chooseButton.action.execute();
        }
        updateButtons();
    }

    public final void paint(Graphics g) {
        GameState.gameScreen.paint(g);
        int top = PopupScreen.paintFrame(g, "Vòng quay may mắn");
        // the rows that fit in the frame, down to the chosen one
        int rows = (GameState.screenHeight - 2 * Fonts.normal.getHeight() - 6 - top) / Layout.rowHeight;
        // Scrolls so the chosen row is the last one shown, e.g. 5 rows with index 7 gives first 3,
        // showing rows 3 to 7.
        int first = Math.max(0, selectedIndex - rows + 1);
        for (int i = first; i < items.size() && i < first + rows; i++) {
            SpinItem item = (SpinItem) items.elementAt(i);
            int y = top + (i - first) * Layout.rowHeight;
            if (i == selectedIndex) {
                g.setColor(0xaf6800);
                g.fillRect(6, y - 2, GameState.screenWidth - 12, Layout.rowHeight);
            }
            (item.type == 1 ? Fonts.alt : Fonts.normal).draw(g, item.name, 10, y, 0);
        }
        paintButtons(g);
    }
}
