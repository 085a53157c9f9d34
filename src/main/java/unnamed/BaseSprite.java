package unnamed;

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
    /** A trade or another request of this player is open. */
    public boolean tradeOpen;
    public boolean requestPending;
}
