package unnamed;

import java.util.Vector;

public class kim_menu_mapphim3 implements Action {
   public int level;
   public static int menuState = 2;
   public static int menuCounter = 0;

   public kim_menu_mapphim3(int level) {
      this.level = level;
   }

   @Override
   public void execute() {
      if (this.level == 2) {
         this.showMenu();
      } else if (this.level == 3) {
         this.toggleRotation();
      } else if (this.level == 4) {
         this.openPhraseForm();
      } else {
         (new SubMenuAction(1)).execute();
         GameState.menu.selectedIndex = this.level;
      }

   }

   public void showMenu() {
      Vector<Button> buttons = new Vector<>();
      buttons.addElement(new Button(kim_menu_mapphim1.isRotating ? "Tắt" : "Bật", new kim_menu_mapphim3(3)));
      buttons.addElement(new Button("Nội dung", new kim_menu_mapphim3(4)));
      GameState.menu.setItems(buttons, 3);
   }

   public void toggleRotation() {
      kim_menu_mapphim1.isRotating = !kim_menu_mapphim1.isRotating;
   }

   public void openPhraseForm() {
      kim_menu_mapphim1.phraseForm.show();
   }
}
