/*
 * Toggle for an automatic fighting mode that serves both as a menu action and as its own thread.
 * Each execute advances mode, resets the state flags of the kim_ helper tasks and sets autoPlay to
 * mode 3. Switching on enables setSkill and starts the kim_liaquai, kim_thongbao, HpPump and
 * kim_suado threads, then this thread. Switching off only clears flags, and the run loop ends once
 * mode leaves 1. KeyPressed maps device key codes onto the shared GameState key arrays.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

public class auto_up
  extends Thread
  implements Action
{
  /**
   * Index into modeNames, shared by all instances; the running loop reads it to know when to stop.
   */
  public static int mode = 0;
  public static String[] modeNames = { "OFF", "ON" };
  
  public static String describeMode()
  {
    return "* Auto Up: " + modeNames[mode];
  }
  
  @Override
  public final void execute()
  {
    mode += 1;
    // Wraps to 0 past the last name, so with two names it alternates 0, 1, 0.
    if (mode >= modeNames.length) {
      mode = 0;
    }
    kim_upxu.state = 0;
    kim_upbot.state = 0;
    kim_suado.state = 0;
    kim_liaquai.state = 0;
    kim_thongbao.state = 0;
    GameState.autoPlay.setMode(3);
    if (mode > 0)
    {
      setSkill skillSetter = new setSkill();
      setSkill.mode = 1;
      skillSetter.execute();
      kim_liaquai.state = 1;
      new Thread(new kim_liaquai()).start();
      kim_thongbao.state = 1;
      new Thread(new kim_thongbao()).start();
      HpPump.stage = 1;
      new Thread(new HpPump()).start();
      kim_suado.state = 1;
      new Thread(new kim_suado()).start();
      // A Thread can be started only once, so each activation needs a fresh instance, or start
      // throws IllegalThreadStateException.
      start();
    }
    else
    {
      setSkill.mode = 0;
      kim_liaquai.state = 0;
      kim_thongbao.state = 0;
    }
    GameState.menu.visible = false;
    GameState.menu.selectedIndex = 2;
  }
  
  @Override
  public final void run()
  {
    try
    {
      switch (mode)
      {
      case 1: 
        GameState.autoPlay.setMode(2);
        GameState.autoPlay.enabled = true;
        autoUseSkill();
        // The loop has no pause besides autoKill's 10 ms per slot and exits only when mode
        // changes; any exception ends the thread silently.
        while (mode == 1) {
          autoKill();
        }
      }
    }
    catch (Exception exception) {}
  }
  
  public void autoUseSkill()
  {
    try
    {
      for (byte slot = 0; slot < 9; slot = (byte)(slot + 1)) {
        // Slots 4 and 5 are skipped, so seven of the nine slots are used.
        if ((slot != 4) && (slot != 5))
        {
          GameState.gameScreen.useSkill(slot);
          Thread.sleep(10L);
        }
      }
      Thread.sleep(10L);
    }
    catch (Exception exception) {}
  }
  
  public void autoKill()
  {
    // An exception anywhere in a pass abandons the remaining slots of that pass.
    try
    {
      for (byte slot = 0; slot < 9; slot = (byte)(slot + 1)) {
        if ((slot != 4) && (slot != 5))
        {
          // The monster list is rebuilt for every slot, so creatures that appear or vanish between
          // casts are reflected.
          Vector monsters = new Vector();
          Iterator iterator = GameState.gameScreen.actors.iterator();
          while (iterator.hasNext())
          {
            Character actor = (Character)iterator.next();
            if (actor.isMonster()) {
              monsters.addElement(actor);
            }
          }
          GameState.gameScreen.player.skillAnimator.setList(monsters);
          GameState.gameScreen.skillController.castSkill(slot, monsters);
          Thread.sleep(10L);
        }
      }
    }
    catch (Exception exception) {}
  }
  
  /**
   * Keys go first to the current screen; only unhandled ones set the keyDown and keyHit flags, and
   * the active dialog receives every key either way.
   */
  public static void KeyPressed(int keyCode)
  {
    if (!GameState.currentScreen.handleKey(keyCode)) {
      switch (keyCode)
      {
      // Pairs of device codes share an index: -21 and -6 map to 12, and -22 and -7 to 13. -5 maps
      // to 5, '#' (35) to 11 and '*' (42) to 10.
      case -21: 
      case -6: 
        GameState.keyDown[12] = true;
        GameState.keyHit[12] = true;
        break;
      case -22: 
      case -7: 
        GameState.keyDown[13] = true;
        GameState.keyHit[13] = true;
        break;
      case -5: 
        GameState.keyDown[5] = true;
        GameState.keyHit[5] = true;
        break;
      case 35: 
        GameState.keyDown[11] = true;
        GameState.keyHit[11] = true;
        break;
      case 42: 
        GameState.keyDown[10] = true;
        GameState.keyHit[10] = true;
        break;
      case 48: 
      case 49: 
      case 50: 
      case 51: 
      case 52: 
      case 53: 
      case 54: 
      case 55: 
      case 56: 
      case 57: 
        // Digits '0' to '9' set indices 0 to 9 only on the game screen with no dialog and no input
        // lock, and not while both overlays are active; key 53 sets index 5.
        if ((GameState.activeDialog == null) && (GameState.currentScreen == GameState.gameScreen) && (!GameState.inputLocked) && ((!GameState.overlayShown) || (!ChatOverlay.active)))
        {
          GameState.keyHit[(keyCode - 48)] = true;
          GameState.keyDown[(keyCode - 48)] = true;
        }
        break;
      }
    }
    if (GameState.activeDialog != null) {
      GameState.activeDialog.onKey(keyCode);
    }
  }
}
