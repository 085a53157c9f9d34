/*
 * Sends a reset command, closes any popup, switches to the battle manager's previousScreen, then
 * clears the static actionPending and dialogPending flags shared through BattleManager.
 */
package unnamed;

final class ResetUiAction implements Action {

	ResetUiAction(BattleManager battleManager) {
		this.battleManager = battleManager;
	}

	public final void execute() {
		ServerSender.getInstance().sendNeg76Reset();
		ScreenManager.getInstance().closePopup();
		ScreenManager.getInstance().switchScreen(this.battleManager.previousScreen, 0, 0);
		BattleManager.actionPending = false;
		BattleManager.dialogPending = false;
	}

	private BattleManager battleManager;

}
