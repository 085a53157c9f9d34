/*
 * Confirms an item action by sending the owning panel's item type and item index to the server,
 * then closing the active dialog.
 */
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
        ServerSender.getInstance().sendByteIntNeg8((byte) this.parent.owner.itemType, this.parent.owner.itemIndex);
        GameState.activeDialog = null;
    }
}
