package unnamed;

final class TabSelectAction implements Action {

    private BattleManager owner;

    private final String label;


    TabSelectAction(BattleManager battleManager, String string) {
        this.owner = battleManager;
        this.label = string;
    }

    public final void execute() {
        BattleManager.openTab(this.owner, 0, this.label, "N\u1ea0P L\u01af\u1ee2NG");
    }
}
