package unnamed;

public final class kim_caythan extends Thread implements Action {
   public static int stateIndex = 0;
   public static String[] stateLabels = new String[]{"OFF", "ON"};

   public static String getStatusText() {
      return "* Thu Cây Thần: " + stateLabels[stateIndex];
   }

   @Override
   public final void execute() {
      ++stateIndex;
      if (stateIndex >= stateLabels.length) {
         stateIndex = 0;
      }

      GameState.menu.selectedIndex = 3;
      if (stateIndex == 1) {
         this.start();
      }

   }

   @Override
   public final void run() {
      while (stateIndex != 0 && stateIndex < stateLabels.length) {
         switch (stateIndex) {
            case 1:
               int count = 8;

               for (int i = 0; i < count; ++i) {
                  ServerSender.getInstance().sendTwoBytesNeg66(i, 2);
                  ServerSender.getInstance().sendTwoBytesNeg66(i, 3);
               }

               try {
                  Thread.sleep(900000L);
               } catch (Exception e) {
               }
               break;
            default:
               break;
         }
      }
   }
}
