package unnamed;

/**
 * A monster's actor.
 */
public class CombatUnit extends Character {
    /** The player's guild is disbanded (it can be restored). */
    public static boolean guildDisbanded;
    /** The running CharAnimator action: 0 none. frame is its frame, which the animator advances. */
    public int actionType;
    public int frame;
    public int pose;
    public int state;
    /** The animator of the running action (SkillController.playAction). */
    public CharAnimator animator;
    /** 0 normal, 2 strong; indexes DamageNumbers.labels. */
    public byte hitType;
    /** The sprite's own animation: 0 idle, 2 walk, 3 hit; frameIndex is its frame. */
    public byte action;
    public byte frameIndex;
    public int width;
    public int range;
    public boolean hidden;

    public CombatUnit() {
        this.isDameAoe = 0;
    }

    /**
     * One frame of the running action, from the game loop: its animator steps it until it ends it
     * (actionType 0). One that steps no frame of a unit's (the plain one, the sprayer) plays the
     * plain attack, whose hit lands on frame 13, and the frame is stepped here.
     */
    public final void updateAction() {
        if (this.actionType != 0) {
            int before = this.frame;
            this.animator.beginAction(this);
            // The animator may have ended the action (actionType 0) or stepped the frame itself.
            // Only when it did neither is the plain attack played and the frame stepped here.
            if (this.actionType != 0 && this.frame == before) {
                this.animator.playHitEffect(this, true, 1, 1);
                this.frame++;
            }
        }
    }

    /**
     * hurt and reactToHit give a plain hit (intensity 0) in the unit's own direction;
     * reactToStrongHit gives intensity 2.
     */
    public void hurt() {
        reactToHit();
    }

    public void reactToHit() {
        onHit(null, null, (byte) this.direction, (byte) 0);
    }

    public void reactToStrongHit() {
        onHit(null, null, (byte) this.direction, (byte) 2);
    }

    /** The hit reaction of a unit with art; a plain unit has none. */
    public void onHit(Character target, DamageNumbers numbers, byte direction, byte intensity) {
    }
}
