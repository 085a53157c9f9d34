package unnamed;

/**
 * Asks the server to repair each item of a repair list.
 */
public final class RepairHelper {
    private final Suado list;

    public RepairHelper(Suado list) {
        this.list = list;
    }

    public final void autoSua() {
        for (int i = 0; i < this.list.items.size(); i++) {
            // One message per item, in list order; an empty list sends nothing.
            ServerSender.getInstance().sendRepairItem(((InventoryItem) this.list.items.elementAt(i)).itemId);
        }
    }
}
