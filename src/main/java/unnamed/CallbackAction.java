/*
 * Action whose execute passes the stored screen to PanelScreen.showOptions.
 */
package unnamed;

final class CallbackAction implements Action {

	CallbackAction(PanelScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		PanelScreen.showOptions(this.screen);
	}

	private PanelScreen screen;
}
