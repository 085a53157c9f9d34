package unnamed;

final class ClearPopupCallback implements Action {
   private MenuController owner;

   ClearPopupCallback(MenuController owner) {
      this.owner = owner;
   }

   /**
    * Closes the popup first, then empties items and clears the title and selection so the
    * controller starts empty.
    */
   public final void execute() {
      MenuController.getPopups(this.owner).closePopup();
      this.owner.items.removeAllElements();
      MenuController.setTitle(this.owner, (String)null);
      MenuController.setSelection(this.owner, (MenuSelection)null);
   }
}
