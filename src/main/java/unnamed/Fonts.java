/*
 * Draws and measures text in the platform's small plain system font, in the colour fixed for each
 * instance. The Font is fetched from Font.getFont on every call, so an instance holds only its
 * colour and size. draw leaves its font and colour set on the Graphics. wrapText measures with the
 * same font that draw uses.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A font in one colour. align: 0 left, 1 right, 2 centred on x.
 */
public final class Fonts {
    public static final Fonts normal = new Fonts(0xffffff, Font.SIZE_SMALL);
    public static final Fonts small = new Fonts(0xffffff, Font.SIZE_SMALL);
    public static final Fonts alt = new Fonts(0xfff0a0, Font.SIZE_SMALL);
    /**
     * Holds a single yellow font, read as highlight[0].
     */
    public static final Fonts[] highlight = {new Fonts(0xffff00, Font.SIZE_SMALL)};

    private final int color;
    private final int size;

    private Fonts(int color, int size) {
        this.color = color;
        this.size = size;
    }

    private Font font() {
        return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, this.size);
    }

    public final int stringWidth(String text) {
        return font().stringWidth(text);
    }

    public final int getHeight() {
        return font().getHeight();
    }

    public final void draw(Graphics g, String text, int x, int y, int align) {
        g.setFont(font());
        g.setColor(this.color);
        // y is always the top of the text, and align only picks the horizontal anchor.
        g.drawString(text, x, y, Graphics.TOP | (align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT));
    }

    /** Splits text into lines no wider than width, breaking at spaces. */
    public final String[] wrapText(String text, int width) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        // The <= lets the last word, which ends at text.length(), be taken; start then moves past
        // the length and the loop stops. Text that ends in a space adds an empty last word.
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            String joined = line.length() == 0 ? word : line + " " + word;
            // A single word wider than width still gets a line of its own, because a break needs a
            // non-empty line.
            if (line.length() > 0 && stringWidth(joined) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            start = end + 1;
        }
        // The line in progress is always added, so the result has at least one element: "" gives
        // {""}, and "a b c" where only "a b" fits gives "a b", "c".
        lines.addElement(line);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
