/*
 * Confirms the selected spin item: an out-of-range index does nothing, an item of type 1 closes
 * the popup and switches the shared manager to mode 90, and any other type shows a prompt.
 */
package unnamed;

final class SpinConfirmAction implements Action {

	private SpinScreen owner;

	SpinConfirmAction(SpinScreen screen) {
		owner = screen;
	}

	public final void execute() {
		SpinItem item;

		if (SpinScreen.selectedIndex >= SpinScreen.items.size() || SpinScreen.selectedIndex < 0) {
			return;
		}
		item = (SpinItem) SpinScreen.items.elementAt(SpinScreen.selectedIndex);

		if (item.type == 1) {
			ScreenManager.getInstance().closePopup();
			// The singleton's parent, mode and active flag are set only after its popup is closed.
			ScreenManager.getInstance().parent = owner.manager;
			ScreenManager.getInstance().mode = 90;
			ScreenManager.getInstance().active = false;
		} else {
			GameState.showMessage("Vui lòng chọn 1 vật phẩm để quay số.");
		}
	}

}
