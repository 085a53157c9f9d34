/*
 * Action that calls reload on the PanelScreen it was built with.
 */
package unnamed;

final class ReloadAction implements Action {

	ReloadAction(PanelScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		this.screen.reload();
	}

	private PanelScreen screen;
}
