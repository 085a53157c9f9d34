/*
 * Clears kim_d2_ttl.isStopTTL, gives the battle to the shared UIManager, opens its view 0 and then
 * sets that view's fixed title.
 */
package unnamed;

final class AddStatAction
implements Action {
    private BattleManager battle;

    AddStatAction(BattleManager battle) {
        this.battle = battle;
    }

    @Override
    public final void execute() {
        kim_d2_ttl.isStopTTL = false;
        UIManager.getInstance().setBattle(this.battle);
        UIManager.getInstance().open((byte)0, false);
        UIManager.getInstance().title = "Cộng thuộc tính";
    }
}
