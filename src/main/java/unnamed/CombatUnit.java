package unnamed;

/**
 * A monster's actor.
 */
public class CombatUnit extends Character {
    /** The player's guild is disbanded (it can be restored). */
    public static boolean guildDisbanded;
}
