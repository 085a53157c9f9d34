/*
 * Action that sends the given stat id with the value -1 through ServerSender and then closes the
 * active dialog.
 */
package unnamed;

final class StatDecreaseTask
    implements Action
{
    private BattleManager battleManager;
    private final short statId;

    StatDecreaseTask(BattleManager battleManager, short statId)
    {
        this.battleManager = battleManager;
        this.statId = statId;
    }

    public final void execute()
    {
        ServerSender.getInstance().sendShortByte(statId, -1);
        GameState.activeDialog = null;
    }
}
