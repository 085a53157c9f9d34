package unnamed;

final class OpenQuantityAction implements Action {

    // ===== FIELDS =====
    private final int chances;

    // ===== CONSTRUCTOR =====
    OpenQuantityAction(PanelScreen panel, int chances) {

        this.chances = chances;
    }

    // ===== LOGIC =====
    public final void execute() {

        GameState.textInput.open("Số lượng", new PanelQuantityAction(this, chances), 3, 10, true);
        GameState.activeDialog = GameState.textInput;
    }
}
