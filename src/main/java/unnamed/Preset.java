package unnamed;

/**
 * A look a new character can start with.
 */
public final class Preset {
    public int id;
    /**
     * Shown as the row's label in PresetPopup.
     */
    public String name;
    public short head;
    public short body;
    public short legs;
}
