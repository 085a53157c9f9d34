/*
 * Does nothing when executed; the owner passed to the constructor is ignored.
 */
package unnamed;

final class NoOpAction implements Action {
    NoOpAction(UIManager owner) { }
    public final void execute() { }
}
