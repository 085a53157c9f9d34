/*
 * Asks the player to confirm opening the owning item, showing its description as detail, with
 * OpenYesAction and OpenCancelAction as the answers.
 */
package unnamed;

final class OpenConfirmAction implements Action
{
    final OpenableItem owner;

    OpenConfirmAction(OpenableItem owner)
    {
        super();
        this.owner = owner;
    }

    public final void execute()
    {
        GameState.showConfirmWithDetail("B\u1ea1n c\u00f3 mu\u1ed1n m\u1edf kh\u00f4ng? ", owner.description, new OpenYesAction(this), new OpenCancelAction(this));
    }
}
