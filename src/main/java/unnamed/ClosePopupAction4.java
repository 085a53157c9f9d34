package unnamed;

final class ClosePopupAction4 implements Action {

    ClosePopupAction4(BattleManager battleManager) {
    }

    public final void execute() {
        GameState.activeDialog = null;
        ScreenManager.getInstance().closePopup();
        ServerConnection.getInstance().close();
    }
}
