package unnamed;

final class CancelAction implements Action {

    CancelAction(Action reloadPanel) {
    }

    public final void execute() {

        GameState.gameScreen.requests.cancel(GameState.gameScreen.player.actorId);
        GameState.gameScreen.player.requestPending = false;
        GameState.activeDialog = null;
    }
}
