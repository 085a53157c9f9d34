package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Icon images by id (/icon/ID.png), loaded once. An icon with no art is drawn as a blank 14 px
 * placeholder, its shade taken from the icon id so that items tell apart.
 */
public final class IconRenderer {
    private static Hashtable entries = new Hashtable();

    /**
     * A failed load is cached too, as an entry with a null image, so each missing file is tried
     * only once.
     */
    public static ImageEntry get(short id) {
        Integer key = new Integer(id);
        ImageEntry entry = (ImageEntry) entries.get(key);
        if (entry == null) {
            entry = new ImageEntry();
            // Any failure, such as a missing file or unreadable data, leaves image null.
            try {
                entry.image = Image.createImage("/icon/" + id + ".png");
            } catch (Throwable e) {
            }
            entries.put(key, entry);
        }
        return entry;
    }

    public static void drawIcon(Graphics g, short iconId, int x, int y) {
        Image image = get(iconId).image;
        if (image != null) {
            g.drawImage(image, x, y, Graphics.HCENTER | Graphics.VCENTER);
            return;
        }
        // Each channel stays within 0x40..0xbf without carry; id 1 gives 0x404040 + 0x2f1b37 =
        // 0x6f5b77.
        g.setColor(0x404040 + (iconId * 0x2f1b37 & 0x7f7f7f));
        // The 14 px square is centred on x, y as images are; drawRect's 13 gives a 14 px outline.
        g.fillRect(x - 7, y - 7, 14, 14);
        g.setColor(0xd0d0d0);
        g.drawRect(x - 7, y - 7, 13, 13);
    }
}
