package unnamed;

/**
 * The chosen skill-bar layout, sent at login and with a new character.
 */
public final class SkillBar {
    public static int selectedIndex;
    /**
     * Starts with the single layout 0.
     */
    public static byte[] values = {0};
}
