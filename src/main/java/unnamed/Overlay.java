package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image drawn with a sprite, centred at an offset from the sprite's feet.
 */
public final class Overlay {
    public Image image;
    public int dx;
    public int dy;

    /**
     * x, y are the sprite's feet; dx, dy shift the image's centre from there.
     */
    public final void paint(Graphics g, int x, int y) {
        // With no image, nothing is drawn.
        if (this.image != null) {
            g.drawImage(this.image, x + this.dx, y + this.dy, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
