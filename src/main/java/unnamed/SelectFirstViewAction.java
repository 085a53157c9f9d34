package unnamed;

/**
 * Makes firstView current and opens it at the popup anchor in its mode.
 */
final class SelectFirstViewAction implements Action {
    public final void execute() {
        (BattleManager.currentView = BattleManager.firstView).open(GameState.popup.anchorX, GameState.popup.anchorY, BattleManager.firstView.mode);
    }
}
