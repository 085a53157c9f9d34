/*
 * Action that calls reload() on the number input screen it holds.
 */
package unnamed;

final class RefreshCallback implements Action {
   private NumberInputScreen owner;

   RefreshCallback(NumberInputScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.reload();
   }
}
