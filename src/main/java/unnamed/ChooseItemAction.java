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
        // Nothing is chosen (below 0): the list stays open and nothing runs.
        if (this.popup.selectedIndex < 0) {
            return;
        }
        // Kept so that afterwards it is known whether the action put in another list of rows.
        java.util.Vector shown = this.popup.items;
        ((Button) shown.elementAt(this.popup.selectedIndex)).action.execute();
        // a toggle presses the right soft key to close the list, as it runs and again from its thread: the list
        // closes here, so no screen is to take those presses
        if (GameState.keyHit[13]) {
            GameState.rightKeyIgnored = true;
        }
        // The action showed another list, so that list stays open.
        if (this.popup.items == shown) {
            this.popup.visible = false;
        }
    }
}
