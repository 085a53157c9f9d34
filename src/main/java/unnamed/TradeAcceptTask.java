/*
 * Action that calls ServerSender.sendCmd66Five, clears the player's tradeOpen flag and the pending
 * input, then binds the left soft button to an unlabelled TradeDeclineTask and the right one to a
 * TradeWaitTask.
 */
package unnamed;

final class TradeAcceptTask
    implements Action
{
    TradeAcceptTask(TradeRequestTask tradeRequestTask) {
    }

    public final void execute()
    {
        ServerSender.getInstance().sendCmd66Five();
        GameState.gameScreen.player.tradeOpen = false;
        GameState.clearInput();
        PlayerState.getInstance().leftButton = new Button("", new TradeDeclineTask(this));
        PlayerState.getInstance().rightButton = new Button("Xin ch\u1EDD", new TradeWaitTask(this));
    }
}
