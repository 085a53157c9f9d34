package unnamed;

/**
 * Dismisses the active dialog. The BattleManager argument is ignored.
 */
final class ClosePopupAction2 implements Action {

	ClosePopupAction2(BattleManager battleManager) {
	}

	public final void execute() {
		GameState.activeDialog = null;
	}
}
