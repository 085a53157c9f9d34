package unnamed;

/**
 * A row of the party list: the party itself, then each member, as the invite carries them.
 */
final class PartyMember {
    /**
     * On the first row this is the party's id, not a member's.
     */
    final short id;
    final String name;
    final int type;
    final int level;

    PartyMember(short id, String name, int type, int level) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.level = level;
    }
}
