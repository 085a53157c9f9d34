package unnamed;

/**
 * Sends the stored slot and choice with the current player's id, then clears input.
 */
final class DispatchChoiceAction implements Action {
    private BattleManager battleManager;
    private final int slot;
    private final byte choice;
    DispatchChoiceAction(BattleManager battleManager, int slot, byte choice) {
        this.battleManager = battleManager;
        this.slot = slot;
        this.choice = choice;
    }
    public final void execute() {
        ServerSender.getInstance().sendDebugValues(this.slot, this.choice, GameState.gameScreen.player.nameActor);
        GameState.clearInput();
    }
}
