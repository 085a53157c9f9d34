package unnamed;

public class kim_bomhp extends Thread implements Action {
   public static int state = 0;
   public static String[] stateLabels = new String[]{"OFF", "ON"};

   public static String getStatusText() {
      return "* Bơm HP: " + stateLabels[state];
   }

   @Override
   public final void execute() {
      ++state;
      if (state >= stateLabels.length) {
         state = 0;
      }

      GameState.menu.selectedIndex = 3;
      if (state == 1) {
         this.start();
      }

   }

   @Override
   public final void run() {
      HpPump.stage = 0;
      while (state != 0 && state < stateLabels.length) {
         switch (state) {
            case 1:
               if (GameState.gameScreen.player.hp < GameState.gameScreen.player.maxHp * 90 / 100) {
                  ServerSender.getInstance().sendByteCmd22(3);
                  sleep.pause(1L);
                  ServerSender.getInstance().sendByteCmd22(94);
                  sleep.pause(1L);
                  ServerSender.getInstance().sendByteCmd22(22);
                  sleep.pause(1L);
                  ServerSender.getInstance().sendByteCmd22(93);
                  sleep.pause(1L);
                  ServerSender.getInstance().sendByteCmd22(21);
                  sleep.pause(1L);
               }

               if (GameState.gameScreen.player.mp < GameState.gameScreen.player.maxMp * 80 / 100) {
                  ServerSender.getInstance().sendByteCmd22(6);
                  sleep.pause(1L);
                  ServerSender.getInstance().sendByteCmd22(96);
                  sleep.pause(1L);
                  ServerSender.getInstance().sendByteCmd22(24);
                  sleep.pause(1L);
                  ServerSender.getInstance().sendByteCmd22(95);
                  sleep.pause(1L);
                  ServerSender.getInstance().sendByteCmd22(23);
                  sleep.pause(1L);
               }

               try {
                  Thread.sleep(1L);
               } catch (Exception e) {
               }
               break;
            default:
               break;
         }
      }

   }
}
