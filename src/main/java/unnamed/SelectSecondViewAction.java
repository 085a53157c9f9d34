/*
 * Sets BattleManager.currentView to secondView and opens it at the game screen anchor with its
 * mode.
 */
package unnamed;

final class SelectSecondViewAction implements Action {
    public final void execute() {
        (BattleManager.currentView = BattleManager.secondView).open(GameState.gameScreen.anchorX, GameState.gameScreen.anchorY, BattleManager.secondView.mode);
    }
}
