package unnamed;

import java.util.Vector;

public class kim_menu_mapphim2 extends Thread {
   public int phraseIndex = 0;
   public Vector mapQueue = new Vector<>();

   public void run() {
      while(true) {
         if (kim_menu_mapphim1.isRotating) {
            this.sendNextPhrase();
         }

         kim_menu_mapphim1.sleepMillis(1L);
      }
   }

   public void sendNextPhrase() {
      ++this.phraseIndex;
      this.phraseIndex %= kim_menu_mapphim4.phimKeys.length;
      BattleManager.showOverheadText(GameState.gameScreen.player, kim_menu_mapphim4.phimKeys[this.phraseIndex], 100);
      ServerSender.getInstance().sendStringMessage(kim_menu_mapphim4.phimKeys[this.phraseIndex]);
      kim_menu_mapphim1.sleepMillis(3000L);
   }
}
