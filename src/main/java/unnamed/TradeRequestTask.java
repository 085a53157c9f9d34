/*
 * Action that shows a confirmation prompt; accepting runs TradeAcceptTask, and the other choice
 * runs ReturnToGameTask, which clears input.
 */
package unnamed;

final class TradeRequestTask
    implements Action
{
    TradeRequestTask(BattleManager battleManager) {
    }

    public final void execute()
    {
        GameState.showConfirm("B\u1EA1n th\u1EADt s\u1EF1 mu\u1ED1n trao \u0111\u1ED5i", new TradeAcceptTask(this), new ReturnToGameTask(this));
    }
}
