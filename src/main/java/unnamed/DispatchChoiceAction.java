package unnamed;

/**
 * Sends the stored NPC id and choice with the current player's id, then clears input.
 */
final class DispatchChoiceAction implements Action {
    private BattleManager battleManager;
    private final int npcId;
    private final byte choice;
    DispatchChoiceAction(BattleManager battleManager, int npcId, byte choice) {
        this.battleManager = battleManager;
        this.npcId = npcId;
        this.choice = choice;
    }
    public final void execute() {
        ServerSender.getInstance().sendNpcMenuChoice(this.npcId, this.choice, GameState.gameScreen.player.actorId);
        GameState.clearInput();
    }
}
