package unnamed;

/**
 * Re-applies the UI manager's current state with the flag set to true.
 */
final class ApplyStateAction implements Action {
    private UIManager owner;
    ApplyStateAction(UIManager owner) { this.owner = owner; }
    public final void execute() {
        UIManager uimanager = this.owner;
        uimanager.setState(uimanager.state, true);
    }
}
