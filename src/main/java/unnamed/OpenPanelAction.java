package unnamed;

/**
 * Opens a panel over the current screen.
 */
final class OpenPanelAction implements Action {
    private final SettingsMenu panel;

    OpenPanelAction(SettingsMenu panel) {
        this.panel = panel;
    }

    public final void execute() {
        // The screen current now becomes the panel's openedOver, so closing it returns there.
        ScreenManager.getInstance().openPopup(this.panel);
    }
}
