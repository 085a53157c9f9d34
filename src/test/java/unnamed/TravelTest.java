package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The mod menu's travel, escort and quest features against the stand-in server: what they send
 * and where the player ends up.
 */
public class TravelTest {
    private StandInServer server;

    @Before
    public void enterMap() throws Exception {
        // Menus need the device's fonts, so the device comes before the map.
        TestDevice.init();
        server = new StandInServer();
        server.enterMap();
    }

    @After
    public void stop() {
        // The features keep their stages in statics; each test starts them at 0.
        AutoPathThread.index = 0;
        kim_radao.state = 0;
        EnergyTransfer.stage = 0;
        PetFeeder.stage = 0;
        PetRaiseThread.optionIndex = 0;
        ServerConnection.getInstance().close();
        server.stop();
    }

    /** Waits up to the given seconds. */
    private static void await(String what, int seconds, Callable<Boolean> condition) throws Exception {
        // seconds × 20 checks 50 ms apart; the condition is tested once more, so the assert
        // reports its final value.
        for (int i = 0; i < seconds * 20 && !condition.call(); i++) {
            Thread.sleep(50);
        }
        assertTrue("timed out waiting for " + what, condition.call());
    }

    private boolean logged(String line) {
        return server.log.toString().contains(line);
    }

    /** Chooses the shown list's row with that label, as the left soft key does. */
    private static Button choose(String label) {
        // Pointer and keys are cleared so that update sees only key 12, the left soft key; the row
        // is returned so callers can reach its action.
        for (int i = 0; i < GameState.menu.items.size(); i++) {
            Button row = (Button) GameState.menu.items.elementAt(i);
            if (row.label.equals(label)) {
                GameState.resetPointer();
                java.util.Arrays.fill(GameState.keyHit, false);
                GameState.menu.selectedIndex = i;
                GameState.keyHit[12] = true;
                GameState.update();
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static String labels() {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < GameState.menu.items.size(); i++) {
            s.append(i == 0 ? "" : ",").append(((Button) GameState.menu.items.elementAt(i)).label);
        }
        return s.toString();
    }

    /** A place and floor of the mod menu's teleport list: cmd 12 with its map and tile, then the new map. */
    @Test
    public void teleportPlaceMovesThePlayerThere() throws Exception {
        // state picks the mod menu page that refreshMenu builds; the rows chosen below are on page
        // 1.
        kim_menu.state = 1;
        MenuPremium.refreshMenu();
        choose("Dịch Chuyển");
        choose("tg >");
        assertEquals("tg: Tầng 0,tg: Tầng 1,tg: Tầng 2,tg: Tầng 3,tg: Tầng 4", labels());
        choose("tg: Tầng 2");
        assertFalse(GameState.menu.visible);
        await("map 682", 5, () -> "Bản đồ 682".equals(MapData.name));
        assertTrue(logged("recv cmd=12 len=6 mapId=682 tileX=48 tileY=53"));
        assertEquals(682, GameStatus.mapId);
        // Tile 48 is pixel 48 × 16 = 768.
        assertEquals(48 * 16, GameState.gameScreen.player.idX);
    }

    /** Keys match by value; a key or floor that names no place sends nothing. */
    @Test
    public void teleportLooksUpKeyAndFloor() throws Exception {
        // An unknown key and a floor "bg" lacks send nothing; the new String is a different object
        // equal to "bg", so only a key compared by value gives the single cmd 12.
        new teleport("nowhere", 0).execute();
        new teleport("bg", 1).execute();
        new teleport(new String("bg"), 0).execute();
        await("map 118", 5, () -> logged("ENTER_MAP map=118"));
        // Split gives one more part than matches: 2 parts, one teleport.
        assertEquals(1, server.log.toString().split("recv cmd=12 ").length - 1);
        assertTrue(logged("mapId=118 tileX=54 tileY=20"));
    }

    /** The quick-travel menu lists its nine places; each row teleports to its own. */
    @Test
    public void quickTravelMenuTeleports() throws Exception {
        kim_menu.state = 1;
        MenuPremium.refreshMenu();
        choose("Đi Nhanh");
        assertEquals("Tiên Du,Phù Liệt,Hàm Tử,Thạch Giang,Đông Sơn,Tử Quan,Trường Giang,Biên Giới,Thành", labels());
        choose("Thành");
        await("map 118", 5, () -> logged("ENTER_MAP map=118"));
        assertTrue(logged("recv cmd=12 len=6 mapId=118 tileX=54 tileY=20"));
    }

    /** MapTravelAction offers the next hop of the current map, and none off the road. */
    @Test
    public void nextHopDependsOnTheCurrentMap() throws Exception {
        int[] maps = {0, 70, 2, 3, 5, 6, 7, 8, 9, 201};
        String[] hops = {"Tiên Du", "Tiên Du", "Phù Liệt", "Hàm Tử", "Thạch Giang", "Đông Sơn", "Tử Quan",
                "Trường Giang", "Biên Giới,Thành", "Trường Giang"};
        for (int i = 0; i < maps.length; i++) {
            GameStatus.mapId = maps[i];
            // Hidden before each call, so the labels are the ones this call shows.
            GameState.menu.visible = false;
            new MapTravelAction(1).execute();
            assertEquals("map " + maps[i], hops[i], labels());
        }
        GameState.menu.visible = false;
        // Map 118 is off the road: no list is shown.
        GameStatus.mapId = 118;
        new MapTravelAction(1).execute();
        assertFalse(GameState.menu.visible);
        GameStatus.mapId = 5;
        new MapTravelAction(1).execute();
        choose("Thạch Giang");
        // The trailing space keeps map=6 from matching longer map ids that start with 6.
        await("map 6", 5, () -> logged("ENTER_MAP map=6 "));
        assertTrue(logged("recv cmd=12 len=6 mapId=6 tileX=46 tileY=45"));
    }

    /** "Trả Tiêu" hops from map 2 to 118, hands in at NPC -51, goes home and switches itself off. */
    @Test
    public void escortRunsTheRoadAndHandsIn() throws Exception {
        // Starts the escort on map 2, where its road begins.
        ServerSender.getInstance().sendTeleport(2, 125, 20);
        await("map 2", 5, () -> "Bản đồ 2".equals(MapData.name));
        kim_menu.state = 0;
        MenuPremium.refreshMenu();
        choose("Trả Tiêu: OFF");
        await("the hand-in", 20, () -> AutoPathThread.index == 0 && logged("revive"));
        String log = server.log.toString();
        int at = 0;
        // Each hop is searched after the previous one, so the hops must appear in this order; the
        // trailing space keeps mapId=3 from matching 30 and up.
        for (int map : new int[] {3, 5, 6, 7, 8, 9, 118}) {
            at = log.indexOf("recv cmd=12 len=6 mapId=" + map + " ", at);
            assertTrue("hop to " + map, at > 0);
        }
        // The hand-in talk must come after the last hop.
        assertTrue(log.indexOf("npc=-51 talk", at) > at);
        assertTrue(log.contains("npc=-51 choice=0 player=0"));
        await("home", 5, () -> "Làng Tân Thủ".equals(MapData.name));
        assertEquals(0, GameStatus.mapId);
    }

    /** "Trả Tiêu: ON" off the road: its presses of the right soft key (now and from its thread) raise no logout question. */
    @Test
    public void escortOffTheRoadRaisesNoQuestion() throws Exception {
        kim_menu.state = 0;
        MenuPremium.refreshMenu();
        // Row 5 of page 0 is pressed through the choose button rather than the soft key.
        GameState.menu.selectedIndex = 5;
        assertEquals("Trả Tiêu: OFF", ((Button) GameState.menu.items.elementAt(5)).label);
        GameState.menu.chooseButton.action.execute();
        // Ten frames, each as long as the feature's delay, so its thread also gets to press; no
        // frame may show a dialog.
        for (int frame = 0; frame < 10; frame++) {
            GameState.update();
            assertNull(GameState.activeDialog);
            Thread.sleep(kim_speed.speedDelay);
        }
        assertFalse(GameState.menu.visible);
    }

    /** "Nhận Tiêu" and "Trả Tiêu" talk to their NPCs and pick the first row. */
    @Test
    public void escortNpcRows() throws Exception {
        kim_menu.state = 0;
        MenuPremium.refreshMenu();
        choose("Nhận Tiêu");
        MenuPremium.refreshMenu();
        choose("Trả Tiêu");
        await("both NPCs", 5, () -> logged("npc=-51 choice=0 player=0"));
        assertTrue(logged("npc=-50 talk"));
        assertTrue(logged("npc=-50 choice=0 player=0"));
    }

    /** "Ra Đảo" sends its three teleports in order, ends the move, syncs and switches itself off. */
    @Test
    public void islandTripTeleportsInOrder() throws Exception {
        kim_menu.state = 1;
        MenuPremium.refreshMenu();
        choose("Ra Đảo: OFF");
        // The trip ends once the feature has switched its state off and the sync was sent.
        await("the trip", 8, () -> kim_radao.state == 0 && logged("sync"));
        String log = server.log.toString();
        int a = log.indexOf("mapId=79 tileX=4 tileY=4");
        int b = log.indexOf("mapId=70 tileX=62 tileY=45");
        int c = log.indexOf("mapId=106 tileX=29 tileY=27");
        // The three teleports and the end of the move must come in this order.
        assertTrue(0 < a && a < b && b < c && c < log.indexOf("finish move"));
        await("map 106", 5, () -> GameStatus.mapId == 106 && log.indexOf("ENTER_MAP map=106") > 0);
        assertEquals("Ra Đảo: OFF", kim_radao.getIslandStatus());
    }

    /**
     * "Về Làng" revives the player in the village, at the tile the server's map gives, also when
     * the revive's local move comes after that map has been read.
     */
    @Test
    public void backToVillage() throws Exception {
        ServerSender.getInstance().sendTeleport(201, 40, 17);
        await("map 201", 5, () -> "Bản đồ 201".equals(MapData.name));
        new velang().execute();
        // Tile (3, 3) is pixel 48 on each axis.
        await("village", 5, () -> "Làng Tân Thủ".equals(MapData.name) && GameState.gameScreen.player.idX == 3 * 16);
        assertTrue(logged("use item=19"));
        assertEquals(0, GameStatus.mapId);
        assertTrue(GameState.current.stats.ready);
        // A local move to (0, 0) after the map has been read must leave the player at the server's
        // tile.
        ScreenManager.getInstance().teleport(GameState.current.homeMapId, 0, 0);
        assertEquals(3 * 16, GameState.gameScreen.player.idX);
        assertEquals(3 * 16, GameState.gameScreen.player.idY);
    }

    /**
     * The bag's "Chuyển NL" gives the sell loop its item and values; the mod menu's row starts it
     * only on a shop map, where the stand-in sells until the bag runs short and its "cannot sell
     * more" ends the loop; started again once the item is sold out, it still sells that item, not
     * the one now in its cell. The server's texts mark it through MessageHandler.
     */
    @Test
    public void sellLoopOnShopMap() throws Exception {
        PanelScreen bag = new PanelScreen();
        // Cell 2 of the bag is item 3, the item each sale names.
        bag.selectedIndex = 2;
        PanelScreen.showOptions(bag);
        EnergyTransferForm form = (EnergyTransferForm) choose("Chuyển NL").action;
        form.amount.setString("5");
        form.type.setString("4");
        form.target.setString("300");
        form.text.setString("chuyển");
        form.commandAction(null, form.form);
        kim_menu.state = 1;
        MenuPremium.refreshMenu();
        choose("Chuyển NL: OFF");
        // Off a shop map the row does not start the loop.
        assertEquals(0, EnergyTransfer.stage);
        server.command("map 268");
        // Map 268 is a shop map; the wait also covers the whole bag of 11 items arriving.
        await("map 268", 5, () -> GameStatus.mapId == 268 && Inventory.items.size() == 11);
        MenuPremium.refreshMenu();
        choose("Chuyển NL: OFF");
        assertEquals(1, EnergyTransfer.stage);
        // Item 3 starts with 12 units and each sale takes 4, so three sales empty it and the next
        // gets "cannot sell more", which ends the loop.
        await("the loop's end", 5, () -> EnergyTransfer.stage == 0);
        await("the sales and texts", 5, () -> logged("recv cmd=92 len=10 quest=true src=1,3 id=3 quantity=4 bare=0")
                && logged("to=300 flag=0 text=chuyển") && logged("to=294 flag=0 text=1") && logged("SERVER_TEXT Không thể bán thêm"));
        // With item 3 gone, item 4 has moved into cell 2.
        assertEquals(4, ((InventoryItem) Inventory.items.elementAt(2)).itemId);
        // Parts of the split so far; the second run must add at least one.
        int sales = server.log.toString().split("id=3 quantity=4 bare=0").length;
        GameState.clearInput();
        MenuPremium.refreshMenu();
        choose("Chuyển NL: OFF");
        await("the second loop's end", 5, () -> EnergyTransfer.stage == 0);
        await("its sale", 5, () -> server.log.toString().split("id=3 quantity=4 bare=0").length > sales);
        // The second run still names item 3, never item 4 now in the cell, so item 4 keeps its 5
        // units.
        assertFalse(logged("id=4 quantity="));
        assertEquals(5, ((InventoryItem) Inventory.items.elementAt(2)).quantity);
        // Only the invalid-quantity text, and only while the loop is at stage 1, marks a refusal.
        checkText("Số lượng bán không hợp lệ", false);
        EnergyTransfer.stage = 1;
        checkText("Bạn đã bán", false);
        checkText("Số lượng bán không hợp lệ", true);
    }

    /**
     * "Lên Thành" at 1 hp goes back to its start in the village, pass after pass, but sets off on
     * its route (the gate of lenthanh) only with more than 1 hp, as on map 70.
     */
    @Test
    public void townReturnAtOneHpStaysAtTheStart() throws Exception {
        server.command("hurt 1");
        await("1 hp", 5, () -> GameState.gameScreen.player.hp == 1);
        kim_menu.state = 1;
        MenuPremium.refreshMenu();
        Thread loop = (Thread) choose("Lên Thành: OFF").action;
        // Either the gate was reached, which the assert below fails, or map 103 has been entered
        // at least twice (more than 2 parts), the second pass.
        await("the second pass", 20, () -> logged("gate kind=2") || server.log.toString().split("mapId=103 ").length > 2);
        // Stage 0 stops the loop; join waits up to 5 s for its thread.
        TownReturn.stage = 0;
        loop.join(5000);
        assertFalse(logged("gate kind=2"));
    }

    /**
     * Both "Nuôi Pet" rows, switched on, off and on again on the same row away from the village,
     * run again: the feeder restores the hp, the pet raiser picks the crafting NPC's rows.
     */
    @Test
    public void petTogglesRunAgainOnTheSameRow() throws Exception {
        server.command("map 268");
        await("map 268", 5, () -> GameStatus.mapId == 268);
        // Each is switched on, off and on again on the same object.
        PetFeeder feeder = new PetFeeder();
        PetRaiseThread raiser = new PetRaiseThread(0, 0, 1);
        feeder.execute();
        feeder.execute();
        raiser.execute();
        raiser.execute();
        // Only log lines after this point count.
        int from = server.log.length();
        feeder.execute();
        // Level 10 gives 100 + 10 × 10 = 200 max hp, so 150 leaves room for a restore.
        server.command("hurt 150");
        await("a restore", 5, () -> server.log.substring(from).contains("use item=93"));
        int next = server.log.length();
        raiser.execute();
        await("the NPC's rows", 5, () -> server.log.substring(next).contains("npc=-8 pick=19"));
    }

    /** The server's text through MessageHandler reaches SellMessageChecker. */
    private static void checkText(String text, boolean marked) throws Exception {
        // Reset so only this text can set the flag; the text is written with writeUTF as a
        // SERVER_TEXT payload and goes straight to the handler, with no server.
        EnergyTransfer.saleRefused = false;
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        new java.io.DataOutputStream(bytes).writeUTF(text);
        new MessageHandler().onMessage(new Packet(MessageHandler.SERVER_TEXT, bytes.toByteArray()));
        assertEquals(text, marked, EnergyTransfer.saleRefused);
    }
}
