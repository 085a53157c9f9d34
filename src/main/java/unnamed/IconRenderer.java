package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Item icons. There is no icon art: each icon is a blank 14 px placeholder, its shade taken from
 * the icon id so that items tell apart.
 */
public final class IconRenderer {
    public static void drawIcon(Graphics g, short iconId, int x, int y) {
        g.setColor(0x404040 + (iconId * 0x2f1b37 & 0x7f7f7f));
        g.fillRect(x - 7, y - 7, 14, 14);
        g.setColor(0xd0d0d0);
        g.drawRect(x - 7, y - 7, 13, 13);
    }
}
