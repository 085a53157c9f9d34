package unnamed;

import javax.microedition.lcdui.Image;

/**
 * An icon image as IconRenderer keeps it; image is null when the icon has no art.
 */
public final class ImageEntry {
    /**
     * When null it stays null, because IconRenderer never loads the same id again.
     */
    public Image image;
}
