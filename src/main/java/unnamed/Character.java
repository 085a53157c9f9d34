package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * An actor on the map: the player, another player, a monster (type 1) or an NPC (type 2).
 * Positions are in pixels.
 */
public class Character {
    public short actorId;
    public String name;
    public byte type;
    public short idX;
    public short idY;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    /** 1 for a player's sprite, 0 for a monster: which hit reaction a hit plays. */
    public byte isDameAoe = -1;
    /** Set to 2 when a hit lands; a sprite counts it down and then settles its damage. */
    public int timer;
    /**
     * Pixels moved per step.
     */
    public short speed = 4;
    /**
     * Overhead text sits this many pixels above the foot point.
     */
    public int height = 30;
    /** 0 down, 1 up, 2 left, 3 right. */
    public short direction;
    public int offsetX;
    public int offsetY;
    public Character target;
    public int damage;
    /** The value an effect launched at this actor carries to it (the damage the server reported). */
    public int incomingDamage;
    /** Its StatusEffects. */
    public Vector effects = new Vector();
    public boolean marked;

    public String getName() {
        return this.name;
    }

    /**
     * Type 0 and any type other than 1 or 2 is neither a monster nor an NPC.
     */
    public boolean isMonster() {
        return this.type == 1;
    }

    public boolean isNPC() {
        return this.type == 2;
    }

    /** The hit reaction; plain actors have none. */
    public void hurt() {
    }

    public void update() {
    }

    /** Its art at its map position; the graphics are already shifted by the camera. */
    public void paint(Graphics g) {
    }

    /** A plain marker with the name above it, at map position minus the camera. */
    public void paint(Graphics g, int camX, int camY) {
        // idX/idY is the foot point: the 12-pixel marker sits just above it, and the name above
        // that.
        int x = this.idX - camX;
        int y = this.idY - camY;
        g.setColor(isMonster() ? 0xd03020 : isNPC() ? 0xe0c020 : 0x3070e0);
        g.fillArc(x - 6, y - 12, 12, 12, 0, 360);
        Fonts.normal.draw(g, this.name, x, y - 12 - Fonts.normal.getHeight(), 2);
    }
}
