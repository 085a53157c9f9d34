package unnamed;

/**
 * Warns when no material has been placed. Otherwise it consumes the material only once, because
 * setting done blocks later runs.
 */
final class CraftMaterialAction implements Action {
    private PopupScreen2 material;
    CraftMaterialAction(PopupScreen2 material) { this.material = material; }
    public final void execute() {
        if (!PopupScreen2.hasMaterial(this.material)) {
            GameState.showMessage("Bạn chưa bỏ nguyên liệu vào ô!");
        } else if (PopupScreen2.hasMaterial(this.material) && !this.material.done) {
            PopupScreen2.consumeMaterial(this.material);
            this.material.confirmed = true;
            this.material.done = true;
        }
    }
}
