/*
 * Sets BattleManager.currentView to thirdView and opens it at the game screen anchor with its
 * mode.
 */
package unnamed;

final class SelectThirdViewAction implements Action {
    public final void execute() {
        (BattleManager.currentView = BattleManager.thirdView).open(GameState.gameScreen.anchorX, GameState.gameScreen.anchorY, BattleManager.thirdView.mode);
    }
}
