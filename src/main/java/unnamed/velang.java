package unnamed;

public class velang implements Action {

    @Override
    public final void execute() {
        GameState.player.stats.lastTime = System.currentTimeMillis();
        GameState.player.stats.ready = true;
        GameState.player.stats.phase = 4;
        ServerSender.getInstance().sendByteCmd22(19);
        sleep.pause(500L);
        ServerSender.getInstance().sendCmd31();
        ActionSender.getInstance().travelTo(GameState.player.mapId, 0, 0);
        BattleManager.busy = false;
        BattleManager.running = false;
    }
}
