/*
 * Sends byte 2 to the server, clears input, then closes the game screen's popup.
 */
package unnamed;

final class ConfirmUseSecondItemAction implements Action {
    ConfirmUseSecondItemAction(PutFashionInChestConfirmAction owner) { }
    public final void execute() {
        ServerSender.getInstance().sendByte((byte)2);
        GameState.clearInput();
        GameState.gameScreen.closePopup();
    }
}
