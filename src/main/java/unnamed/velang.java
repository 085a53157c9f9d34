package unnamed;

public class velang implements Action {

    @Override
    public final void execute() {
        GameState.current.stats.lastTime = System.currentTimeMillis();
        GameState.current.stats.ready = true;
        GameState.current.stats.phase = 4;
        ServerSender.getInstance().sendByteCmd22(19);
        sleep.pause(500L);
        ServerSender.getInstance().sendCmd31();
        ScreenManager.getInstance().teleport(GameState.current.homeMapId, 0, 0);
        BattleManager.attacking = false;
        BattleManager.chasing = false;
    }
}
