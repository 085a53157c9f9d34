package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A text over the map: after delay frames it drifts by dy a frame and goes after 20 frames. style
 * picks the colour: 2 highlighted (hit labels), 1 and -1 damage, others plain. Made with a target
 * instead, it falls from x,y onto the target and then shows "-damage" there.
 */
public final class FloatingText extends Drawable {
    public int damage;
    String text;
    private int delay;
    private int style;
    private int dy;
    private int life = 20;
    private Character target;

    public FloatingText(String text, int delay, int x, int y, int style, int dy) {
        this.text = text;
        this.delay = delay;
        this.x = x;
        this.y = y;
        this.style = style;
        this.dy = dy;
    }

    public FloatingText(CharAnimator owner, int x, int y, Character target) {
        this.x = x;
        this.y = y;
        this.target = target;
    }

    public final void update() {
        if (this.target != null) {
            // Falls 20 px a frame. From y 0 toward a target at idY 100, it reaches 85 after 5
            // updates.
            this.y += 20;
            if (this.y >= this.target.idY - 15) {
                this.finished = true;
                // Style 1 with dy -2: the damage then rises in the damage colour for 20 frames.
                GameState.gameScreen.addFloatingText("-" + this.damage, 0, this.target.idX, this.target.idY - 15, 1, -2);
            }
        } else if (this.delay > 0) {
            this.delay--;
        } else {
            this.y += this.dy;
            // life counts down only once delay is over, so the text lasts delay + 20 updates.
            this.finished = --this.life <= 0;
        }
    }

    public final void paint(Graphics g) {
        if (this.target != null) {
            // While falling, it draws the first frame of effect image 23 instead of text.
            GameData.drawRegion(g, 23, 0, 0, Effect.frameWidths[23], Effect.frameHeights[23], this.x, this.y, 3);
        } else if (this.delay <= 0) {
            Fonts font = this.style == 2 ? Fonts.highlight[0] : this.style == 1 || this.style == -1 ? Fonts.alt : Fonts.normal;
            font.draw(g, this.text, this.x, this.y, 2);
        }
    }
}
