package unnamed;

final class RefreshCallbackAlt implements Action {
    private LoginScreen owner;

    RefreshCallbackAlt(LoginScreen screen) {
        this.owner = screen;
    }

    /**
     * Delegates to the login screen's back() and keeps no state of its own.
     */
    public final void execute() {
        this.owner.back();
    }
}
