package unnamed;

/**
 * Sends option cast to a byte as the actor command. The screen argument is unused.
 */
final class UseSkillAction implements Action {

	UseSkillAction(PanelScreen screen, PlayerCharacter actor,
			int option) {
		this.actor = actor;
		this.option = option;
	}

	public final void execute() {
		ServerSender
				.getInstance()
				.sendActorCommand(
						this.actor.nameActor,
						(byte) 0,
						(byte) this.option,
						(short) 0);
	}

	private final PlayerCharacter actor;
	private final int option;
}
