/*
 * Runs the handler of the session's screen panel, then calls GameState.refresh.
 */
package unnamed;

final class ResumeAction
implements Action {
    private GameSession session;

    ResumeAction(GameSession session) {
        this.session = session;
    }

    public final void execute() {
        this.session.screen.panel.handler.execute();
        GameState.refresh();
    }
}
