package unnamed;

/**
 * Sends option cast to a byte, so values above 127 wrap negative.
 */
final class UseItemAction implements Action {

	UseItemAction(PanelScreen screen, Character actor,
			int option) {
		this.actor = actor;
		this.option = option;
	}

	public final void execute() {
		ServerSender
				.getInstance()
				.sendFixedAction(
						this.actor.actorId,
						(byte) 0,
						(byte) this.option,
						(short) 0);
	}

	private final Character actor;
	private final int option;
}
