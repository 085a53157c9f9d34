package unnamed;

final class ConfirmYesAction implements Action
{
    private ItemConfirmAction parent;

    ConfirmYesAction(ItemConfirmAction parent)
    {
        super();
        this.parent = parent;
    }

    public final void execute()
    {
        final ItemConfirmAction thisAction = this.parent;
        ServerSender.getInstance().sendByteIntNeg8((byte) thisAction.owner.itemType, thisAction.owner.itemIndex);
        GameState.activeDialog = null;
    }
}
