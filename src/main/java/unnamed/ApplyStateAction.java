package unnamed;

/**
 * Re-applies the UI manager's current page with the flag set to true.
 */
final class ApplyStateAction implements Action {
    private UIManager owner;
    ApplyStateAction(UIManager owner) { this.owner = owner; }
    public final void execute() {
        this.owner.setPage(this.owner.openPage, true);
    }
}
