package unnamed;

import java.util.Vector;

/**
 * The "Tiến Giai - TTL" picker: one row per wanted stat (kim_d2_ttl 1..9, in that order, so that
 * a row's index is its stat less one). refresh() builds it anew with the stats' labels.
 */
public final class menuAutoTienGiaiTTL implements Action {
    public int mode;

    public menuAutoTienGiaiTTL(int mode) {
        this.mode = mode;
    }

    public final void execute() {
        // Only mode 1 does anything.
        if (this.mode == 1) {
            refresh();
        }
    }

    public static void refresh() {
        Vector list = new Vector();
        // The order is part of the rule: row i must hold stat i + 1.
        list.addElement(new Button(kim_d2_ttl.getAttackBoostLabel(), new kim_d2_ttl(1)));
        list.addElement(new Button(kim_d2_ttl.getPierceLabel(), new kim_d2_ttl(2)));
        list.addElement(new Button(kim_d2_ttl.getMagicReduceLabel(), new kim_d2_ttl(3)));
        list.addElement(new Button(kim_d2_ttl.getPhysReduceLabel(), new kim_d2_ttl(4)));
        list.addElement(new Button(kim_d2_ttl.getReflectLabel(), new kim_d2_ttl(5)));
        list.addElement(new Button(kim_d2_ttl.getIceSplashLabel(), new kim_d2_ttl(6)));
        list.addElement(new Button(kim_d2_ttl.getPoisonSplashLabel(), new kim_d2_ttl(7)));
        list.addElement(new Button(kim_d2_ttl.getFireSplashLabel(), new kim_d2_ttl(8)));
        list.addElement(new Button(kim_d2_ttl.getThunderSplashLabel(), new kim_d2_ttl(9)));
        GameState.menu.setItems(list, 3);
    }
}
