package unnamed;

/**
 * Sends task trigger 1 through the sender, then clears input.
 */
final class TriggerTaskAction implements Action {
    private BattleManager owner;
    TriggerTaskAction(BattleManager owner) { this.owner = owner; }
    public final void execute() {
        ServerSender.getInstance().triggerTask(1);
        GameState.clearInput();
    }
}
