package unnamed;

/**
 * The labels of a hit's type, shown over the target: 0 a plain hit has none, 2 a strong hit.
 */
public final class DamageNumbers {
    /**
     * Indexed by CombatUnit.hitType; the valid indexes are 0 to 2.
     */
    public static String[] labels = {"", "Né", "Chí mạng"};
}
