package unnamed;

final class RepaintAction implements Action {

    RepaintAction(TextInput input) {

    }

    public final void execute() {

        // Only a refresh; the input given to the constructor is not kept.
        GameState.refresh();
    }
}
