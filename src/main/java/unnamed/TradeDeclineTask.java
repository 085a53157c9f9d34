/*
 * Action whose execute does nothing, so selecting it has no effect; the constructor argument is
 * not kept.
 */
package unnamed;

final class TradeDeclineTask
    implements Action
{
    TradeDeclineTask(TradeAcceptTask tradeAcceptTask) {
    }

    public final void execute() {
    }
}
