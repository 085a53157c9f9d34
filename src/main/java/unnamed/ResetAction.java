/*
 * Sets the input screen's player id to the current player's actor id.
 */
package unnamed;

final class ResetAction implements Action {

	private NumberInputScreen owner;

	ResetAction(NumberInputScreen screen) {
		owner = screen;
	}

	public final void execute() {
		NumberInputScreen.setPlayerId(owner, GameState.gameScreen.player.actorId);
	}
}
