/*
 * Builds a fresh menu by letting the owner fill an empty Vector, then hands it to GameState.menu
 * with 0 as the second argument.
 */
package unnamed;

import java.util.Vector;

final class ListMenuCallback implements Action {
   private NumberInputScreen owner;

   ListMenuCallback(NumberInputScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      Vector items = new Vector();
      this.owner.fillMenu(items);
      GameState.menu.setItems(items, 0);
   }
}
