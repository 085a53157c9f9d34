package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An actor on the map: the player, another player, a monster (type 1) or an NPC (type 2).
 * Positions are in pixels.
 */
public class Character {
    public short nameActor;
    public String name;
    public byte type;
    public short idX;
    public short idY;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;

    public String getName() {
        return this.name;
    }

    public boolean isMonster() {
        return this.type == 1;
    }

    public boolean isNPC() {
        return this.type == 2;
    }

    /** A plain marker with the name above it, at map position minus the camera. */
    public void paint(Graphics g, int camX, int camY) {
        int x = this.idX - camX;
        int y = this.idY - camY;
        g.setColor(isMonster() ? 0xd03020 : isNPC() ? 0xe0c020 : 0x3070e0);
        g.fillArc(x - 6, y - 12, 12, 12, 0, 360);
        Fonts.normal.draw(g, this.name, x, y - 12 - Fonts.normal.getHeight(), 2);
    }
}
