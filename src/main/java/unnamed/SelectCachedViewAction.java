/*
 * Makes the stored ItemUseMenu BattleManager's current view and opens it at the game screen's
 * anchor in the menu's own mode.
 */
package unnamed;

final class SelectCachedViewAction implements Action {
    private final ItemUseMenu view;
    SelectCachedViewAction(ItemUseMenu view) { this.view = view; }
    public final void execute() {
        (BattleManager.currentView = this.view).open(GameState.gameScreen.anchorX, GameState.gameScreen.anchorY, this.view.mode);
    }
}
