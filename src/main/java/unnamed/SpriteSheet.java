package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A monster's animations, read from its data: cell width and height, the number of actions and of
 * facings (bytes), then for each action and each facing a count and that many cell numbers (bytes).
 * Cells are numbered row by row over the monster's image.
 */
public final class SpriteSheet {
    public static final class Animation {
        public byte[] frames;
    }

    private int cellWidth;
    private int cellHeight;
    private Animation[][] animations;

    public SpriteSheet(byte[] data) {
        this.cellWidth = data[0];
        this.cellHeight = data[1];
        this.animations = new Animation[data[2]][data[3]];
        int pos = 4;
        for (int action = 0; action < this.animations.length; action++) {
            for (int facing = 0; facing < this.animations[action].length; facing++) {
                Animation animation = new Animation();
                // Each animation is a count byte and then its cells. E.g. {16,16,1,2, 2,0,1, 1,5}
                // gives action 0 with facing 0 cells 0 and 1, and facing 1 cell 5.
                animation.frames = new byte[data[pos++]];
                System.arraycopy(data, pos, animation.frames, 0, animation.frames.length);
                pos += animation.frames.length;
                this.animations[action][facing] = animation;
            }
        }
    }

    public final Animation getAnimation(int action, int facing) {
        return this.animations[action][facing];
    }

    public final int getFrame(int frame, int action, int facing) {
        byte[] frames = getAnimation(action, facing).frames;
        // Taken modulo the count, so any running frame counter can be passed in.
        return frames[frame % frames.length];
    }

    /** The cell with its bottom centre at x,y; flip 2 mirrors it. */
    public final void drawFrame(Graphics g, int cell, int x, int y, int flip, Image image) {
        // E.g. a 64-wide image with 16-wide cells has 4 columns, so cell 6 is column 2 of row 1.
        int columns = image.getWidth() / this.cellWidth;
        g.drawRegion(image, cell % columns * this.cellWidth, cell / columns * this.cellHeight, this.cellWidth, this.cellHeight,
                flip == 2 ? 2 : 0, x, y, Graphics.HCENTER | Graphics.BOTTOM);
    }
}
