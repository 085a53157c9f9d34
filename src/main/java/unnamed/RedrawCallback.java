/*
 * Action that only calls GameState.refresh().
 */
package unnamed;

final class RedrawCallback implements Action {
    RedrawCallback(LoginScreen screen) {
    }

    public final void execute() {
        GameState.refresh();
    }
}
