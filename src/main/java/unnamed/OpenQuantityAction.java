package unnamed;

final class OpenQuantityAction implements Action {

    // ===== FIELDS =====
    private final int maxAmount;

    // ===== CONSTRUCTOR =====
    OpenQuantityAction(PanelScreen panel, int maxAmount) {

        this.maxAmount = maxAmount;
    }

    // ===== LOGIC =====
    public final void execute() {

        GameState.textInput.open("Số lượng", new PanelQuantityAction(this, maxAmount), 3, 10, true);
        GameState.activeDialog = GameState.textInput;
    }
}
