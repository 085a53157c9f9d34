/*
 * Shows a confirm prompt whose accept action, ConfirmUseSecondItemAction, sends byte 2.
 */
package unnamed;

final class PutFashionInChestConfirmAction implements Action {
    PutFashionInChestConfirmAction(ShopGrid owner) { }
    public final void execute() {
        GameState.showConfirm("Bạn muốn bỏ đồ thời trang vào rương không ?", new ConfirmUseSecondItemAction(this));
    }
}
