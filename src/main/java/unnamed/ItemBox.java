package unnamed;

import java.util.Vector;

/**
 * The party list: PartyMember elements, the party first.
 */
final class ItemBox {
    static Vector members = new Vector();

    static void add(PartyMember member) {
        members.addElement(member);
    }
}
