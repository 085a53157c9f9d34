package unnamed;

/**
 * Warns when no material has been placed. Otherwise it consumes the material only once, because
 * setting done blocks later runs.
 */
final class CraftMaterialAction implements Action {
    private GemCraftPopup material;
    CraftMaterialAction(GemCraftPopup material) { this.material = material; }
    public final void execute() {
        if (!GemCraftPopup.hasMaterial(this.material)) {
            GameState.showMessage("Bạn chưa bỏ nguyên liệu vào ô!");
        } else if (GemCraftPopup.hasMaterial(this.material) && !this.material.done) {
            GemCraftPopup.consumeMaterial(this.material);
            this.material.confirmed = true;
            this.material.done = true;
        }
    }
}
