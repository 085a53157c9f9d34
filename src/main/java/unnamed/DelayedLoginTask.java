/*
 * Runnable that waits half a second, then prepares login state, sends hello and the username,
 * password and client info, and finally clears BattleManager.loggingIn.
 */
package unnamed;

import game.GameMidlet;

final class DelayedLoginTask implements Runnable {
   private final String user;
   private final String password;

   DelayedLoginTask(LoginScreen screen, String username, String password) {
      this.user = username;
      this.password = password;
   }

   public final void run() {
      try {
         // An interrupt only cuts the wait short; the login steps below still run.
         Thread.sleep(500L);
      } catch (InterruptedException e) {
      }

      GameState.prepareLogin();
      ServerSender.getInstance().sendHello();
      ServerSender.getInstance().sendLoginInfo(this.user, this.password, GameMidlet.clientInfo);
      BattleManager.loggingIn = false;
   }
}
