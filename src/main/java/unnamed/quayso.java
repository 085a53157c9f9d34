package unnamed;

public final class quayso extends Thread implements Action
{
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
        GameState.infoPanel.mode = 3;
        if (index == 1)
        {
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
                PopupManager.setEnabled(PopupManager.getInstance(), rolling);
                GameState.keyHold[5] = rolling;
                GameState.keyHit[5] = rolling;
                PopupManager.getInstance().reset();
                PopupManager.getInstance().busy = false;
                PopupManager.getInstance().first = PopupManager.pickFirst(PopupManager.getInstance());
                PopupManager.getInstance().second = PopupManager.pickSecond(PopupManager.getInstance());
                try
                {
                    Thread.sleep(10L);
                }
                catch (Exception e) {}
            }
        }
    }
}
