package unnamed;

/**
 * An item option's template: its name, its colour (1 highlighted) and how its value reads
 * (0 plain, 1 percent, 2 percent in tenths).
 */
public final class OptionInfo {
    public String name;
    public byte color;
    /**
     * Chooses how the value reads: with 2, a stored 25 reads as 2.5 percent.
     */
    public byte valueType;
}
