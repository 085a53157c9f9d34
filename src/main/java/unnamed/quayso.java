/*
 * Toggles an automatic spin option. execute flips the shared index between OFF and ON and starts
 * this thread when the option turns on. run keeps enabling the screen manager and pressing key
 * slot 5 until index returns to OFF. It then disables the manager and releases the key.
 */
package unnamed;

public final class quayso extends Thread implements Action
{
    /**
     * Shared by all instances; 0 means OFF and 1 means ON, matching options.
     */
    public static int index;
    public static String[] options = new String[]{"OFF", "ON"};
    public static String getStatusText()
    {
        return new StringBuffer("Auto Quay Số: ").append(options[index]).toString();
    }

    @Override
    public final void execute()
    {
        index++;
        if (index >= options.length)
        {
            index = 0;
        }
        // Keeps the menu selection on item 3 after the toggle.
        GameState.menu.selectedIndex = 3;
        if (index == 1)
        {
            // start can succeed only once per Thread object, so each instance can begin the loop a
            // single time.
            this.start();
        }
    }

    @Override
    public final void run()
    {
        // Repeats the spin input every 10 ms while the option is on
        while (index != 0 && index < options.length)
        {
            switch (index)
            {
            case 1:
                boolean rolling = true;
                ScreenManager.setEnabled(ScreenManager.getInstance(), rolling);
                GameState.keyDown[5] = rolling;
                GameState.keyHit[5] = rolling;
                try
                {
                    Thread.sleep(10L);
                }
                catch (Exception e) {}
            }
        }
        // Reached once index is back at 0, leaving the key released and the manager disabled.
        ScreenManager.setEnabled(ScreenManager.getInstance(), false);
        GameState.keyDown[5] = GameState.keyHit[5] = false;
    }
}
