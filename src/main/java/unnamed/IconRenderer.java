package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Icon images by id (/icon/ID.png), loaded once.
 */
public final class IconRenderer {
    private static Hashtable entries = new Hashtable();

    public static ImageEntry get(short id) {
        Integer key = new Integer(id);
        ImageEntry entry = (ImageEntry) entries.get(key);
        if (entry == null) {
            entry = new ImageEntry();
            try {
                entry.image = Image.createImage("/icon/" + id + ".png");
            } catch (Throwable e) {
            }
            entries.put(key, entry);
        }
        return entry;
    }
}
