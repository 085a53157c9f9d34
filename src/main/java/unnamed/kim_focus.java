package unnamed;

public final class kim_focus extends Thread implements Action {
   public static int state = 0;
   public static String[] targetLabels = new String[]{"OFF", "Người", "Tiêu"};

   @Override
   public final void execute() {
      ++state;
      if (state >= targetLabels.length) {
         state = 0;
      }

      MenuPremium.refreshMenu();
      GameState.menu.selectedIndex = 3;
      if (state == 1) {
         this.start();
      }

   }

   @Override
   public final void run() {
      while(state != 0 && state < targetLabels.length) {
         switch (state) {
            case 1:
               if (GameState.gameScreen.target != null && GameState.gameScreen.target.isDameAoe != 0 && GameState.gameScreen.target.isDameAoe != 3 && GameState.gameScreen.target.isDameAoe != 4 && GameState.gameScreen.target.isDameAoe != 7) {
                  GameState.gameScreen.performAttack(true);
               }
               break;
            case 2:
               if (GameState.gameScreen.target == null) {
                  GameState.gameScreen.performAttack(true);
               } else if (!ReservedNameChecker.isGoldOrPurpleFighterName(GameState.gameScreen.target.getName())) {
                  GameState.gameScreen.performAttack(true);
               }
         }

         try {
            Thread.sleep(30L);
         } catch (Exception e) {
         }
      }

   }
}
