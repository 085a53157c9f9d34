package unnamed;

final class SecondTabSelectAction implements Action {

    private BattleManager owner;

    private final String label;


    SecondTabSelectAction(BattleManager battleManager, String string) {
        this.owner = battleManager;
        this.label = string;
    }

    public final void execute() {
        BattleManager.openTab(this.owner, 1, this.label, "N\u1ea0P XU");
    }
}
