package unnamed;

public final class kim_mohop extends Thread implements Action
{
    public static int state = 0;
    public static String[] labels = { "OFF", "ON" };

    public static String getGoldBoxStatus()
    {
        return "Hộp Vàng: " + kim_mohop.labels[state];
    }

    @Override
    public final void execute()
    {
        if (++state >= kim_mohop.labels.length)
        {
            state = 0;
        }
        GameState.menu.selectedIndex = 3;
        if (state == 1)
        {
            start();
        }
    }

    @Override
    public final void run()
    {
        while (true)
        {
            if ((state == 0 || state >= kim_mohop.labels.length))
            {
                break;
            }
            switch (state)
            {
                case 1:
                    {
                        ServerSender.getInstance().sendNpcId(0xFFFFFFF6);
                        ServerSender.getInstance().sendNpcMenuChoice(0xFFFFFFF6, (byte) 0, 2);
                        ServerSender.getInstance().sendNpcMenuChoice(0xFFFFFFF6, (byte) 3, 2);
                        ServerSender.getInstance().sendNpcMenuChoice(0xFFFFFFF6, (byte) 4, 3);
                        AutoController.setEnabled(AutoController.getInstance(), true);
                        AutoController.getInstance().nextTick = System.currentTimeMillis()/500 + 2;
                        AutoController.getInstance().target = null;
                        GameState.gameScreen.panel.select((byte) 2, (byte) 100);
                        try
                        {
                            Thread.sleep(100);
                        }
                        catch (Exception ex)
                        {
                        }
                        continue;
                    }
            }
        }
    }
}
