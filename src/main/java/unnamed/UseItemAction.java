package unnamed;

/**
 * Sends itemIndex cast to a byte, so values above 127 wrap negative.
 */
final class UseItemAction implements Action {

	UseItemAction(PanelScreen screen, Character actor,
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
