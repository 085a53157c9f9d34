/*
 * Calls the option-text checks of kim_suathuoctinh and kim_d2_ttl directly, with no server. Before
 * each assertion the test sets their static index fields, which choose the stats a loop stops on.
 * The attribute test puts its indexes back to 0 at the end, since they are static and outlive the
 * test.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Which option text ends a loop: the attribute repair's filters and the TTL picker's wanted stats.
 */
public class CraftingRulesTest {
    @Test
    public void attributeRepairNeedsEveryFilterThatIsOnAndAtLeastOne() {
        // The filters live in the static hpIndex, mpIndex and dexIndex fields, not in the
        // instance; with all three at 0 no text passes.
        kim_suathuoctinh repair = new kim_suathuoctinh(2);
        kim_suathuoctinh.hpIndex = 0;
        kim_suathuoctinh.mpIndex = 0;
        kim_suathuoctinh.dexIndex = 0;
        assertFalse(repair.check("tăng hp: 10tăng mp: 5"));
        kim_suathuoctinh.hpIndex = 1;
        assertTrue(repair.check("cộng sức mạnh: 5tăng hp: 10"));
        assertFalse(repair.check("tăng mp: 10"));
        kim_suathuoctinh.dexIndex = 1;
        // With hp and dex both on, the hp text alone fails: each filter that is on must match.
        assertFalse(repair.check("tăng hp: 10"));
        assertTrue(repair.check("tăng hp: 10cộng khéo léo: 20"));
        kim_suathuoctinh.hpIndex = 0;
        kim_suathuoctinh.dexIndex = 0;
    }

    @Test
    public void ttlWantsTheChosenStatsOfEitherList() throws Exception {
        TestDevice.init();
        // The buff lists are static and filled by execute, so they are cleared first; before any
        // execute no text passes.
        kim_d2_ttl.attackBuffs.clear();
        kim_d2_ttl.splashBuffs.clear();
        kim_d2_ttl.attackBoostIndex = 0;
        kim_d2_ttl.fireSplashIndex = 0;
        assertFalse(kim_d2_ttl.hasAttackBuff("Tấn công 8%"));
        new kim_d2_ttl(1).execute();
        assertTrue(kim_d2_ttl.hasAttackBuff("Kiếm: Tấn Công 8%"));
        // A second execute with 1 moves the attack pick on: the 8% text no longer passes but a
        // lowercase 9% text does.
        new kim_d2_ttl(1).execute();
        assertFalse(kim_d2_ttl.hasAttackBuff("Tấn công 8%"));
        assertTrue(kim_d2_ttl.hasAttackBuff("tấn công 9%"));
        // Executing with 8 fills the splash list with the fire entry only, and hasAttackBuff does
        // not look at that list.
        new kim_d2_ttl(8).execute();
        assertTrue(kim_d2_ttl.hasSplashBuff("Lửa lan 0.3%"));
        assertFalse(kim_d2_ttl.hasSplashBuff("Băng lan 0.3%"));
        assertFalse(kim_d2_ttl.hasAttackBuff("Lửa lan 0.3%"));
    }
}
