/*
 * Action that calls close() on the number input screen it holds.
 */
package unnamed;

final class CloseShopCallback implements Action {
   private NumberInputScreen owner;

   CloseShopCallback(NumberInputScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.close();
   }
}
