package unnamed;

final class ResetAndClosePopupAction implements Action {

    ResetAndClosePopupAction(BattleManager battleManager) {
    }

    public final void execute() {
        GameState.resetGame();
        GameState.gameScreen.close();
        ServerConnection.getInstance().close();
        GameStatus.setStatus(0, null);
        ScreenManager.getInstance().closePopup();
    }
}
