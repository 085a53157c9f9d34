package unnamed;

/**
 * Sends the unitId of the selected object. selectedObject must be a CombatUnit, or the cast
 * throws.
 */
final class SendSelectedAction implements Action {

	SendSelectedAction(BattleManager battleManager) {
		this.battleManager = battleManager;
	}

	public final void execute() {
		ServerSender.getInstance().sendSelectUnit(
				((CombatUnit) this.battleManager.selectedObject).unitId);
	}

	private BattleManager battleManager;
}
