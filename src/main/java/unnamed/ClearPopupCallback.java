/*
 * Closes the manager's current popup, empties its items and sets its title and selection to null
 * through UIManager's static accessors.
 */
package unnamed;

final class ClearPopupCallback implements Action {
   private UIManager owner;

   ClearPopupCallback(UIManager owner) {
      this.owner = owner;
   }

   public final void execute() {
      UIManager.getPopups(this.owner).closePopup();
      this.owner.items.removeAllElements();
      UIManager.setTitle(this.owner, null);
      UIManager.setSelection(this.owner, null);
   }
}
