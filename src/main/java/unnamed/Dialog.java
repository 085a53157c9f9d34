package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A message box over the current screen. As an Action it closes itself.
 */
public class Dialog extends SettingsMenu implements Action {
    public String text;
    private final boolean waiting;

    public Dialog(String text, boolean waiting) {
        this.text = text;
        this.waiting = waiting;
    }

    /** Keys as they are typed, for dialogs that take text. */
    public void onKey(int keyCode) {
    }

    public void execute() {
        // Only the dialog that is on show clears input; a dialog that is no longer shown does
        // nothing here.
        if (GameState.activeDialog == this) {
            GameState.clearInput();
        }
    }

    public void update() {
        updateButtons();
    }

    /** The text wrapped to the box, one more line of padding above and below. */
    public void paint(Graphics g) {
        int w = GameState.screenWidth - 20;
        String line = this.text;
        if (this.waiting) {
            // The dot count steps every 5 ticks through 0, 1, 2, 3. At tick 17, 17 / 5 % 4 = 3, so
            // three dots show.
            line += "...".substring(0, GameState.tick / 5 % 4 == 3 ? 3 : GameState.tick / 5 % 4);
        }
        String[] lines = Fonts.normal.wrapText(line, w - 8);
        int h = Fonts.normal.getHeight() * (lines.length + 1) + 10;
        int y = (GameState.screenHeight - h) / 2;
        g.setColor(0xb5b5b5);
        g.fillRect(8, y - 2, w + 4, h + 4);
        g.setColor(0x214a4a);
        g.fillRect(10, y, w, h);
        for (int i = 0; i < lines.length; i++) {
            Fonts.normal.draw(g, lines[i], GameState.screenWidth / 2, y + 5 + Fonts.normal.getHeight() * i + Fonts.normal.getHeight() / 2, 2);
        }
        paintButtons(g);
    }
}
