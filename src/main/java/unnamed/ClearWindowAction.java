package unnamed;

final class ClearWindowAction implements Action {

    public final void execute() {

        GameState.activeDialog = null;
    }
}
