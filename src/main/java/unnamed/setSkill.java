/*
 * Fills the five shortcut slots of the current set on a background thread. In mode 0 it assigns
 * skills 6, 7, 8, 0 and 1 and simulates the 0 key. It then assigns skill 4, skills 2 and 3 and
 * items 3 and 6, and saves the shortcuts. Any other mode assigns skill 4 to the first three slots
 * and items 3 and 6, presses 0, and repeats the same assignments without saving. KeyPressed
 * follows the game's key handling by setting flags in GameState.
 */
package unnamed;

public class setSkill extends Thread implements Action {

    public static int mode = 0;

    @Override
    public final void execute() {
        // Thread.start throws if called twice on one object, so each instance can apply the layout
        // only once.
        this.start();
    }

    @Override
    public final void run() {
        try {
            // Closes the popup before any assignment; the digit branch of KeyPressed sets flags
            // only while the game screen is current and no dialog is active.
            GameState.gameScreen.closePopup();

            if (mode == 0)
            {
                ItemBox.slots[BattleManager.currentSet][0].assignSkill(6, false);
                ItemBox.slots[BattleManager.currentSet][1].assignSkill(7, false);
                ItemBox.slots[BattleManager.currentSet][2].assignSkill(8, false);
                ItemBox.slots[BattleManager.currentSet][3].assignSkill(0, false);
                ItemBox.slots[BattleManager.currentSet][4].assignSkill(1, false);

                // Key 48 is the 0 key, so when the digit conditions hold it sets keyHit[0] and
                // keyDown[0] between the two rounds of assignments.
                this.KeyPressed(48);

                ItemBox.slots[BattleManager.currentSet][0].assignSkill(4, true);
                ItemBox.slots[BattleManager.currentSet][1].assignSkill(2, false);
                ItemBox.slots[BattleManager.currentSet][2].assignSkill(3, false);
                ItemBox.slots[BattleManager.currentSet][3].assignItem(3);
                ItemBox.slots[BattleManager.currentSet][4].assignItem(6);

                // Only mode 0 saves the shortcuts.
                ShortcutStore.save();
            }
            else
            {
                ItemBox.slots[BattleManager.currentSet][0].assignSkill(4, true);
                ItemBox.slots[BattleManager.currentSet][1].assignSkill(4, true);
                ItemBox.slots[BattleManager.currentSet][2].assignSkill(4, true);
                ItemBox.slots[BattleManager.currentSet][3].assignItem(3);
                ItemBox.slots[BattleManager.currentSet][4].assignItem(6);

                this.KeyPressed(48);

                ItemBox.slots[BattleManager.currentSet][0].assignSkill(4, true);
                ItemBox.slots[BattleManager.currentSet][1].assignSkill(4, true);
                ItemBox.slots[BattleManager.currentSet][2].assignSkill(4, true);
                ItemBox.slots[BattleManager.currentSet][3].assignItem(3);
                ItemBox.slots[BattleManager.currentSet][4].assignItem(6);
            }
        } catch (Exception e) {}
    }


    public void KeyPressed(int keyCode) 
    {
        // The current screen sees the key first; the flag table below is used only when handleKey
        // returns false.
        if (!GameState.currentScreen.handleKey(keyCode))
        {
            switch (keyCode)
            {
                case 42: // *
                    GameState.keyDown[10] = true;
                    GameState.keyHit[10] = true;
                    break;

                case 35: // #
                    GameState.keyDown[11] = true;
                    GameState.keyHit[11] = true;
                    break;

                case 48: // 0
                case 49: // 1
                case 50: // 2
                case 51: // 3
                case 52: // 4
                case 53: // 5
                case 54: // 6
                case 55: // 7
                case 56: // 8
                case 57: // 9
                    // Digits map to flag slots 0 to 9 by subtracting 48, so key 53 sets slot 5,
                    // and only while no dialog, input lock or active chat overlay is in the way.
                    if (GameState.activeDialog == null && GameState.currentScreen == GameState.gameScreen && !GameState.inputLocked && (!GameState.overlayShown || !ChatOverlay.active))
                    {
                        GameState.keyHit[keyCode - 48] = true;
                        GameState.keyDown[keyCode - 48] = true;
                    }
                    break;

                // Two key codes share flag slot 13; the next pair shares slot 12.
                case -7:
                case -22:
                    GameState.keyDown[13] = true;
                    GameState.keyHit[13] = true;
                    break;

                case -6:
                case -21:
                    GameState.keyDown[12] = true;
                    GameState.keyHit[12] = true;
                    break;

                case -5:
                    GameState.keyDown[5] = true;
                    GameState.keyHit[5] = true;
                    break;
            }
        }

        // The active dialog receives every key, whether or not the screen or the flag table used
        // it.
        if (GameState.activeDialog != null)
        {
            GameState.activeDialog.onKey(keyCode);
        }
    }
}
