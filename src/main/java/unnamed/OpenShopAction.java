/*
 * Sends sendCmd62Four with argument 2, then calls refresh on the screen container's content.
 */
package unnamed;

final class OpenShopAction implements Action {

	OpenShopAction(PanelScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		ServerSender.getInstance().sendCmd62Four(2);
		this.screen.container.content.refresh();
	}

	private PanelScreen screen;

}
