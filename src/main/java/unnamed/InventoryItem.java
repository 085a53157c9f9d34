package unnamed;

/**
 * An item in the bag.
 */
public final class InventoryItem {
    public short itemId;
    public short templateId;
    public byte type;
    public int loai;
    public byte lockState;
    /** 1: the item can be ground (kim_upbot). */
    public byte isItemDrop;
    public String description;
    public short quantity;
    public short posX;
    public short posY;
    public short iconId;
}
