/*
 * Cleans up the owning spin screen, then closes its manager's popup.
 */
package unnamed;

final class CloseSpinAction implements Action {

	private SpinScreen owner;

	CloseSpinAction(SpinScreen screen) {
		owner = screen;
	}

	public final void execute() {
		owner.cleanup();
		owner.manager.closePopup();
	}
}
