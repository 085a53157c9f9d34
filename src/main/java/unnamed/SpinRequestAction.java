package unnamed;

/**
 * Asks the server for the lucky spin (panel 3); its list opens the spin screen.
 */
final class SpinRequestAction implements Action {
    public final void execute() {
        // 3 selects the lucky spin panel.
        ServerSender.getInstance().sendCmd62Four(3);
    }
}
