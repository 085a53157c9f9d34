package unnamed;

/**
 * Yes to "open it?": the box is used.
 */
final class OpenYesAction implements Action {
    private final OpenConfirmAction parent;

    OpenYesAction(OpenConfirmAction parent) {
        this.parent = parent;
    }

    public final void execute() {
        // Sends the box's type and the bag index noted when its menu opened.
        ServerSender.getInstance().sendByteIntNeg8(this.parent.owner.itemType, this.parent.owner.itemIndex);
        GameState.clearInput();
    }
}
