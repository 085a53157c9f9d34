package unnamed;

/**
 * Names of the options 43..57, which differ by character class: [class][id - 43].
 */
public final class SkillManager {
    /**
     * Empty until filled. Index [class][id - 43], e.g. option 45 is column 2.
     */
    public static String[][] optionNames = new String[0][];
}
