package unnamed;

final class RefreshAction2 implements Action {

    RefreshAction2(TextInput input) {

    }

    public final void execute() {

        GameState.refresh();
    }
}
