package unnamed;

final class AutoForgeAction
implements Action {
    private BattleManager target;

    AutoForgeAction(BattleManager battle) {
        this.target = battle;
    }

    /**
     * Binds the battle before opening UI page 1, then replaces that page's title.
     */
    public final void execute() {
        UIManager.getInstance().setBattle(this.target);
        UIManager.getInstance().open((byte)1, false);
        UIManager.getInstance().title = "Luyện đồ tự động";
    }
}
