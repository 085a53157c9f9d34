package unnamed;

/**
 * A bag item offered on the spin screen; type 1 is a spin ticket.
 */
public final class SpinItem {
    /**
     * Type 1 is drawn in the alt font on the spin screen.
     */
    public byte type;
    public byte itemType;
    public int itemIndex;
    public String name;
}
