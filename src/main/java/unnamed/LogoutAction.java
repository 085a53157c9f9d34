package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Asks, then logs out to the login screen.
 */
final class LogoutAction implements Action {
    /**
     * app is not kept.
     */
    LogoutAction(MIDlet app) {
    }

    public final void execute() {
        // Nothing happens until "Có" is chosen; "Không" just closes the dialog.
        GameState.showConfirm("Đăng xuất?", new ResetAndClosePopupAction(GameState.gameScreen));
    }
}
