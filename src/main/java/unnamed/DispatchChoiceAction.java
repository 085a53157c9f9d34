package unnamed;

/**
 * Sends the stored slot and choice with the current player's id, then clears input.
 */
final class DispatchChoiceAction implements Action {
    private BattleManager menu;
    private final int slot;
    private final byte choice;
    DispatchChoiceAction(BattleManager menu, int slot, byte choice) {
        this.menu = menu;
        this.slot = slot;
        this.choice = choice;
    }
    public final void execute() {
        ServerSender.getInstance().sendDebugValues(this.slot, this.choice, GameState.gameScreen.player.actorId);
        GameState.clearInput();
    }
}
