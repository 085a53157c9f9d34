/*
 * Sends single-byte command 6 to the server and then calls GameState.refresh().
 */
package unnamed;

final class UseItemCallback implements Action {
    UseItemCallback(SettingsMenu menu) {
    }

    public final void execute() {
        ServerSender.getInstance().sendSingleByte(6);
        GameState.refresh();
    }
}
