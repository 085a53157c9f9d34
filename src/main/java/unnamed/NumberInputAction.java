/*
 * Parses the shared text field as an integer into the owning input screen's amount, clearing the
 * input either way and showing an error message if parsing fails.
 */
package unnamed;

final class NumberInputAction implements Action {

	private NumberInputScreen owner;

	NumberInputAction(NumberInputScreen screen) {
		owner = screen;
	}

	public final void execute() {
		try {
			String numStr = GameState.textInput.textField.getText();
			NumberInputScreen.setAmount(owner, Integer.parseInt(numStr));
			GameState.clearInput();

			// Zero counts as accepted, while a negative value shows a message and resets the
			// amount to 0.
			if (NumberInputScreen.getAmount(owner) >= 0) {
				return;
			}
			GameState.showMessage("Nhập sai,vui lòng chỉ nhập số lớn hơn 0 ");
			NumberInputScreen.setAmount(owner, 0);
		} catch (Exception e) {
			GameState.clearInput();
			GameState.showMessage("Nhập sai,vui lòng chỉ nhập số");
		}
	}
}
