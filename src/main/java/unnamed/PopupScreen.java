/*
 * A popup that paints the game screen underneath, then a framed title box with one text line per
 * entry, with its soft buttons along the bottom. paintFrame and paintTooltip are static helpers
 * that other popups also call for their box and tooltips. The return screen is only stored and
 * read back through the static accessors.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A popup of text lines over the game screen; its returnScreen is the screen it closes back to.
 */
public class PopupScreen extends SettingsMenu {
    public String title;
    public Vector entries = new Vector();
    private BattleManager returnScreen;

    public PopupScreen(String title) {
        this.title = title;
        this.closeButton = new Button("Đóng", new ClosePopupAction(this));
    }

    static BattleManager getReturnScreen(PopupScreen popup) {
        return popup.returnScreen;
    }

    static void setReturnScreen(PopupScreen popup, BattleManager returnScreen) {
        popup.returnScreen = returnScreen;
    }

    public void update() {
        updateButtons();
    }

    public void paint(Graphics g) {
        GameState.gameScreen.paint(g);
        int top = paintFrame(g, this.title);
        for (int i = 0; i < this.entries.size(); i++) {
            Fonts.normal.draw(g, (String) this.entries.elementAt(i), 10, top + i * Layout.rowHeight, 0);
        }
        paintButtons(g);
    }

    /** The popup's box and title; returns the y where its content starts. */
    static int paintFrame(Graphics g, String title) {
        // Leaves two font heights plus 10 px below the box for the button bar and a margin.
        int h = GameState.screenHeight - 2 * Fonts.normal.getHeight() - 10;
        g.setColor(0x214a4a);
        g.fillRect(4, 4, GameState.screenWidth - 8, h);
        g.setColor(0xb5b5b5);
        // The outline is one pixel narrower than the fill because drawRect covers width + 1
        // pixels, so both end on the same right edge.
        g.drawRect(4, 4, GameState.screenWidth - 9, h);
        Fonts.alt.draw(g, title, GameState.screenWidth / 2, 7, 2);
        return 10 + Fonts.normal.getHeight();
    }

    /** A tooltip: wrapped text in a box at (x, y), kept on screen. */
    static void paintTooltip(Graphics g, String text, int x, int y) {
        String[] lines = Fonts.small.wrapText(text, GameState.screenWidth - 24);
        int h = lines.length * Fonts.small.getHeight() + 4;
        int w = 0;
        for (int i = 0; i < lines.length; i++) {
            w = Math.max(w, Fonts.small.stringWidth(lines[i]) + 6);
        }
        // Clamping keeps the box inside the screen with a 2 px margin. For example, screen width
        // 176, box width 60 and x 150 give x 114. The max is taken last, so a box wider than the
        // screen starts at 2.
        x = Math.max(2, Math.min(x, GameState.screenWidth - w - 2));
        y = Math.max(2, Math.min(y, GameState.screenHeight - h - Fonts.normal.getHeight() - 4));
        g.setColor(0x101010);
        g.fillRect(x, y, w, h);
        g.setColor(0xfff0a0);
        g.drawRect(x, y, w - 1, h - 1);
        for (int i = 0; i < lines.length; i++) {
            Fonts.small.draw(g, lines[i], x + 3, y + 2 + i * Fonts.small.getHeight(), 0);
        }
    }
}
