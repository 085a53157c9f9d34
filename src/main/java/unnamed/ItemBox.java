package unnamed;

import java.util.Vector;

/**
 * The party list: PartyMember elements, the party first. And the skill bar: for each set, the
 * slots of keys 1, 3, 5, 7 and 9, holding the skills those keys cast until others are assigned.
 */
final class ItemBox {
    static Vector members = new Vector();
    /**
     * 3 sets of 5 slots.
     */
    static ShortcutSlot[][] slots = new ShortcutSlot[3][5];

    static {
        for (int set = 0; set < slots.length; set++) {
            for (int i = 0; i < slots[set].length; i++) {
                slots[set][i] = new ShortcutSlot();
                // Slot i takes KEY_SKILLS[2i+1], so slots 0..4 read indices 1, 3, 5, 7 and 9.
                slots[set][i].assignSkill(BattleManager.KEY_SKILLS[2 * i + 1], false);
            }
        }
    }

    /** A row already listed (by id, as another invite lists the party again) is replaced. */
    static void add(PartyMember member) {
        // A replaced row keeps its place in the list; a new one goes last.
        for (int i = 0; i < members.size(); i++) {
            if (((PartyMember) members.elementAt(i)).id == member.id) {
                members.setElementAt(member, i);
                return;
            }
        }
        members.addElement(member);
    }
}
