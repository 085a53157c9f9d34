package unnamed;

/**
 * One character of the account, as the character list shows it.
 */
public final class CharacterInfo {
    /**
     * The id that EnterMapAction and DeleteCharacterAction send to the server.
     */
    public int characterId;
    public String name;
    public short level;
}
