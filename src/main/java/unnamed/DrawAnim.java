/*
 * A one-shot sprite animation drawn at a fixed point. update steps through a frame sequence and
 * marks the drawable finished after the last frame. paint cuts the current frame out of a vertical
 * strip in the image for kind 15.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class DrawAnim extends Drawable
{
    private int frameIndex;
    private int tickCount;
    private static byte[] imageKinds = { 15 };
    private static final byte[][] frameTable;
    private byte animType;
    
    /**
     * The third argument is unused, and animType is always 0, the only row in both tables.
     */
    public DrawAnim(final int x, final int y, final int n) {
        super();
        this.x = x;
        this.y = y;
        this.animType = 0;
    }
    
    public final void paint(final Graphics graphics) {
        // Frame k is cut from y = k × frame height, so a table value of 2 starts two frame heights
        // down the strip.
        GameData.drawRegion(graphics, DrawAnim.imageKinds[this.animType], 0, DrawAnim.frameTable[this.animType][this.frameIndex] * Effect.frameHeights[DrawAnim.imageKinds[this.animType]], Effect.frameWidths[DrawAnim.imageKinds[this.animType]], Effect.frameHeights[DrawAnim.imageKinds[this.animType]], this.x, this.y, 33);
    }
    
    public final void update() {
        // Advances one frame every second tick
        ++this.tickCount;
        if (this.tickCount % 2 == 0) {
            ++this.frameIndex;
            // Eight entries at two ticks each, so finished is set on the 16th update and
            // frameIndex wraps to 0.
            if (this.frameIndex >= DrawAnim.frameTable[this.animType].length) {
                this.frameIndex = 0;
                this.finished = true;
            }
        }
    }
    
    static {
        frameTable = new byte[][] { { 0, 1, 2, 1, 0, 1, 2, 0 } };
    }
}
