package unnamed;

final class ResetAndClosePopupAction implements Action {

    ResetAndClosePopupAction(BattleManager battleManager) {
    }

    public final void execute() {
        GameState.resetGame();
        GameState.screen.close();
        ServerConnection.getInstance().close2();
        GameStatus.setStatus(0, null);
        PopupManager2.getInstance().closePopup();
    }
}
