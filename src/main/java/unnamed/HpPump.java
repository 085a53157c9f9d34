package unnamed;

public class HpPump extends Thread implements Action
{

    public static String getLabel()
    {
        return (new StringBuilder()).append("Bơm HP: ").append(labels[stage]).toString();
    }

    @Override
    public final void execute()
    {
        stage++;
        if(stage >= labels.length)
            stage = 0;
        GameState.menu.selectedIndex = 3;
        if(stage == 1)
            new Thread(this).start();
    }

    @Override
    public final void run()
    {
        kim_bomhp.state = 0;
        while(stage != 0 && stage < labels.length)
        {
            switch(stage)
            {
            case 1:
                // Use restore items once below 70%
                if(GameState.gameScreen.player.hp < GameState.gameScreen.player.maxHp * 70 / 100)
                {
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
                if(GameState.gameScreen.player.mp < GameState.gameScreen.player.maxMp * 70 / 100)
                {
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
                try
                {
                    sleep(1L);
                }
                catch(Exception exception) { }
                break;
            }
        }
    }

    public static volatile int stage = 0;
    public static String labels[] = {
        "OFF", "ON"
    };

}
