/*
 * Toggles full screen. When switching from windowed mode with a resize pending, it marks the
 * settings menu's screenChanged and clears the pending flag. It then restores the saved view
 * offset, flips fullScreen, forces sizeChanged and hides the menu.
 */
package unnamed;

final class ToggleScreenCallback implements Action {
    private SettingsMenu owner;

    ToggleScreenCallback(SettingsMenu menu) {
        this.owner = menu;
    }

    public final void execute() {
        GameState.refresh();
        if(!GameState.fullScreen && Flags.resizePending) {
            this.owner.screenChanged = true;
            Flags.resizePending = false;
        }

        BattleManager.viewOffset = BattleManager.savedViewOffset;
        GameState.fullScreen = !GameState.fullScreen;
        GameState.canvas.sizeChanged(0, 0);
        GameState.menu.visible = false;
    }
}
