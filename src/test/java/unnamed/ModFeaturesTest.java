package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mod menu's fighting and farming features against the stand-in server: each toggle's loop,
 * what reaches the server, and the rules it picks items, thresholds and targets by.
 */
public class ModFeaturesTest {
    private static StandInServer server;
    /** Where this test's part of the server's log begins. */
    private int from;

    @BeforeClass
    public static void startServer() throws Exception {
        TestDevice.init();
        server = new StandInServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A new session: the server gives it the full bag again. */
    @Before
    public void enterMap() throws Exception {
        // from is set again once the bag has arrived, so log() leaves out this session's login and
        // map traffic.
        from = server.log.length();
        server.enterMap();
        StandInServer.await("the bag", () -> GemsBox.gems.size() == 3 && GameState.currentScreen == GameState.gameScreen);
        from = server.log.length();
    }

    /** Every loop sees its state off and wakes from its sleep. */
    @After
    public void stop() throws Exception {
        // Every toggle is set off first, so a loop that wakes reads state 0 and ends; ModeToggle
        // goes back to 1.
        kim_upbot.state = kim_upxu.state = kim_bomhp.state = HpPump.stage = AutoInspectThread.index = 0;
        kim_caythan.stateIndex = kim_suado.state = kim_mohop.state = quayso.index = kim_focus.state = 0;
        auto_up.mode = kim_liaquai.state = kim_thongbao.state = 0;
        ModeToggle.mode = 1;
        // A thread with a frame of one of these classes is interrupted to cut its sleep short;
        // join waits up to 2 s, and break keeps one thread from being handled twice.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().matches("unnamed\\.(kim_|HpPump|AutoInspectThread|quayso|auto_up).*")) {
                    t.interrupt();
                    t.join(2000);
                    break;
                }
            }
        }
        GameState.autoPlay.enabled = false;
        // Slots 0-4 get back KEY_SKILLS 1, 3, 5, 7, 9, undoing what setSkill wrote.
        for (int i = 0; i < 5; i++) {
            ItemBox.slots[0][i].assignSkill(BattleManager.KEY_SKILLS[2 * i + 1], false);
        }
        // The reader is taken before close and joined after, so its thread has ended before the
        // next session.
        Thread reader = ServerConnection.getInstance().connectedReaderThread;
        ServerConnection.getInstance().close();
        reader.join(2000);
    }

    private String log() {
        return server.log.substring(this.from);
    }

    private boolean logged(String line) {
        return log().contains(line);
    }

    private void await(String line) throws Exception {
        StandInServer.await(line, () -> logged(line));
    }

    private static boolean inBag(int id) {
        for (int i = 0; i < Inventory.items.size(); i++) {
            if (((InventoryItem) Inventory.items.elementAt(i)).itemId == id) {
                return true;
            }
        }
        return false;
    }

    /** Up Bột grinds the unlocked loai-0 item that can be ground; locked, loai-1 and not-droppable stay. */
    @Test
    public void upBotGrindsOnlyUnlockedDroppableEquipment() throws Exception {
        new kim_upbot().execute();
        assertEquals("* Up Bột: ON", kim_upbot.getStatusText());
        // The 3.5 s sleep gives the loop more passes; still only one grind may appear, and
        // split(...).length - 1 counts its occurrences.
        await("item 9 ground");
        StandInServer.await("the new bag", () -> !inBag(9));
        Thread.sleep(3500);
        assertFalse(log().contains("action=4 item=11 "));
        assertEquals(1, log().split("grind action=4").length - 1);
        new kim_upbot().execute();
        assertEquals("* Up Bột: OFF", kim_upbot.getStatusText());
    }

    /** Up Xu sells unlocked loai-0 items, gems of types 12-23 and 28-51, and drops the egg. */
    @Test
    public void upXuSellsEquipmentAndGemsAndDropsEggs() throws Exception {
        new kim_upxu().execute();
        await("drop item=11");
        String log = log();
        // The trailing "\n" keeps "item=3" from also matching longer ids.
        assertTrue(log.contains("sell item=3\n") && log.contains("sell item=9\n") && !log.contains("sell item=2\n"));
        assertFalse(log.contains("sell item=1\n") || log.contains("sell item=11\n"));
        assertTrue(log.contains("sell gem=5 ") && log.contains("sell gem=6 ") && !log.contains("sell gem=10 "));
        StandInServer.await("the new bag", () -> !inBag(11) && GemsBox.gems.size() == 1);
        assertTrue(inBag(1) && inBag(2));
    }

    /** With Up Bột on, Up Xu leaves the equipment to it and only sells gems and drops. */
    @Test
    public void upXuSellsNoEquipmentWhileUpBotIsOn() throws Exception {
        // Setting the state directly is enough; no Up Bột thread is started.
        kim_upbot.state = 1;
        new kim_upxu().execute();
        await("drop item=11");
        assertFalse(logged("sell item="));
    }

    /** Bơm HP uses the hp items below 90% hp, the mp items below 80% mp, none above. */
    @Test
    public void bomHpPumpsBelowItsThresholds() throws Exception {
        new kim_bomhp().execute();
        // 185 of the 200 hp awaited below is above 90%, so nothing is used; 170 is 85%, below it.
        server.command("hurt 185 85");
        StandInServer.await("the stats", () -> GameState.gameScreen.player.hp == 185);
        Thread.sleep(300);
        assertFalse(logged("use item"));
        server.command("hurt 170 70");
        await("use item=21");
        await("use item=23");
        StandInServer.await("full hp", () -> GameState.gameScreen.player.hp == 200);
        new kim_bomhp().execute();
    }

    /** HpPump, switched on, off and on again on the same row, pumps below 70% hp and stops Bơm HP. */
    @Test
    public void hpPumpPumpsBelowSeventyPercent() throws Exception {
        // With Bơm HP marked on, three executes turn HpPump on, off and on; switching it on sets
        // Bơm HP's state to 0.
        kim_bomhp.state = 1;
        HpPump pump = new HpPump();
        pump.execute();
        pump.execute();
        pump.execute();
        assertEquals("Bơm HP: ON", HpPump.getLabel());
        // 150 of 200 is 75%, no use; 130 is 65%, below 70%.
        server.command("hurt 150");
        StandInServer.await("the stats", () -> GameState.gameScreen.player.hp == 150);
        Thread.sleep(300);
        assertFalse(logged("use item"));
        assertEquals(0, kim_bomhp.state);
        server.command("hurt 130");
        await("use item=94");
    }

    /** Lọc khảm inspects 12-19, 28-45, 58 and 59. */
    @Test
    public void locKhamInspectsItsNumbers() throws Exception {
        new AutoInspectThread().execute();
        // 59 is the highest listed number, so the await ends the pass; the trailing space keeps
        // n=1 from matching n=12.
        await("n=59 extra=0");
        for (int n = 0; n < 64; n++) {
            boolean listed = n >= 12 && n <= 19 || n >= 28 && n <= 45 || n == 58 || n == 59;
            assertEquals("n=" + n, listed, logged("inspect type=0 n=" + n + " "));
        }
    }

    /** Thu Cây Thần asks for both harvests of trees 0-7; Sửa đồ repairs the equipment. */
    @Test
    public void treesAndRepair() throws Exception {
        new kim_caythan().execute();
        new kim_suado().execute();
        // b=3 for tree 7 is the last request awaited; a=0 b=2 is checked as the first.
        await("tree a=7 b=3");
        assertTrue(logged("tree a=0 b=2"));
        await("repair item=2");
        assertTrue(logged("repair item=1\n") && !logged("repair item=3"));
    }

    /** Hộp Vàng picks the gold box NPC's options and turns auto play on. */
    @Test
    public void hopVangTalksToTheNpcAndEnablesAutoPlay() throws Exception {
        new kim_mohop().execute();
        await("npc=-10 choice=4 player=3");
        assertTrue(logged("recv cmd=23 len=1 npc=-10"));
        assertTrue(GameState.autoPlay.enabled);
    }

    /** SkillCaster picks the -11 and -12 menu rows. */
    @Test
    public void skillCasterPicksTheNpcRows() throws Exception {
        new SkillCaster().execute();
        await("npc=-12 choice=1 player=29");
        assertTrue(logged("npc=-11 choice=1 player=5"));
    }

    /**
     * Auto Quay Số's fire spins the ticket on the spin screen, a spin each, and attacks nothing; with
     * the two tickets gone it switches itself off. Cướp Tiêu off sends its close-out.
     */
    @Test
    public void quaySoSpinsEveryTicketAndCuopTieuOffClosesOut() throws Exception {
        new quayso().execute();
        StandInServer.await("the toggle", () -> ScreenManager.getInstance().enabled);
        ItemPanelsTest.menuRow("Vòng quay");
        // The menu is hidden so that update() drives the spin screen; index returns to 0 once the
        // loop has switched itself off.
        GameState.menu.visible = false;
        StandInServer.await("the tickets spun", () -> {
            GameState.update();
            return quayso.index == 0;
        });
        // Two tickets mean exactly two spins, and cmd 106 must never appear.
        assertEquals(2, log().split("recv cmd=-8 ").length - 1);
        assertFalse(logged("cmd=106"));
        // State is set to 1 first so this execute switches it off and sends the close-out.
        kim_pk_cuoptieu.state = 1;
        new kim_pk_cuoptieu().execute();
        await("use item=29");
        assertTrue(logged("recv cmd=85 len=1 value=10"));
    }

    /** Focus "Tiêu" (ModeToggle ON) attacks, but spares a targeted gold or purple horse. */
    @Test
    public void focusAttacksUnlessTheTargetIsAReservedHorse() throws Exception {
        Character horse = new MobSprite();
        horse.name = "Ngựa ca nhan tím";
        horse.type = 1;
        horse.idX = 300;
        GameState.gameScreen.actors.addElement(horse);
        GameState.gameScreen.target = horse;
        new kim_focus().execute();
        new ModeToggle(1).execute();
        // Focus first, then ModeToggle(1), leaves focus in state 2.
        assertEquals(2, kim_focus.state);
        Thread.sleep(300);
        assertFalse(logged("cmd=106"));
        // Only with the reserved horse untargeted does the attack on actor 100 go out.
        GameState.gameScreen.target = null;
        await("skill=0 targets=[100]");
    }

    /** setSkill fills the bar and saves it; the bar's keys then cast or use what they hold. */
    @Test
    public void setSkillFillsTheBarWhoseKeysUseIt() throws Exception {
        setSkill.mode = 0;
        setSkill skills = new setSkill();
        skills.execute();
        // setSkill runs on its own thread; join lets the shortcut save finish before it is read.
        skills.join(2000);
        assertEquals("s4*,s2,s3,i3,i6", kim_menu_mapphim1.getInstance().readString("shortcut"));
        // Keys still marked from earlier frames are cleared so only key 7, then key 3, acts.
        java.util.Arrays.fill(GameState.keyHit, false);
        GameState.keyHit[7] = true;
        GameState.gameScreen.update();
        await("use item=3");
        GameState.keyHit[7] = false;
        GameState.keyHit[3] = true;
        GameState.gameScreen.update();
        await("skill=2 targets=[100]");
    }

    /** Auto Up, with a new session's player, casts on every pass, not only its first round; it stops at OFF. */
    @Test
    public void autoUpCastsOnEveryPassUntilOff() throws Exception {
        GameState.gameScreen.player = new AttackSprite();
        auto_up up = new auto_up();
        up.execute();
        // More than three pieces means at least three casts, more than the first round.
        StandInServer.await("three passes", () -> log().split("skill=7 targets=").length > 3);
        // A second instance switches it off; the first must end within 2 s.
        new auto_up().execute();
        up.join(2000);
        assertFalse(up.isAlive());
    }

    /** Lia Quái targets monsters; Trứng and Tiêu know the egg and escort names. */
    @Test
    public void liaTargetsMonstersAndKnowsEggsAndEscorts() throws Exception {
        new kim_liaquai().execute();
        StandInServer.await("a target", () -> GameState.gameScreen.target != null);
        assertTrue(GameState.gameScreen.target.isMonster());
        assertTrue(kim_liaquai.isEggMonster("Trứng Rồng"));
        assertFalse(kim_liaquai.isEggMonster("Sói xám"));
        assertTrue(kim_liaquai.tieu("Ngựa ca nhan tím"));
    }

    /** Focus "Người" attacks the targeted player. */
    @Test
    public void focusPersonAttacksTheTargetedPlayer() throws Exception {
        GameState.gameScreen.target = GameState.gameScreen.findActor(300);
        new kim_focus().execute();
        assertEquals(1, kim_focus.state);
        await("skill=0 targets=[300]");
    }

    /**
     * Lia Quái started on a map left with no one waits for the next map's monsters; Trứng stays on
     * the egg and does not turn to an escort.
     */
    @Test
    public void liaWaitsOnAnEmptyMapAndTrungKeepsToTheEgg() throws Exception {
        GameState.gameScreen.close();
        kim_liaquai lia = new kim_liaquai();
        lia.execute();
        // The wait ends when the loop sleeps waiting for monsters, or has already ended.
        StandInServer.await("a pass", () -> lia.getState() == Thread.State.TIMED_WAITING || !lia.isAlive());
        server.command("map 0");
        StandInServer.await("a target", () -> GameState.gameScreen.target != null);
        Character egg = new Character();
        egg.name = "Trứng rồng";
        egg.type = 1;
        Character horse = new Character();
        horse.name = "Ngựa ca nhan tím";
        GameState.gameScreen.actors.addElement(egg);
        GameState.gameScreen.actors.addElement(horse);
        // The second execute moves Lia Quái to state 2.
        new kim_liaquai().execute();
        assertEquals(2, kim_liaquai.state);
        final boolean[] escort = new boolean[1];
        StandInServer.await("three moves", () -> {
            // The flag is OR-ed on every poll, so even a brief switch of the target to the horse
            // is caught.
            escort[0] |= GameState.gameScreen.target == horse;
            return log().split("recv cmd=8 ").length > 3;
        });
        assertFalse(escort[0]);
        assertTrue(GameState.gameScreen.target == egg);
    }
}
