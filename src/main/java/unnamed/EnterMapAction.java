package unnamed;

/**
 * Shows a loading message, then sends mode 2 for the selected character.
 */
final class EnterMapAction implements Action {

	EnterMapAction(CharacterListScreen parent) {
		this.parent = parent;
	}

	public final void execute() {
		GameState.showLoading("Xin chờ..", true);
		// Sends the selected entry's id, not its index; selectedIndex must lie within characters.
		ServerSender
				.getInstance()
				.sendCharacterAction(this.parent.menu.characters[this.parent.menu.selectedIndex].characterId,
						2);
	}

	private CharacterListScreen parent;

}
