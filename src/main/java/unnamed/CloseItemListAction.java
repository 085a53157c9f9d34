/*
 * Hides the item list by clearing its visible flag; nothing else about the popup changes.
 */
package unnamed;

/**
 * Closes the list.
 */
final class CloseItemListAction implements Action {
    private final ItemListPopup popup;

    CloseItemListAction(ItemListPopup popup) {
        this.popup = popup;
    }

    public final void execute() {
        this.popup.visible = false;
    }
}
