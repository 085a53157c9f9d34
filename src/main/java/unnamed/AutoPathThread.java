package unnamed;

public class AutoPathThread extends Thread implements Action {

    public static volatile int index = 0;
    public static String[] labels = new String[]{"OFF", "ON"};

    public static String getLabel() {
        return "Tr\u1ea3 Ti\u00eau: " + labels[index];
    }

    @Override
    public final void execute() {
        ++index;
        if (index >= labels.length) {
            index = 0;
        }
        GameState.menu.selectedIndex = 3;
        if (AutoPathThread.index == 1) {
            GameState.keyDown[13] = true;
            GameState.keyHit[13] = true;
            this.start();
        }
    }

    @Override
    public final void run() {
        GameState.keyDown[13] = true;
        GameState.keyHit[13] = true;
        while (index != 0 && index < labels.length) {
            switch (AutoPathThread.index) {
                case 1: {
                    if ((GameStatus.mapId == 10 || GameStatus.mapId == 70) && GameState.current == GameState.primary) {
                        sleep.pause(1000L);
                        ServerSender.getInstance().sendTeleport(2, 125, 20);
                        sleep.pause(100L);
                    }
                    if (GameStatus.mapId == 2 && GameState.primary == GameState.current) {
                        sleep.pause(1000L);
                        ServerSender.getInstance().sendTeleport(3, 91, 96);
                        sleep.pause(100L);
                    }
                    if (GameStatus.mapId == 3 && GameState.primary == GameState.current) {
                        sleep.pause(1000L);
                        ServerSender.getInstance().sendTeleport(5, 67, 75);
                        sleep.pause(100L);
                    }
                    if (GameStatus.mapId == 5 && GameState.primary == GameState.current) {
                        sleep.pause(1000L);
                        ServerSender.getInstance().sendTeleport(6, 46, 44);
                        sleep.pause(100L);
                    }
                    if (GameStatus.mapId == 6 && GameState.primary == GameState.current) {
                        sleep.pause(1000L);
                        ServerSender.getInstance().sendTeleport(7, 32, 2);
                        sleep.pause(100L);
                    }
                    if (GameStatus.mapId == 7 && GameState.primary == GameState.current) {
                        sleep.pause(1000L);
                        ServerSender.getInstance().sendTeleport(8, 48, 2);
                        sleep.pause(100L);
                    }
                    if (GameStatus.mapId == 8 && GameState.primary == GameState.current) {
                        sleep.pause(1000L);
                        ServerSender.getInstance().sendTeleport(9, 33, 3);
                        sleep.pause(100L);
                    }
                    if (GameStatus.mapId == 9 && GameState.primary == GameState.current) {
                        sleep.pause(1000L);
                        ServerSender.getInstance().sendTeleport(118, 54, 20);
                        sleep.pause(100L);
                    }
                    if (GameStatus.mapId == 118 && GameState.primary == GameState.current) {
                        sleep.pause(500L);
                        ServerSender.getInstance().sendNpcId(-51);
                        ServerSender.getInstance().sendNpcMenuChoice(-51, (byte) 0, 0);
                        sleep.pause(300L);
                        GameState.current.stats.lastTime = System.currentTimeMillis();
                        GameState.current.stats.ready = true;
                        GameState.current.stats.phase = 4;
                        ServerSender.getInstance().sendByteCmd22(19);
                        sleep.pause(500L);
                        ServerSender.getInstance().sendCmd31();
                        ScreenManager.getInstance().teleport(GameState.current.homeMapId, 0, 0);
                        BattleManager.attacking = false;
                        BattleManager.chasing = false;
                        AutoPathThread.index = 0;
                    }
                    try {
                        Thread.sleep(1000L);
                    }
                    catch (Exception ignored) {
                    }
                }
            }
        }
    }

    public static int manhattan(int x1, int y1, int x2, int y2) {
        return Math.abs(x2 - x1) + Math.abs(y2 - y1);
    }
}
