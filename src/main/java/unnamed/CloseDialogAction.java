/*
 * Runs the session UI's close button action, then clears pending input through
 * GameState.clearInput().
 */
package unnamed;

final class CloseDialogAction implements Action {
    private GameSession owner;
    CloseDialogAction(GameSession owner) { this.owner = owner; }
    public final void execute() {
        GameSession gameSession = this.owner;
        gameSession.ui.closeButton.action.execute();
        GameState.clearInput();
    }
}
