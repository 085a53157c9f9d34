/*
 * Draws one frame of a vertical strip: frame n is the region n heights down, e.g. frame 2 of
 * height 16 starts at y 32, drawn with the caller's transform and anchor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image of frames of one size stacked from the top.
 */
public final class SpriteFrame {
    private Image image;
    private int width;
    private int height;

    public SpriteFrame(Image image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
    }

    public final void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        g.drawRegion(this.image, 0, frame * this.height, this.width, this.height, transform, x, y, anchor);
    }
}
