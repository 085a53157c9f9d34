/*
 * Closes the current popup through the screen manager; the popup argument is ignored.
 */
package unnamed;

final class DismissPopupAction implements Action
{
    DismissPopupAction(PresetPopup popup)
    {
        super();
    }

    public final void execute()
    {
        ScreenManager.getInstance().closePopup();
    }
}
