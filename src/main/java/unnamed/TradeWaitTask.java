/*
 * Action whose execute does nothing; the constructor argument is not kept.
 */
package unnamed;

final class TradeWaitTask
    implements Action
{
    TradeWaitTask(TradeAcceptTask tradeAcceptTask) { }

    public final void execute()
    {
    }
}
