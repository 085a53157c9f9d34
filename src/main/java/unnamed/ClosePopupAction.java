package unnamed;

final class ClosePopupAction
implements Action {
    private PopupScreen popup;

    ClosePopupAction(PopupScreen popup) {
        this.popup = popup;
    }

    /**
     * getReturnScreen must run before setReturnScreen clears the reference. Entries are emptied in between.
     */
    public final void execute() {
        PopupScreen.getReturnScreen(this.popup).closePopup();
        this.popup.entries.removeAllElements();
        PopupScreen.setReturnScreen(this.popup, null);
    }
}
