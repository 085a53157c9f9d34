package unnamed;

import java.util.HashSet;

public final class kim_liaquai extends Thread implements Action {
   public static int state = 0;
   public static String[] modeLabels = new String[]{"OFF", "Quái", "Trứng", "Tiêu"};

   public static String getModeLabel() {
      return "* Lia: " + modeLabels[state];
   }

   @Override
   public final void execute() {
      ++state;
      if (state >= modeLabels.length) {
         state = 0;
      }

      if (state > 0) {
         this.start();
      }

      GameState.menu.selectedIndex = 1;
   }

   @Override
   public final void run() {
      try {
         while(state != 0 && state < modeLabels.length) {
            switch (state) {
               case 1:
                  this.liaQuai(GameState.gameScreen);
                  Thread.sleep(300L);
                  break;
               case 2:
                  this.liaTrung(GameState.gameScreen);
                  Thread.sleep(300L);
                  break;
               case 3:
                  this.chitieu(GameState.gameScreen);
                  Thread.sleep(300L);
            }
         }
      } catch (Exception e) {
      }
   }

   public void liaQuai(BattleManager battle) {
      if (battle.actors.isEmpty()) {
         return;
      }
      int i = (int)(Math.random() * battle.actors.size());
      Character unit = (Character)battle.actors.elementAt(i);
      if (unit.isMonster()) {
         battle.target = unit;
      }
   }

   public void liaTrung(BattleManager battle) {
      for(int i = 0; i < battle.actors.size(); ++i) {
         Character unit = (Character)battle.actors.elementAt(i);
         if (isEggMonster(unit.getName())) {
            battle.target = unit;
            battle.player.idX = battle.target.idX;
            battle.player.idY = battle.target.idY;
            battle.sendCommand((byte)8);
            return;
         }
      }

      // no egg nearby, fall back to a random monster
      this.liaQuai(battle);
   }

   public void chitieu(BattleManager battle) {
      for(int i = 0; i < battle.actors.size(); ++i) {
         Character unit = (Character)battle.actors.elementAt(i);
         if (tieu(unit.getName())) {
            battle.target = unit;
            battle.player.idX = battle.target.idX;
            battle.player.idY = battle.target.idY;
            battle.sendCommand((byte)8);
            return;
         }
      }

   }

   public static boolean isEggMonster(String name) {
      HashSet<String> eggSet = new HashSet<>();
      eggSet.add("trứngyêutinh");
      eggSet.add("trứngđạibàng");
      eggSet.add("trứngrồng");
      eggSet.add("trứngcú");
      eggSet.add("trứngdơi");
      return eggSet.contains(name.toLowerCase().replaceAll("\\s", ""));
   }

   public static boolean tieu(String name) {
      HashSet<String> tieuSet = new HashSet<>();
      tieuSet.add("ngựacanhantím");
      return tieuSet.contains(name.toLowerCase().replaceAll("\\s", ""));
   }
}
