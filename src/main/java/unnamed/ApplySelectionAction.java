/*
 * Action whose execute passes the stored screen to PanelScreen.applySelection.
 */
package unnamed;

final class ApplySelectionAction implements Action {

	ApplySelectionAction(PanelScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		PanelScreen.applySelection(this.screen);
	}

	private PanelScreen screen;
}
