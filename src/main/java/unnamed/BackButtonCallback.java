/*
 * Back action for the number input screen: if a submenu is open it leaves it, otherwise it closes
 * the popup and resets the view.
 */
package unnamed;

final class BackButtonCallback implements Action {
   private NumberInputScreen owner;

   BackButtonCallback(NumberInputScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      if(this.owner.inSubMenu) {
         this.owner.inSubMenu = false;
         this.owner.leaveSubMenu();
      } else {
         this.owner.popups.closePopup();
         this.owner.resetView();
      }

   }
}
