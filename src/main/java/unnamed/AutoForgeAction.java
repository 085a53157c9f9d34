/*
 * Gives the battle to the shared UIManager, opens its view 1 and then sets that view's fixed
 * title.
 */
package unnamed;

final class AutoForgeAction
implements Action {
    private BattleManager battle;

    AutoForgeAction(BattleManager battle) {
        this.battle = battle;
    }

    public final void execute() {
        UIManager.getInstance().setBattle(this.battle);
        UIManager.getInstance().open((byte)1, false);
        UIManager.getInstance().title = "Luyện đồ tự động";
    }
}
