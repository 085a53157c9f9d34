package unnamed;

public final class kim_menu extends Thread implements Action {
   public static int state = 0;
   public static String[] menuLabels = new String[]{"PK", "UP", "Làm Đồ"};

   public static String getMenuLabel() {
      return "Menu: " + menuLabels[state];
   }

   @Override
   public final void execute() {
      ++state;
      if (state >= menuLabels.length) {
         state = 0;
      }

      GameState.menu.selectedIndex = 3;
      if (state == 1) {
         this.start();
      }

   }

   @Override
   public final void run() {
   }
}
