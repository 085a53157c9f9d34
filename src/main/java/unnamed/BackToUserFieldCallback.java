/*
 * Action that calls back() on the login screen it was built with.
 */
package unnamed;

final class BackToUserFieldCallback implements Action {
    private LoginScreen owner;

    BackToUserFieldCallback(LoginScreen screen) {
        this.owner = screen;
    }

    public final void execute() {
        this.owner.back();
    }
}
