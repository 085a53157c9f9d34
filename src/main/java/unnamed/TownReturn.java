package unnamed;

public final class TownReturn extends Thread implements Action
{

    public static String getLabel()
    {
        return (new StringBuilder()).append("Lên Thành: ").append(labels[stage]).toString();
    }

    // Manhattan distance between two tile positions
    public static int distance(int x1, int y1, int x2, int y2)
    {
        return Math.abs(y2 - y1) + Math.abs(x2 - x1);
    }

    // Walks tile by tile, first along x, then along y
    public static void moveTo(int x, int y, int tx, int ty)
    {
        GameState.gameScreen.player.idX = (short)(x * 16);
        GameState.gameScreen.player.idY = (short)(y * 16);
        if(x <= tx)
        {
            for(; x <= tx; x++)
                ServerSender.getInstance().sendMove(x * 16, y * 16);

        } else
        if(x >= tx)
        {
            for(; x >= tx; x--)
                ServerSender.getInstance().sendMove(x * 16, y * 16);

        }
        x = tx;
        if(y <= ty)
        {
            for(; y <= ty; y++)
                ServerSender.getInstance().sendMove(x * 16, y * 16);

        } else
        if(y >= ty)
        {
            for(; y >= ty; y--)
                ServerSender.getInstance().sendMove(x * 16, y * 16);

        }
    }

    @Override
    public final void execute()
    {
        stage++;
        if(stage >= labels.length)
            stage = 0;
        GameState.menu.selectedIndex = 3;
        if(stage == 1)
        {
            kim_suakynang.active = true;
            GameState.keyDown[13] = true;
            sleep.pause(150L);
            GameState.keyDown[13] = true;
            start();
        }
    }

    @Override
    public final void run()
    {
        while(stage != 0 && stage < labels.length)
        {
            switch(stage)
            {
            case 1:
                if((GameStatus.mapId == 0 || GameStatus.mapId == 70) && GameState.current == GameState.primary && !paused)
                {
                    ServerSender.getInstance().sendTeleport(103, 4, 0);
                    sleep.pause(2000L);
                    ServerSender.getInstance().sendTeleport(0, 34, 46);
                    sleep.pause(1500L);
                }
                if(distance(GameState.gameScreen.player.idX / 16, GameState.gameScreen.player.idY / 16, 34, 46) <= 5 && (GameStatus.mapId == 0 || GameStatus.mapId == 70) && GameState.primary == GameState.current && GameState.gameScreen.player.hp > 1 && !paused)
                    PetFeeder.lenthanh();
                // Dead: revive and stop fighting
                if(GameState.gameScreen.player.hp < 1 && !paused)
                {
                    ServerSender.getInstance().sendCmd31();
                    ScreenManager.getInstance().teleport(GameState.current.homeMapId, 0, 0);
                    BattleManager.attacking = false;
                    BattleManager.chasing = false;
                    sleep.pause(1500L);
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

    public static boolean armed = false;
    public static int stage = 0;
    public static boolean paused = false;
    public static String labels[] = {
        "OFF", "ON"
    };

}
