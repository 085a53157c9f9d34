/*
 * Handles the craft press: with no material in the popup it shows a message; otherwise it consumes
 * the material once and marks the popup confirmed and done.
 */
package unnamed;

final class CraftMaterialAction implements Action {
    private GemCraftPopup popup;
    CraftMaterialAction(GemCraftPopup popup) { this.popup = popup; }
    public final void execute() {
        if (!GemCraftPopup.hasMaterial(this.popup)) {
            GameState.showMessage("Bạn chưa bỏ nguyên liệu vào ô!");
        } else if (GemCraftPopup.hasMaterial(this.popup) && !this.popup.done) {
            GemCraftPopup.consumeMaterial(this.popup);
            this.popup.confirmed = true;
            this.popup.done = true;
        }
    }
}
