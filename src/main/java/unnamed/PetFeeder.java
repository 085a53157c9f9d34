package unnamed;

public final class PetFeeder extends Thread implements Action
{

    public static String getLabel()
    {
        return (new StringBuilder()).append("Nuôi Pet: ").append(labels[stage]).toString();
    }

    @Override
    public final void execute()
    {
        stage++;
        if(stage >= labels.length)
        {
            stage = 0;
            PetRaiseThread.optionIndex = 0;
        }
        GameState.menu.selectedIndex = 3;
        if(stage == 1)
        {
            kim_suakynang.active = true;
            GameState.keyDown[13] = true;
            sleep.pause(150L);
            GameState.keyDown[13] = true;
            PetRaiseThread.optionIndex = 0;
            new Thread(this).start();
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
                if(PetRaiseThread.manhattanDistance(GameState.gameScreen.player.idX / 16, GameState.gameScreen.player.idY / 16, 34, 46) <= 5 && (GameStatus.mapId == 0 || GameStatus.mapId == 70) && GameState.primary == GameState.current && GameState.gameScreen.player.hp > 1 && !paused)
                    lenthanh();
                if(PetRaiseThread.manhattanDistance(GameState.gameScreen.player.idX / 16, GameState.gameScreen.player.idY / 16, 25, 9) <= 5 && GameStatus.mapId == 201 && GameState.primary == GameState.current && GameState.gameScreen.player.hp > 1 && !paused)
                {
                    ServerSender.getInstance().sendNpcId(-16);
                    ServerSender.getInstance().sendNpcMenuChoice(-16, (byte)0, 1);
                    ServerSender.getInstance().sendNpcMenuChoice(-16, (byte)1, 0);
                    sleep.pause(60L);
                }
                // Dead: revive and stop fighting
                if(GameState.gameScreen.player.hp < 1 && !paused)
                {
                    ServerSender.getInstance().sendCmd31();
                    ScreenManager.getInstance().teleport(GameState.current.homeMapId, 0, 0);
                    BattleManager.attacking = false;
                    BattleManager.chasing = false;
                    sleep.pause(1500L);
                }
                if(GameState.gameScreen.player.hp < GameState.gameScreen.player.maxHp * 90 / 100)
                {
                    ServerSender.getInstance().sendByteCmd22(93);
                    ServerSender.getInstance().sendByteCmd22(94);
                    sleep.pause(100L);
                }
                if(GameState.gameScreen.player.mp < GameState.gameScreen.player.maxMp * 90 / 100)
                {
                    ServerSender.getInstance().sendByteCmd22(95);
                    ServerSender.getInstance().sendByteCmd22(96);
                    sleep.pause(100L);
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

    public static void lenthanh()
    {
        ServerSender.getInstance().sendByteAndShort((byte)2, 5);
        sleep.pause(2000L);
        ServerSender.getInstance().sendByteAndShort((byte)1, 7);
        sleep.pause(2000L);
        ServerSender.getInstance().sendByteAndShort((byte)1, 9);
        sleep.pause(2000L);
        walkPath(17, 91, 35, 91);
        ServerSender.getInstance().sendNpcMenuChoice(-47, (byte)0, 4);
        sleep.pause(2000L);
        walkPath(35, 91, 35, 3);
        sleep.pause(9000L);
        ServerSender.getInstance().sendTeleport(201, 39, 90);
        sleep.pause(2000L);
        walkPath(39, 90, 39, 50);
        ServerSender.getInstance().sendTeleport(23, 4, 4);
        sleep.pause(300L);
        walkPath(39, 50, 31, 50);
        ServerSender.getInstance().sendTeleport(23, 4, 4);
        sleep.pause(300L);
        walkPath(31, 50, 31, 11);
        ServerSender.getInstance().sendTeleport(23, 4, 4);
        sleep.pause(300L);
        walkPath(31, 11, 25, 9);
        ServerSender.getInstance().sendTeleport(23, 4, 4);
        sleep.pause(34000L);
    }

    // Walks tile by tile, first along x, then along y
    public static void walkPath(int x, int y, int tx, int ty)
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

    public static boolean armed = false;
    public static int stage = 0;
    public static boolean paused = false;
    public static String labels[] = {
        "OFF", "ON"
    };

}
