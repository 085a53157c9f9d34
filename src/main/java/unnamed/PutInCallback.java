package unnamed;

/**
 * "Bỏ vào": puts one of the chosen gem into the craft materials.
 */
final class PutInCallback implements Action {
    private final ItemMenuCallback parent;

    PutInCallback(ItemMenuCallback parent) {
        this.parent = parent;
    }

    public final void execute() {
        GemCraftPopup popup = this.parent.owner;
        GemItem gem = popup.selectedGem();
        // With no gem chosen, nothing is put in.
        if (gem != null) {
            new EntryAddAction(popup.content, gem).execute();
        }
    }
}
