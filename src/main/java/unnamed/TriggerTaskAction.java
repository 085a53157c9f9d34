package unnamed;

/**
 * Sends task trigger 1 through the battle manager's sender, then clears input.
 */
final class TriggerTaskAction implements Action {
    private BattleManager owner;
    TriggerTaskAction(BattleManager owner) { this.owner = owner; }
    public final void execute() {
        this.owner.sender.triggerTask(1);
        GameState.clearInput();
    }
}
