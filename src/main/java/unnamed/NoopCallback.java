package unnamed;

/**
 * Inert handler: the owner argument is ignored and execute() does nothing.
 */
final class NoopCallback implements Action {
   NoopCallback(GemCraftPopup owner) {
   }

   public final void execute() {
   }
}
