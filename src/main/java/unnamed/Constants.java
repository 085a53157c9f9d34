package unnamed;

/**
 * Values the mod features share: the item that EnergyTransfer moves, chosen in its form, and the
 * length of a pet's row in PetData.matrix.
 */
public final class Constants {
    /**
     * EnergyTransferForm's Lưu stores its chosen item here.
     */
    public static InventoryItem item;
    public static short petSize = 2;
}
