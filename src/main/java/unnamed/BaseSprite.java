package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A player's actor, with the parts of its look.
 */
public class BaseSprite extends Character {
    public short head;
    public short body;
    public short legs;
    /** The party and its leader (-1: none), the guild (-1: none). */
    public short partyId = -1;
    public short partyLeaderId = -1;
    public int guildId = -1;
    public byte classId;
    public byte gender;
    public int level;
    /** A trade or another request of this player is open. */
    public boolean tradeOpen;
    public boolean requestPending;

    /**
     * Frame id by [sheet type][direction][frame]: id % 4 is the sheet row (0-1 walk, 2 hit, 3
     * special), id / 4 the transform (0 as drawn, facing left; 1 mirrored). Down and left use the
     * rows as drawn, up and right mirror them.
     */
    public static byte[][][] frameMap = new byte[][][]{{{0, 1, 2, 3}, {4, 5, 6, 7}, {0, 1, 2, 3}, {4, 5, 6, 7}}};

    public int state;
    public int frame;
    public int animTick;
    /** Counts the frames of the running cast; the animator may count it itself. */
    public int tick;
    public int spriteIndex;
    public int jumpOffset;
    public int jumpSpeed;
    public int shakeX;
    public int shakeY;
    public int shakeVelX;
    public int shakeVelY;
    public int damageLeft;
    public int damageShown;
    public int damageAmount;
    public boolean popupDone;
    public Vector overlaysBack;
    public Vector overlaysFront;
    /** Where the sprite walks to. */
    public int destX;
    public int destY;
    /** The skill animation in use; it holds the skill's targets. There is one from the start (auto_up sets its targets). */
    public CharAnimator skillAnimator = new EffectSprayer(false);
    /** A cast of skillAnimator is running. */
    public boolean casting;
    /** The pet being raised: its kind (0 none) and how full it is. */
    public byte kind;
    public int energy;

    public BaseSprite() {
        // 1 marks a player's sprite for the hit reaction; a plain Character starts at -1.
        this.isDameAoe = 1;
        this.height = 32;
    }

    public void onEvent(Character character) {
    }

    /** A light hit shakes the sprite. */
    public void hurt() {
        this.shakeVelX = 3;
    }

    /** A strong hit knocks it up. */
    public void react() {
        // Both start negative: the sprite begins just off the ground and moving up.
        this.jumpOffset = -1;
        this.jumpSpeed = -6;
    }

    /** Starts a cast of the animator: from tick 0, it is called once a frame in updateCommon. */
    public final void cast(CharAnimator animator) {
        this.skillAnimator = animator;
        // The tick restarts at 0 so that updateCommon counts this cast from the start.
        this.tick = 0;
        this.casting = true;
    }

    /**
     * The running cast: its animator is called each frame while it counts the sprite's ticks, up to
     * tick 4; one that does not count them is called once.
     */
    public final void updateCommon() {
        if (this.casting && this.skillAnimator != null) {
            int before = this.tick;
            this.skillAnimator.onHit(this);
            // Example: an animator that adds 1 to tick on each call is called four times, at ticks
            // 0 to 3, and the cast ends when tick reaches 4.
            this.casting = this.tick != before && this.tick < 4;
        }
    }

    /** One step of speed pixels toward destX/destY, facing the way it goes. */
    public final void moveStep() {
        int dx = this.destX - this.idX;
        int dy = this.destY - this.idY;
        // x is settled first, so a diagonal destination is walked sideways until aligned, then up
        // or down. The directions match Character's codes.
        if (dx != 0) {
            this.direction = (short) (dx < 0 ? 2 : 3);
            // The last step is cut to what is left, so the sprite lands exactly on its
            // destination. Example: dx 10 at speed 4 moves 4, 4, then 2.
            this.idX += MathUtil.abs(dx) <= this.speed ? dx : dx < 0 ? -this.speed : this.speed;
        } else if (dy != 0) {
            this.direction = (short) (dy < 0 ? 1 : 0);
            this.idY += MathUtil.abs(dy) <= this.speed ? dy : dy < 0 ? -this.speed : this.speed;
        }
    }

    public final int getEnergy() {
        return this.energy;
    }

    public void update() {
        // The cast runs before the step, each frame.
        updateCommon();
        moveStep();
    }

    public void paint(Graphics g) {
    }

    public static final int BAG_SIZE = 30;
    /** The currencies, as the server's bag message gives them. */
    public long gold;
    public int money;
    public int coins;
    /** Units held of each item template, by template id. */
    public int[] itemCounts = new int[1000];

    public final boolean isBagFull() {
        // Full is judged by the shared Inventory.items, not by itemCounts.
        return Inventory.items.size() >= BAG_SIZE;
    }
}
