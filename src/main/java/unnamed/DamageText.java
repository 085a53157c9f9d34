package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The hp the target has left, shown beside the attacker as "hp/maxHp", rising for 20 frames.
 */
public final class DamageText extends Drawable {
    private Character target;
    private int life = 20;

    public DamageText(Character target, int x, int y) {
        this.target = target;
        this.x = x;
        this.y = y;
    }

    public final void update() {
        this.y--;
        // life starts at 20, so the text ends on the 20th update, 20 px above where it started.
        this.finished = --this.life <= 0;
    }

    public final void paint(Graphics g) {
        Fonts.normal.draw(g, this.target.hp + "/" + this.target.maxHp, this.x, this.y, 2);
    }
}
