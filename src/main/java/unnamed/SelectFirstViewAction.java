/*
 * Sets BattleManager.currentView to firstView and opens it at the game screen anchor with its
 * mode.
 */
package unnamed;

final class SelectFirstViewAction implements Action {
    public final void execute() {
        (BattleManager.currentView = BattleManager.firstView).open(GameState.gameScreen.anchorX, GameState.gameScreen.anchorY, BattleManager.firstView.mode);
    }
}
