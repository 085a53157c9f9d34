package unnamed;

/**
 * Makes thirdView current and opens it at the popup anchor in its mode.
 */
final class SelectThirdViewAction implements Action {
    public final void execute() {
        (BattleManager.currentView = BattleManager.thirdView).open(GameState.popup.anchorX, GameState.popup.anchorY, BattleManager.thirdView.mode);
    }
}
