/*
 * Sends byte 1 to the server, clears input and closes the game screen's popup.
 */
package unnamed;

final class ConfirmUseFirstItemAction implements Action {
    ConfirmUseFirstItemAction(PanelScreen owner) { }
    public final void execute() {
        ServerSender.getInstance().sendByte((byte)1);
        GameState.clearInput();
        GameState.gameScreen.closePopup();
    }
}
