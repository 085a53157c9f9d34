package unnamed;

final class ToPasswordFieldCallback implements Action {
    private LoginScreen owner;

    ToPasswordFieldCallback(LoginScreen screen) {
        this.owner = screen;
    }

    /**
     * Moves focus from the user field to the password field and records the password caret in
     * focusedCaret.
     */
    public final void execute() {
        this.owner.state = 1;
        this.owner.userField.focused = false;
        this.owner.passField.focused = true;
        // Taken after the focus moves, so focusedCaret follows the password field.
        this.owner.focusedCaret = this.owner.passField.caret;
        GameState.refresh();
    }
}
