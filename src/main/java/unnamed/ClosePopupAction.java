package unnamed;

final class ClosePopupAction
implements Action {
    private PopupScreen popup;

    ClosePopupAction(PopupScreen popup) {
        this.popup = popup;
    }

    /**
     * getDialog must run before setDialog clears the reference. Entries are emptied in between.
     */
    public final void execute() {
        PopupScreen.getDialog(this.popup).closePopup();
        this.popup.entries.removeAllElements();
        PopupScreen.setDialog(this.popup, null);
    }
}
