package unnamed;

/**
 * A monster's actor.
 */
public class CombatUnit extends Character {
}
