package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Something on the map that moves and draws itself each frame; the lists that hold it drop it once
 * it is finished.
 */
public abstract class Drawable {
    public int x;
    public int y;
    /**
     * Set by update; EffectManager removes the drawable after the update that sets it.
     */
    public boolean finished;

    public abstract void update();

    public abstract void paint(Graphics g);

    /** Sets up a projectile of the type from source to target; plain drawables ignore it. */
    public void init(int type, int x, int y, int damage, byte hitType, Character source, Character target) {
    }

    public void setSpeed(int speed) {
    }
}
