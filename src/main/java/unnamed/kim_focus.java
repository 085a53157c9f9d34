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
      GameState.menu.mode = 3;
      if (state == 1) {
         this.start();
      }

   }

   @Override
   public final void run() {
      while(state != 0 && state < targetLabels.length) {
         switch (state) {
            case 1:
               if (GameState.battle.target != null && GameState.battle.target.isDameAoe == 0 && GameState.battle.target.isDameAoe != 3 && GameState.battle.target.isDameAoe != 4 && GameState.battle.target.isDameAoe == 7) {
                  GameState.battle.performAttack(true);
               }
               break;
            case 2:
               if (GameState.battle.target == null) {
                  GameState.battle.performAttack(true);
               } else if (!ReservedNameChecker.isGoldOrPurpleFighterName(GameState.battle.target.getName())) {
                  GameState.battle.performAttack(true);
               }
         }

         try {
            Thread.sleep(30L);
         } catch (Exception e) {
         }
      }

   }
}
