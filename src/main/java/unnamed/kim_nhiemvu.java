package unnamed;

public class kim_nhiemvu extends Thread implements Action
{
    public static int state = 0;
    public static String[] labels = { "OFF", "ON" };

    public static String getQuestStatus()
    {
        return "Nhận NV: " + kim_nhiemvu.labels[state];
    }

    @Override
    public final void execute()
    {
        if (++state >= kim_nhiemvu.labels.length)
        {
            state = 0;
        }
        GameState.menu.selectedIndex = 3;
        if (state == 1)
        {
            GameState.keyDown[13] = true;
            GameState.keyHit[13] = true;
            start();
        }
    }

    public static int manhattanDistance(int x1, int y1, int x2, int y2)
    {
        return Math.abs(x2 - x1) + Math.abs(y2 - y1);
    }
    
 @Override
    public final void run()
    {
			GameState.keyDown[13] = true;
            GameState.keyHit[13] = true;
        while (true)
        {
            if ((state == 0 || state >= kim_nhiemvu.labels.length))
            {
                break;
            }
            switch (state)
            {
                case 1:
                    ServerSender.getInstance().sendTeleport(73, 4, 4);
				    sleep.pause(1000);
					ServerSender.getInstance().sendTeleport(201, 41, 16);
				    sleep.pause(1000);
                  state = 0;
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (Exception ex)
                    {
                    }
					continue;
            }
        }
    }   
}
