package unnamed;

/**
 * Closes the active dialog and the popup, then the server connection.
 */
final class CloseAndDisconnectAction implements Action {

    CloseAndDisconnectAction(BattleManager battleManager) {
    }

    public final void execute() {
        GameState.activeDialog = null;
        ScreenManager.getInstance().closePopup();
        ServerConnection.getInstance().close();
    }
}
