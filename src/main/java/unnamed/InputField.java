package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One line of typed text with a caret.
 */
public class InputField {
    public String text = "";
    public int caret;
    public boolean focused;
    /**
     * This limits only insertion; backspace always works.
     */
    public int maxLength = 32;
    public int x;
    public int y;
    public int width = 120;
    private final boolean hidden;

    public InputField(boolean hidden) {
        this.hidden = hidden;
    }

    public final String getText() {
        return this.text;
    }

    /** Takes printable characters and backspace; other keys are left to the screen. */
    public boolean keyPress(int keyCode) {
        if (!this.focused) {
            return false;
        }
        // Both 8 and -8 delete; at caret 0 nothing changes, yet the key still counts as taken.
        if (keyCode == 8 || keyCode == -8) {
            if (this.caret > 0) {
                this.text = this.text.substring(0, this.caret - 1) + this.text.substring(this.caret);
                this.caret--;
            }
            return true;
        }
        // A printable key on a full field is refused and left to the screen.
        if (keyCode < 32 || keyCode > 126 || this.text.length() >= this.maxLength) {
            return false;
        }
        // The character goes in at the caret; "ac" with caret 1 plus 'b' becomes "abc" with caret
        // 2.
        this.text = this.text.substring(0, this.caret) + (char) keyCode + this.text.substring(this.caret);
        this.caret++;
        return true;
    }

    /** Keeps the caret inside the text. */
    public void update() {
        // Text set from outside may be shorter than the caret, and paint's substring needs caret
        // <= length.
        if (this.caret > this.text.length()) {
            this.caret = this.text.length();
        }
    }

    public void paint(Graphics g) {
        paint(g, this.x, this.y, this.width);
    }

    public void paint(Graphics g, int x, int y, int w) {
        int h = Fonts.normal.getHeight() + 4;
        g.setColor(this.focused ? 0xffd080 : 0x808080);
        g.drawRect(x, y, w, h);
        String shown = this.text;
        // One asterisk per character keeps the caret measurement right on the masked string.
        if (this.hidden) {
            shown = "";
            for (int i = 0; i < this.text.length(); i++) {
                shown += "*";
            }
        }
        Fonts.normal.draw(g, shown, x + 3, y + 2, 0);
        // The caret blinks, shown for 5 ticks and hidden for 5.
        if (this.focused && GameState.tick / 5 % 2 == 0) {
            int cx = x + 3 + Fonts.normal.stringWidth(shown.substring(0, this.caret));
            g.drawLine(cx, y + 2, cx, y + h - 2);
        }
    }
}
