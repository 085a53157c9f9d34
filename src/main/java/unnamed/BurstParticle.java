package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A spark thrown up from x,y in a random direction; it falls back and goes after 10 frames.
 */
public final class BurstParticle extends Drawable {
    private int vx;
    private int vy;
    private int life = 10;

    public BurstParticle(int x, int y) {
        this.x = x;
        this.y = y;
        // vy starts upward and grows by 1 each frame, so the spark rises and falls back.
        this.vx = GameData.randomInt(7) - 3;
        this.vy = -1 - GameData.randomInt(5);
    }

    public final void update() {
        this.x += this.vx;
        this.y += this.vy++;
        // After 10 updates the spark is finished.
        this.finished = --this.life <= 0;
    }

    public final void paint(Graphics g) {
        g.setColor(0xffe080);
        g.fillRect(this.x, this.y, 2, 2);
    }
}
