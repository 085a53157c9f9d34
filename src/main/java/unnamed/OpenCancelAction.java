/*
 * Answers no to an open prompt by clearing input; the parent is not kept.
 */
package unnamed;

/**
 * No to "open it?".
 */
final class OpenCancelAction implements Action {
    OpenCancelAction(OpenConfirmAction parent) {
    }

    public final void execute() {
        GameState.clearInput();
    }
}
