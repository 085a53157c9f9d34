package unnamed;

import java.util.Vector;

/**
 * One key of the skill bar (ItemBox.slots): a skill, cast at the target or, when self is set,
 * on the player; or an item that is used.
 */
public final class ShortcutSlot {
    /**
     * -1 means no skill. use tries item first, then self, then skill.
     */
    public byte skill = -1;
    public boolean self;
    /**
     * -1 means no item; any item of 0 or more takes precedence over the skill.
     */
    public short item = -1;

    public final void assignSkill(int skill, boolean self) {
        // The cast keeps only the low 8 bits of skill.
        this.skill = (byte) skill;
        this.self = self;
        this.item = -1;
    }

    public final void assignItem(int item) {
        this.item = (short) item;
        // self is left as it was; use never reads it while an item is set.
        this.skill = -1;
    }

    /** The key was pressed on the game screen. */
    final void use(BattleManager screen) {
        if (this.item >= 0) {
            ServerSender.getInstance().sendByteCmd22(this.item);
        } else if (this.self) {
            Vector targets = new Vector();
            targets.addElement(screen.player);
            screen.skillController.castSkill(this.skill, targets);
        } else if (this.skill >= 0) {
            screen.useSkill(this.skill);
        }
    }
}
