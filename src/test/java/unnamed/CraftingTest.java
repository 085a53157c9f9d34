/*
 * Drives the mod menu's crafting rows through the game's own menu while a StandInServer answers,
 * then checks the packets the server logged and the option text each loop stopped on. enterMap
 * waits for the 11-item bag, sets kim_menu.state to 2 and rebuilds the menu. It then swaps
 * System.out for a stream that records the lines printed by the class named in the loop field.
 * stoppedOn pairs those recorded lines with the re-roll requests in the server log. Several tests
 * first set static index fields of the loop classes, because those fields pick the wanted stats.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.PrintStream;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The mod menu's crafting group (Làm Đồ) against the stand-in server: crafting sends the NPC's
 * picks and the matrix, the option loops re-roll the sword until its text shows what was chosen.
 * A loop does not wait for a re-roll's answer, so one may still land after it stopped: the tests
 * check the roll it stopped on, not the sword's last options.
 */
public class CraftingTest {
    private StandInServer server;
    /**
     * Kept so that stop can put the console stream back; the replacement stream prints through it
     * as well.
     */
    private final PrintStream out = System.out;
    /** Each option text that a loop printed as it checked it, from the loop's class named here. */
    private final Vector checked = new Vector();
    /**
     * No class in this package has a name starting with this prefix, so nothing is recorded until
     * a test names its loop.
     */
    private String loop = "none";

    @Before
    public void enterMap() throws Exception {
        TestDevice.init();
        server = new StandInServer();
        server.enterMap();
        // Waits for the server's bag of 11 items and for level 10 before any test touches the
        // menu.
        StandInServer.await("the bag", () -> Inventory.items.size() == 11 && GameState.gameScreen.player.level == 10);
        kim_menu.state = 2;
        MenuPremium.refreshMenu();
        System.setOut(new PrintStream(out, true) {
            public void println(String line) {
                // Frame 1 of a fresh stack trace is the caller of println. Only lines printed
                // directly by a class whose name starts with loop are kept, and every line is
                // still printed.
                if (new Throwable().getStackTrace()[1].getClassName().startsWith(loop)) {
                    checked.addElement(line);
                }
                super.println(line);
            }
        });
    }

    @After
    public void stop() {
        // The console is restored first, so a failing close or stop does not leave the recording
        // stream in place.
        System.setOut(out);
        ServerConnection.getInstance().close();
        server.stop();
    }

    /** The shown list's row whose label starts so; the mod menu's equipment rows are in "Trang bị". */
    private static Button find(String label) {
        // Matches by prefix, so a row whose label has a value appended after it is still found.
        for (int i = 0; i < GameState.menu.items.size(); i++) {
            Button row = (Button) GameState.menu.items.elementAt(i);
            if (row.label.startsWith(label)) {
                return row;
            }
        }
        // A row missing from the shown list is looked for again after opening the "Trang bị"
        // submenu. If "Trang bị" itself is missing, the AssertionError ends the recursion.
        if (!label.equals("Trang bị")) {
            find("Trang bị").action.execute();
            return find(label);
        }
        throw new AssertionError("no row " + label);
    }

    private static void row(String label) {
        find(label).action.execute();
    }

    private static String label(int row) {
        return ((Button) GameState.menu.items.elementAt(row)).label;
    }

    private static InventoryItem sword() {
        // The sword is the first item of the server's bag.
        return (InventoryItem) Inventory.items.elementAt(0);
    }

    private void awaitLog(final String text) throws Exception {
        StandInServer.await(text, () -> server.log.toString().contains(text));
    }

    /** Waits up to a minute for a loop's "--Xong--". */
    private static void awaitDone() throws Exception {
        // A null dialog counts as not done; after 1200 tries of 50 ms the assertion below fails.
        for (int i = 0; i < 1200 && (GameState.activeDialog == null || !"--Xong--".equals(GameState.activeDialog.text)); i++) {
            Thread.sleep(50);
        }
        assertEquals("--Xong--", GameState.activeDialog.text);
    }

    /** The last option text the loop checked, after which it sent none of its re-rolls (logged so): one for each check before. */
    private String stoppedOn(String reroll) throws Exception {
        // A chat message sent after the loop ended is logged after everything the loop sent, so
        // once it shows, the log holds all of the loop's re-rolls.
        ServerSender.getInstance().sendStringMessage("after the loop");
        awaitLog("chat=after the loop");
        String log = server.log.toString();
        // With limit -1, split keeps trailing empty parts, so the part count minus one is the
        // number of occurrences. For example, 4 checked texts must match 3 re-rolls, because the
        // last check is the one that stopped the loop.
        assertEquals(checked.size() - 1, log.split(reroll, -1).length - 1);
        return (String) checked.lastElement();
    }

    @Test
    public void craftEntriesSendTheNpcPicksAndTheMatrixForThePlayersClass() throws Exception {
        // The Vũ khí entry shows --Xong-- at once and talks to NPC -8 afterwards; the awaited log
        // shows two picks and then a matrix for class 0.
        row("* Vũ khí");
        assertEquals("--Xong--", GameState.activeDialog.text);
        awaitLog("recv cmd=23 len=1 npc=-8 talk");
        awaitLog("craft npc=-8 pick=2 value=3\nrecv cmd=-30 len=4 craft npc=-8 pick=7 value=2\n"
                + "recv cmd=-52 len=15 matrix mode=0 item=403 rows=2 [00 00 00 00 00 04 00 00 00 00 00 02] class=0");
        // Clears the input left by the first entry and rebuilds the menu, so that the áo row is
        // found from the top list.
        GameState.clearInput();
        MenuPremium.refreshMenu();
        row("* áo");
        assertEquals("Vật lý", label(1));
        row("Vật lý");
        assertEquals("--Xong--", GameState.activeDialog.text);
        awaitLog("craft npc=-8 pick=11 value=7\nrecv cmd=-30 len=4 craft npc=-8 pick=19 value=2\n"
                + "recv cmd=-52 len=15 matrix mode=0 item=275 rows=2");
    }

    @Test
    public void lockNlccRerollsUntilAThresholdShows() throws Exception {
        // Static picks for the three lock thresholds; from 0, one press of Tấn công makes its row
        // read 80% and leaves the cursor on that row.
        kim_khoa_nlcc.attackLockIndex = 0;
        kim_khoa_nlcc.demonLockIndex = 0;
        kim_khoa_nlcc.beastLockIndex = 0;
        row("* Khóa NLCC4");
        row("Tấn công");
        assertEquals("Tấn công: 80%", label(1));
        assertEquals(1, GameState.menu.selectedIndex);
        // Set just before Khóa, so that only this loop's printed texts are recorded.
        loop = "unnamed.kim_khoa_nlcc";
        row("Khóa");
        awaitDone();
        String text = stoppedOn("code=12 item=1");
        // The loop stops on any one of the three chosen thresholds, so the last text may show any
        // of them.
        assertTrue(text, text.contains("tăng công: 80") || text.contains("tăng thủ ma: 79") || text.contains("tăng thủ vật: 79"));
        // After the last re-roll the log shows a craft pick and then a matrix for item 1.
        awaitLog("recv cmd=-25 len=2 code=12 item=1\nrecv cmd=-30 len=4 craft npc=-2001 pick=0 value=2\n"
                + "recv cmd=-52 len=9 matrix mode=0 item=1 rows=1 [00 00 00 01 00 00]");
    }

    @Test
    public void lockNhmRerollsUntilAThresholdShows() throws Exception {
        // With these indexes the attack row reads 100%, and the text the loop stops on may show
        // any of the three thresholds.
        kim_khoa_nhm.attackLockIndex = 6;
        kim_khoa_nhm.demonLockIndex = 6;
        kim_khoa_nhm.beastLockIndex = 0;
        row("* Khóa NHM+Xương");
        assertEquals("Tấn công: 100%", label(1));
        loop = "unnamed.kim_khoa_nhm";
        row("Khóa");
        awaitDone();
        String text = stoppedOn("recv cmd=-68 len=6 lock action=3 item=1 arg=240 arg2=0");
        assertTrue(text, text.contains("tăng công: 100") || text.contains("tăng thủ ma: 100") || text.contains("tăng thủ vật: 21"));
        // the next bag message (a potion used) keeps the rolled options: the sword's text is the same just before and after it
        final String[] around = new String[2];
        // Wraps a fresh MessageHandler so that the sword's description is read just before and
        // just after each bag message is handled.
        final MessageHandler handler = new MessageHandler();
        ServerConnection.getInstance().setListener(new ConnectionListener() {
            public void onMessage(Packet message) {
                // Only BAG messages update the pair; any other message keeps the earlier readings.
                around[0] = message.command == MessageHandler.BAG ? sword().getDescription(false) : around[0];
                handler.onMessage(message);
                around[1] = message.command == MessageHandler.BAG ? sword().getDescription(false) : around[1];
            }

            public void onConnectionFail() {
            }

            public void onDisconnected() {
            }
        });
        // Asks to use the bag item at index 2; the potion's quantity reaching 11 shows that the
        // new bag was handled.
        ServerSender.getInstance().sendByteIntNeg8((byte) 1, 2);
        StandInServer.await("the new bag", () -> ((InventoryItem) Inventory.items.elementAt(2)).quantity == 11);
        // The sword's text must already hold rolled options, and handling the bag must leave that
        // text unchanged.
        assertTrue(around[0], around[0].contains("Tăng"));
        assertEquals(around[0], around[1]);
    }

    @Test
    public void skillRepairRerollsUntilTheChosenSkillShowsAtOne() throws Exception {
        // From psIndex 0, one press of the PS row makes it read Thủy giáng minh.
        kim_suakynang.psIndex = 0;
        row("* Sửa Kỹ Năng");
        row("PS:");
        assertEquals("PS: Thủy giáng minh", label(1));
        loop = "unnamed.kim_suakynang";
        row("Sửa");
        awaitDone();
        String text = stoppedOn("code=13 item=1");
        // The loop stops once the chosen skill shows at 1 in the text.
        assertTrue(text, text.contains("thủy giáng minh: 1"));
        awaitLog("recv cmd=-25 len=2 code=13 item=1\nrecv cmd=-30 len=4 craft npc=-2002 pick=0 value=2");
    }

    @Test
    public void attributeRepairRerollsUntilEveryChosenAttributeShows() throws Exception {
        kim_suathuoctinh.hpIndex = 0;
        kim_suathuoctinh.mpIndex = 0;
        row("* Sửa Thuộc Tính");
        row("# Tăng HP");
        row("# Tăng MP");
        assertEquals("# Tăng MP: ON", label(2));
        row("# Sửa");
        awaitDone();
        // the loop prints nothing it checks: a roll the server had answered by then shows both
        boolean shown = false;
        for (String line : server.log.toString().split("\n")) {
            // Every log line is checked, because any roll the server answered may be the one the
            // loop stopped on.
            shown |= line.contains("attributes item=1:") && line.contains("Tăng HP") && line.contains("Tăng MP");
        }
        assertTrue(server.log.toString(), shown);
        awaitLog("craft npc=-8 pick=11 value=2\nrecv cmd=-52 len=9 matrix mode=0 item=1 rows=1");
    }

    /** Fire on the refining page's upgrade row, which the page builds afresh after each press. */
    private static void pressUpgradeRow(UIManager page) {
        // Row 2 of column 1 is chosen on every press, since the page builds its rows afresh. Key 5
        // is set for one update and then cleared, so the press fires once.
        page.select((byte) 1, (byte) 2);
        GameState.keyHit[5] = true;
        page.update();
        GameState.keyHit[5] = false;
    }

    /** From the game menu's refining page, pressed twice: each press runs the upgrade loop. */
    @Test
    public void upgradeKeepingAttributesStopsAtThePlayersTier() throws Exception {
        // The sword starts at cap 5; the loop upgrades it to 10 and stops there without asking for
        // +11.
        assertEquals(5, sword().cap);
        new AutoForgeAction(GameState.gameScreen).execute();
        UIManager page = UIManager.getInstance();
        pressUpgradeRow(page);
        // state is 1 while the loop runs and 0 once it is done.
        assertEquals(1, nang_giu_thuoc_tinh.state);
        assertEquals("* Nâng giữ thuộc tính: ON", ((Button) page.items.elementAt(2)).label);
        awaitDone();
        assertEquals(10, sword().cap);
        assertEquals(0, nang_giu_thuoc_tinh.state);
        awaitLog("note #1 upgrade item=1 to +10");
        assertFalse(server.log.toString().contains("to +11"));
        GameState.clearInput();
        // A second press at the player's tier leaves the cap at 10.
        pressUpgradeRow(page);
        awaitDone();
        assertEquals(10, sword().cap);
    }

    @Test
    public void ttlPickerCyclesItsStatsInPlace() {
        kim_d2_ttl.attackBoostIndex = 0;
        kim_d2_ttl.iceSplashIndex = 0;
        row("* Tiến Giai - TTL");
        // The TTL page has 9 rows. Pressing a row cycles its value in place and keeps the cursor
        // on it: two presses of Băng Lan from index 0 give 0.4%, and an untouched row shows OFF%.
        assertEquals(9, GameState.menu.items.size());
        row("Tăng Tấn Công");
        assertEquals("Tăng Tấn Công: 8%", label(0));
        row("Băng Lan");
        row("Băng Lan");
        assertEquals("Băng Lan: 0.4%", label(5));
        assertEquals(5, GameState.menu.selectedIndex);
        assertEquals("Sét Lan: OFF%", label(8));
    }

    @Test
    public void materialPickShowsInTheMenu() {
        // getTitle is the material picker's label prefix; the list it opens has 30 rows.
        row(PremiumChoiceAction.getTitle() + " 1");
        assertEquals(30, GameState.menu.items.size());
        row("Sắt 2");
        assertEquals("Sắt 2", PremiumChoiceAction.getFirstMaterialName());
        // Picking Sắt 2 stores both its name and grade 2.
        assertEquals(2, MenuPremium.firstMaterialGrade);
        MenuPremium.refreshMenu();
        row(PremiumChoiceAction.getTitle() + " 2");
        row("Thủy Tinh 6");
        assertEquals("Thủy Tinh 6", PremiumChoiceAction.getSecondMaterialName());
        MenuPremium.refreshMenu();
        // After a rebuild, both picker rows show their chosen materials.
        assertEquals("Chọn nguyên liệu 1: Sắt 2", find(PremiumChoiceAction.getTitle() + " 1").label);
        assertEquals("Chọn nguyên liệu 2: Thủy Tinh 6", find(PremiumChoiceAction.getTitle() + " 2").label);
    }

    /** Logging out while an option loop re-rolls ends the loop: its next read finds the bag empty. */
    @Test
    public void optionLoopsEndWhenTheSessionLogsOut() throws Exception {
        kim_suathuoctinh.hpIndex = 0;
        kim_suathuoctinh.mpIndex = 0;
        // Each entry holds the menu row, the row that starts the loop, and the log text showing
        // the loop has started re-rolling.
        String[][] loops = {{"* Sửa Kỹ Năng", "Sửa", "code=13 item=1"}, {"* Khóa NHM+Xương", "Khóa", "lock action="},
            {"* Khóa NLCC4", "Khóa", "code=12 item=1"}, {"* Sửa Thuộc Tính", "# Sửa", "pick=11 value=2"}};
        for (String[] rows : loops) {
            // Searching from the log's length before this round keeps an earlier round's text from
            // counting.
            int from = server.log.length();
            MenuPremium.refreshMenu();
            row(rows[0]);
            row(rows[1]);
            StandInServer.await(rows[2], () -> server.log.indexOf(rows[2], from) >= 0);
            // Logging out and confirming empties the bag, so the loop's next read ends it with
            // --Xong--.
            new LogoutAction(null).execute();
            GameState.activeDialog.chooseButton.action.execute();
            awaitDone();
            // The map is entered again so that the next round has a bag.
            server.enterMap();
            StandInServer.await("the bag", () -> Inventory.items.size() == 11);
        }
    }
}
