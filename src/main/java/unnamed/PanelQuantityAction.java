package unnamed;

/**
 * OK of the use quantity: from 1 to chances, the first use menu asks to confirm that many.
 */
final class PanelQuantityAction implements Action {
    private final int chances;

    PanelQuantityAction(OpenQuantityAction parent, int chances) {
        this.chances = chances;
    }

    public final void execute() {
        int amount = GameState.textInput.getNumber();
        if (amount < 1 || amount > this.chances) {
            GameState.showMessage("Số lượng từ 1 đến " + this.chances);
            return;
        }
        GameState.clearInput();
        BattleManager.firstView.amount = amount;
        new SelectFirstViewAction().execute();
        BattleManager.firstView.confirming = true;
    }
}
