/*
 * Shows a yes/no confirmation whose question includes PanelScreen.actionName; yes sends the item
 * choice through ConfirmYesAction and no closes the dialog.
 */
package unnamed;

final class ItemConfirmAction implements Action
{
    final PanelScreen owner;

    ItemConfirmAction(PanelScreen owner)
    {
        super();
        this.owner = owner;
    }

    public final void execute()
    {
        GameState.showConfirm(new StringBuffer("B\u1ea1n c\u00f3 mu\u1ed1n ").append(PanelScreen.actionName).append(" v\u1eadt ph\u1ea9m n\u00e0y kh\u00f4ng ?").toString(), new ConfirmYesAction(this), new ConfirmNoAction(this));
    }
}
