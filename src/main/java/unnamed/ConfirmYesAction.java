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
        final ItemConfirmAction parent = this.parent;
        ServerSender.getInstance().sendByteIntNeg8((byte) parent.owner.itemType, parent.owner.itemIndex);
        GameState.activeDialog = null;
    }
}
