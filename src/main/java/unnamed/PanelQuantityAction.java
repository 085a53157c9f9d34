package unnamed;

/**
 * OK of the use quantity: from 1 to maxAmount, the first use menu asks to confirm that many.
 */
final class PanelQuantityAction implements Action {
    private final int maxAmount;

    PanelQuantityAction(OpenQuantityAction parent, int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public final void execute() {
        int amount = GameState.textInput.getNumber();
        // Out of range keeps the input open so the number can be corrected.
        if (amount < 1 || amount > this.maxAmount) {
            GameState.showMessage("Số lượng từ 1 đến " + this.maxAmount);
            return;
        }
        GameState.clearInput();
        BattleManager.firstView.amount = amount;
        new SelectFirstViewAction().execute();
        // Set only after the selection runs, so it has the last word on the confirm state.
        BattleManager.firstView.confirming = true;
    }
}
