/*
 * Action that calls refresh on the PanelScreen it was built with.
 */
package unnamed;

final class RefreshAction implements Action {

	RefreshAction(PanelScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		this.screen.refresh();
	}

	private PanelScreen screen;
}
