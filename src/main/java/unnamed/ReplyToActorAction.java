package unnamed;

/**
 * Replies -1 to the selected actor by its id, then closes the dialog.
 */
final class ReplyToActorAction implements Action {

	ReplyToActorAction(BattleManager battleManager) {
		this.battleManager = battleManager;
	}

	public final void execute() {
		// Reads the actor selected when pressed, not when this action was built.
		ServerSender.getInstance().sendShortByteStringByte(this.battleManager.selectedActor.actorId, (byte) -1, "", 1);
		GameState.activeDialog = null;
	}

	private BattleManager battleManager;

}
