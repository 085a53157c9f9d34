/*
 * Cancels an item-use confirmation: it clears confirming, resets amount to zero and then calls
 * GameState.refresh().
 */
package unnamed;

final class CancelResetCallbackAlt implements Action {
   private ItemUseMenu owner;

   CancelResetCallbackAlt(ItemUseMenu owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.confirming = false;
      this.owner.amount = 0;
      GameState.refresh();
   }
}
