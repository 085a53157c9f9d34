/*
 * Closes the active dialog by clearing GameState.activeDialog; the constructor argument is not
 * kept.
 */
package unnamed;

final class ClearPopupAction implements Action {

	ClearPopupAction(BattleManager battleManager) {
	}

	public final void execute() {
		GameState.activeDialog = null;
	}
}
