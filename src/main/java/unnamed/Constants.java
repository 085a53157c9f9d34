package unnamed;

/**
 * Values the mod features share: the item that EnergyTransfer moves and the bag index of the
 * item it moves with, and the length of a pet's row in PetData.matrix.
 */
public final class Constants {
    public static InventoryItem item;
    public static int itemIndex;
    public static short petSize = 2;
}
