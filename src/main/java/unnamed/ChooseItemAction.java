package unnamed;

/**
 * Runs the chosen row's action. The list closes unless that action showed another one.
 */
final class ChooseItemAction implements Action {
    private final ItemListPopup popup;

    ChooseItemAction(ItemListPopup popup) {
        this.popup = popup;
    }

    public final void execute() {
        if (this.popup.selectedIndex < 0) {
            return;
        }
        java.util.Vector shown = this.popup.items;
        ((Button) shown.elementAt(this.popup.selectedIndex)).action.execute();
        if (this.popup.items == shown) {
            this.popup.visible = false;
        }
    }
}
