/*
 * Drives the popup's button in two presses. While awaitingConfirm is set, it shows pendingText as
 * the result, clears lines to one empty string and relabels the button for mode 5 or 6. Once that
 * flag is cleared, the next press refreshes the owner and closes the popup.
 */
package unnamed;

final class PopupResultHandler implements Action {
   private GemCraftPopup owner;

   PopupResultHandler(GemCraftPopup owner) {
      this.owner = owner;
   }

   public final void execute() {
      if(this.owner.awaitingConfirm) {
         this.owner.awaitingConfirm = false;
         this.owner.resultText = this.owner.pendingText;
         this.owner.content.refresh();
         this.owner.lines = new String[]{""};
         if(this.owner.mode == 5) {
            this.owner.buttonText = this.owner.craftText;
         } else if(this.owner.mode == 6) {
            this.owner.buttonText = this.owner.splitText;
         }
      } else {
         this.owner.refresh();
         this.owner.popups.closePopup();
      }

   }
}
