package unnamed;

final class StatDecreaseTask
    implements Action
{
    private BattleManager server;
    private final short statId;

    StatDecreaseTask(BattleManager server, short statId)
    {
        this.server = server;
        this.statId = statId;
    }

    public final void execute()
    {
        ServerSender.getInstance().sendShortByte(statId, -1);
        GameState.activeDialog = null;
    }
}
