package unnamed;

/**
 * Sends itemIndex cast to a byte as the actor command. The screen argument is unused.
 */
final class UseSkillAction implements Action {

	UseSkillAction(PanelScreen screen, Character actor,
			int itemIndex) {
		this.actor = actor;
		this.itemIndex = itemIndex;
	}

	public final void execute() {
		ServerSender
				.getInstance()
				.sendFixedAction(
						this.actor.actorId,
						(byte) 0,
						(byte) this.itemIndex,
						(short) 0);
	}

	private final Character actor;
	private final int itemIndex;
}
