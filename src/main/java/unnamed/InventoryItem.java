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
    public boolean isItemDrop;
    public String description;
    public short quantity;
    public short posX;
    public short posY;
}
