package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A font in one colour. align: 0 left, 1 right, 2 centred on x.
 */
public final class Fonts {
    public static final Fonts normal = new Fonts(0xffffff);

    private final int color;

    private Fonts(int color) {
        this.color = color;
    }

    private static Font font() {
        return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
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
        g.drawString(text, x, y, Graphics.TOP | (align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT));
    }
}
