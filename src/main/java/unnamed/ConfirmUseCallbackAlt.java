/*
 * Sends the owner's itemIndex and amount as a use request, clears the confirming flag and calls
 * GameState.refresh().
 */
package unnamed;

final class ConfirmUseCallbackAlt implements Action {
   private ItemUseMenu owner;

   ConfirmUseCallbackAlt(ItemUseMenu owner) {
      this.owner = owner;
   }

   public final void execute() {
      ServerSender.getInstance().sendByteShortByteNeg64(0, this.owner.itemIndex, this.owner.amount);
      this.owner.confirming = false;
      GameState.refresh();
   }
}
