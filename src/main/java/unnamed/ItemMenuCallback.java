package unnamed;

import java.util.Vector;

final class ItemMenuCallback implements Action {
   final GemCraftPopup owner;

   ItemMenuCallback(GemCraftPopup owner) {
      this.owner = owner;
   }

   /**
    * The info button is left out when GameState.hideInfo is set. activeDialog is cleared after the
    * menu is shown.
    */
   public final void execute() {
      Vector items;
      (items = new Vector()).addElement(new Button("Bỏ vào", new PutInCallback(this)));
      if(!GameState.hideInfo) {
         items.addElement(new Button("Thông tin", new InfoCallback(this)));
      }

      GameState.menu.setItems(items, 3);
      GameState.activeDialog = null;
   }
}
