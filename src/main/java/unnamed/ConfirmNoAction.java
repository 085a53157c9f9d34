/*
 * Closes the active dialog; the parent argument is not kept.
 */
package unnamed;

final class ConfirmNoAction implements Action
{
    ConfirmNoAction(ItemConfirmAction parent)
    {
        super();
    }

    public final void execute()
    {
        GameState.activeDialog = null;
    }

}
