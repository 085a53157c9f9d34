/*
 * Action that calls SpinScreen's static exit when executed.
 */
package unnamed;

final class ExitSpinAction implements Action {

	private SpinScreen owner;

	ExitSpinAction(SpinScreen screen) {
		owner = screen;
	}

	public final void execute() {
		SpinScreen.exit();
	}
}
