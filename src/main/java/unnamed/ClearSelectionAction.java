/*
 * Action whose execute passes the stored screen to PanelScreen.clearSelection.
 */
package unnamed;

final class ClearSelectionAction implements Action {

	ClearSelectionAction(PanelScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		PanelScreen.clearSelection(this.screen);
	}

	private PanelScreen screen;
}
