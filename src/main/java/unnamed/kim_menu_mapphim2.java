package unnamed;

import java.util.Vector;

public class kim_menu_mapphim2 extends Thread {
   public int mapIndex = 0;
   public Vector mapQueue = new Vector<>();

   public void run() {
      while(true) {
         if (kim_menu_mapphim1.isRotating) {
            this.rotateMap();
         }

         kim_menu_mapphim1.sleepMillis(1L);
      }
   }

   public void rotateMap() {
      ++this.mapIndex;
      this.mapIndex %= kim_menu_mapphim4.phimKeys.length;
      BattleManager.showOverheadText(GameState.gameScreen.player, kim_menu_mapphim4.phimKeys[this.mapIndex], 100);
      ServerSender.getInstance().sendStringMessage(kim_menu_mapphim4.phimKeys[this.mapIndex]);
      kim_menu_mapphim1.sleepMillis(3000L);
   }
}
