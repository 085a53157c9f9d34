package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A dialog that takes one line of text: the left soft key runs its action, the right one closes.
 */
public final class TextInput extends Dialog {
    public InputField textField = new InputField(false);

    public TextInput() {
        super("", false);
    }

    public final void open(String title, Action action, int type, int maxLength, boolean clear) {
        this.text = title;
        // Without clear the old field and its text are kept, under the new limit.
        if (clear) {
            this.textField = new InputField(false);
        }
        this.textField.maxLength = maxLength;
        this.textField.focused = true;
        // Rebuilt on each open, so OK runs the latest caller's action; Đóng runs this dialog
        // itself.
        this.chooseButton = new Button("OK", action);
        this.closeButton = new Button("Đóng", this);
    }

    /** The typed text as a number, or -1 when it is not a whole number of at least 0. */
    public final int getNumber() {
        try {
            int value = Integer.parseInt(this.textField.getText());
            // -1 covers both text that is not a number and a negative number, so 0 is still a
            // valid answer.
            return value < 0 ? -1 : value;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public final void onKey(int keyCode) {
        this.textField.keyPress(keyCode);
    }

    public final void paint(Graphics g) {
        // Room for three text lines and 14 pixels of padding, centred vertically.
        int h = Fonts.normal.getHeight() * 3 + 14;
        int y = (GameState.screenHeight - h) / 2;
        g.setColor(0xb5b5b5);
        g.fillRect(8, y - 2, GameState.screenWidth - 16, h + 4);
        g.setColor(0x214a4a);
        g.fillRect(10, y, GameState.screenWidth - 20, h);
        Fonts.normal.draw(g, this.text, 14, y + 4, 0);
        this.textField.paint(g, 14, y + Fonts.normal.getHeight() + 8, GameState.screenWidth - 28);
        paintButtons(g);
    }
}
