/*
 * Same toggle as restoring the saved offset, except the view offset is reset to 0. A pending
 * resize seen while in windowed mode sets screenChanged, then fullScreen flips and sizeChanged
 * runs.
 */
package unnamed;

final class ToggleScreenResetCallback implements Action {
    private SettingsMenu owner;

    ToggleScreenResetCallback(SettingsMenu menu) {
        this.owner = menu;
    }

    public final void execute() {
        GameState.refresh();
        if(!GameState.fullScreen && Flags.resizePending) {
            this.owner.screenChanged = true;
            Flags.resizePending = false;
        }

        BattleManager.viewOffset = 0;
        GameState.fullScreen = !GameState.fullScreen;
        GameState.canvas.sizeChanged(0, 0);
        GameState.menu.visible = false;
    }
}
