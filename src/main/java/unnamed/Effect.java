package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An effect of image kind `type` at x,y: it shows the image's frames, stacked from the top, one a
 * frame, then finishes.
 */
public class Effect extends Drawable {
    /** Frame size by image kind. */
    public static int[] frameWidths = new int[64];
    public static int[] frameHeights = new int[64];

    static {
        // Every kind defaults to a 16 x 16 frame; only kinds 0 to 63 have an entry.
        for (int i = 0; i < 64; i++) {
            frameWidths[i] = 16;
            frameHeights[i] = 16;
        }
    }

    public int type;
    /** 0 under the actors, 1 and up over them, higher later. */
    public int layer = 1;
    public int targetX;
    public int targetY;
    protected int frame;

    public Effect() {
    }

    public Effect(int x, int y, int type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    public void update() {
        Image image = GameData.getImage(this.type);
        // The frame count is the image height divided by the frame height. With no image, the
        // effect ends after one update.
        if (++this.frame >= (image == null ? 1 : image.getHeight() / frameHeights[this.type])) {
            this.finished = true;
        }
    }

    public void paint(Graphics g) {
        // Anchor 3 (HCENTER | VCENTER) centres the frame on x,y.
        GameData.drawRegion(g, this.type, 0, this.frame * frameHeights[this.type], frameWidths[this.type], frameHeights[this.type], this.x, this.y, 3);
    }
}
