/*
 * Cancels an item-use confirmation by clearing the confirming flag, zeroing the chosen amount and
 * calling GameState.refresh().
 */
package unnamed;

final class CancelResetCallback implements Action {
   private ItemUseMenu owner;

   CancelResetCallback(ItemUseMenu owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.confirming = false;
      this.owner.amount = 0;
      GameState.refresh();
   }
}
