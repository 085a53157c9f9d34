package unnamed;

/**
 * Sends the id of the selected actor. selectedActor must be a CombatUnit, or the cast
 * throws.
 */
final class SendSelectedAction implements Action {

	SendSelectedAction(BattleManager battleManager) {
		this.battleManager = battleManager;
	}

	public final void execute() {
		ServerSender.getInstance().sendSelectUnit(
				((CombatUnit) this.battleManager.selectedActor).actorId);
	}

	private BattleManager battleManager;
}
