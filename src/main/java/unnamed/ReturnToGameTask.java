/*
 * Action that only clears the game's pending input; its constructor argument is not kept.
 */
package unnamed;

final class ReturnToGameTask
    implements Action
{
    ReturnToGameTask(TradeRequestTask tradeRequestTask) {
    }

    public final void execute() {
        GameState.clearInput();
    }
}
