/*
 * Opens the shared text input with a sale-price prompt and a PriceInputAction bound to this
 * callback, then makes that input the active dialog.
 */
package unnamed;

final class OpenPriceInputCallback implements Action {
   final NumberInputScreen owner;

   OpenPriceInputCallback(NumberInputScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      GameState.textInput.open("Nhập giá bán", new PriceInputAction(this), 3, 10, true);
      GameState.activeDialog = GameState.textInput;
   }
}
