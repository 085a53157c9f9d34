package unnamed;

final class AddStatAction
implements Action {
    private BattleManager target;

    AddStatAction(BattleManager battle) {
        this.target = battle;
    }

    @Override
    public final void execute() {
        kim_d2_ttl.isStopTTL = false;
        UIManager.getInstance().setBattle(this.target);
        UIManager.getInstance().open((byte)0, false);
        UIManager.getInstance().title = "Cộng thuộc tính";
    }
}
