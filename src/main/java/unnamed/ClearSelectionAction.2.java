package unnamed;

final class ClearSelectionAction implements Action
{
    ClearSelectionAction(ItemConfirmAction parent)
    {
        super();
    }

    public final void execute()
    {
        GameState.activeDialog = null;
    }

}
