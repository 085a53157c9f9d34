package unnamed;

/**
 * The account's characters and the chosen one.
 */
public final class CharacterList {
    public CharacterInfo[] characters;
    /**
     * Index into characters; CharacterListScreen wraps it around at both ends.
     */
    public int selectedIndex;
}
