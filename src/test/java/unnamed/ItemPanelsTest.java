/*
 * Drives the bag, item-use confirm, sale, shop, gem crafting and spin panels as a player would, by
 * calling their actions and dialog buttons directly while a StandInServer answers. Each test waits
 * for a request's text in the server log, then for the state that the answer changes, such as
 * money, quantities or the current screen. enterMap waits until the bag of 11 items and the money
 * of 1000 have arrived, because every test starts from those values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The item panels against the stand-in server: the bag, item info, item actions, sale, shop,
 * crafting and the spin, each as a player drives it.
 */
public class ItemPanelsTest {
    private StandInServer server;

    @Before
    public void enterMap() throws Exception {
        TestDevice.init();
        server = new StandInServer();
        server.enterMap();
        StandInServer.await("the bag", () -> GameState.gameScreen.player.money == 1000 && Inventory.items.size() == 11);
    }

    @After
    public void stop() {
        // The client's connection is closed before the server stops.
        ServerConnection.getInstance().close();
        server.stop();
    }

    private void awaitLog(final String text) throws Exception {
        StandInServer.await(text, () -> server.log.toString().contains(text));
    }

    private static void type(String text) {
        for (int i = 0; i < text.length(); i++) {
            // Feeds each character to the active dialog as a key, as a player would type it.
            GameState.activeDialog.onKey(text.charAt(i));
        }
    }

    /** Runs the game menu's row with this label. */
    static void menuRow(String label) {
        // Executing the game screen opens its menu. Every row with exactly this label is run, and
        // nothing happens if no row matches.
        GameState.gameScreen.execute();
        for (int i = 0; i < GameState.menu.items.size(); i++) {
            Button row = (Button) GameState.menu.items.elementAt(i);
            if (row.label.equals(label)) {
                row.action.execute();
            }
        }
    }

    private static String message() {
        // Gives null when no dialog is open, so a null result means the last dialog closed.
        return GameState.activeDialog == null ? null : GameState.activeDialog.text;
    }

    @Test
    public void bagOpensWithTheServersItemsAndInfoComesOnTheSecondTap() throws Exception {
        menuRow("Hành trang");
        PanelScreen bag = (PanelScreen) GameState.currentScreen;
        assertEquals(11, bag.cells.size());
        InventoryItem sword = (InventoryItem) Inventory.items.elementAt(0);
        // The same tap runs twice: the first asks the server for the item's info, the second shows
        // the info already loaded.
        Action tap = ((Button) bag.cells.elementAt(0)).action;
        tap.execute();
        awaitLog("recv cmd=21 len=4 itemId=1 actor=1");
        StandInServer.await("item info", () -> sword.options.size() == 2);
        tap.execute();
        assertTrue(sword.getDescription(false).endsWith("Tấn công: 12. Chí mạng: 5%"));
        // Splitting on the request text gives one part more than its occurrences, so this proves
        // the info request went out once and not again on the second tap.
        assertEquals(1, server.log.toString().split("recv cmd=21 ").length - 1);
    }

    @Test
    public void itemActionSendsOnYesAndNothingOnNo() throws Exception {
        PanelScreen bag = new PanelScreen();
        // Item type 1 at index 2 is the potion stack; actionName fills in the confirm question.
        bag.itemType = 1;
        bag.itemIndex = 2;
        PanelScreen.actionName = "sử dụng";
        Button use = new Button("Sử dụng", new ItemConfirmAction(bag));
        use.action.execute();
        assertEquals("Bạn có muốn sử dụng vật phẩm này không ?", message());
        // No closes the dialog and sends nothing; the last assertion checks that no second -8
        // request followed the first.
        GameState.activeDialog.closeButton.action.execute();
        assertNull(GameState.activeDialog);
        use.action.execute();
        GameState.activeDialog.chooseButton.action.execute();
        awaitLog("recv cmd=-8 len=2 type=1 index=2");
        StandInServer.await("one potion less", () -> ((InventoryItem) Inventory.items.elementAt(2)).quantity == 11);
        assertFalse(server.log.toString().contains("index=2\nrecv cmd=-8"));
    }

    @Test
    public void saleSendsTheTypedPriceAndRefusesOtherAmounts() throws Exception {
        InventoryItem potion = (InventoryItem) Inventory.items.elementAt(2);
        NumberInputScreen sale = new NumberInputScreen(potion);
        new OpenPriceInputCallback(sale).execute();
        // A negative price is refused before any request. The price of 500 is then sent, and the
        // server adds it to the money: 1000 + 500 gives 1500.
        type("-1");
        GameState.activeDialog.chooseButton.action.execute();
        assertEquals("Nhập sai,vui lòng chỉ nhập số lớn hơn 0 ", message());
        new OpenPriceInputCallback(sale).execute();
        type("500");
        GameState.activeDialog.chooseButton.action.execute();
        assertEquals("Đã gửi thông tin bán ", message());
        awaitLog("sell itemId=3 price=500 extra=0");
        StandInServer.await("the money", () -> GameState.gameScreen.player.money == 1500);
    }

    @Test
    public void shopRefusesPast999OrWithoutMoneyAndBuys() throws Exception {
        new OpenShopAction(new PanelScreen()).execute();
        StandInServer.await("the shop", () -> GameState.currentScreen instanceof ShopGrid);
        ShopGrid shop = (ShopGrid) GameState.currentScreen;
        assertEquals(5, shop.cells.size());
        OpenBuyQuantityAction buy = new OpenBuyQuantityAction(shop);
        // Each pair is a typed amount and the refusal shown: 2000 is over the 999 cap, and 11 of
        // the first shop item cost more than the money.
        String[][] tries = {{"2000", "MAX: 999"}, {"11", "Hết tiền"}};
        for (int i = 0; i < tries.length; i++) {
            buy.execute();
            type(tries[i][0]);
            GameState.activeDialog.chooseButton.action.execute();
            assertEquals(tries[i][1], message());
        }
        // Row 1 costs 10 each: buying 3 takes the money from 1000 to 970, and the player's count
        // of item 20 reaches 15.
        shop.selectedIndex = 1;
        buy.execute();
        type("3");
        GameState.activeDialog.chooseButton.action.execute();
        awaitLog("id=20 quantity=3 bare=1");
        StandInServer.await("the bought potions", () -> GameState.gameScreen.player.itemCounts[20] == 15);
        assertEquals(970, GameState.gameScreen.player.money);
    }

    @Test
    public void craftingNeedsMaterialsAndSendsThem() throws Exception {
        PanelScreen bag = new PanelScreen();
        GemCraftPopup craft = new GemCraftPopup(bag);
        GameState.currentScreen = craft;
        // With no materials placed, the craft is refused before any request.
        new CraftMaterialAction(craft).execute();
        assertEquals("Bạn chưa bỏ nguyên liệu vào ô!", message());
        GemItem blue = (GemItem) bag.inventory.elementAt(0);
        // Three of the bag's first gem are added, so the request lists its id 5 three times.
        for (int i = 0; i < 3; i++) {
            new EntryAddAction(bag, blue).execute();
        }
        new CraftMaterialAction(craft).execute();
        assertTrue(craft.done);
        awaitLog("total=3 ids=[5, 5, 5]");
        // The server's result sets awaitingConfirm and adds gem 32. PopupResultHandler then writes
        // the result text, and the new gem is last in the bag.
        StandInServer.await("the result", () -> craft.awaitingConfirm && GemItem.find(32) != null);
        new PopupResultHandler(craft).execute();
        assertEquals("Ghép được Đá tím x1", craft.resultText);
        assertEquals(32, ((GemItem) bag.inventory.lastElement()).code);
    }

    @Test
    public void shopClosesBackToTheBagAndStarSwitchesItsDetails() throws Exception {
        menuRow("Hành trang");
        PanelScreen bag = (PanelScreen) GameState.currentScreen;
        new OpenShopAction(bag).execute();
        StandInServer.await("the shop", () -> GameState.currentScreen instanceof ShopGrid);
        ShopGrid shop = (ShopGrid) GameState.currentScreen;
        // Key 10 for one update turns on the detail view; closing the shop returns to the bag it
        // was opened from.
        GameState.keyHit[10] = true;
        shop.update();
        assertTrue(shop.detailView);
        shop.closeButton.action.execute();
        assertSame(bag, GameState.currentScreen);
    }

    @Test
    public void bagClosesToTheMapAfterTheUseManyMenu() throws Exception {
        menuRow("Hành trang");
        PanelScreen bag = (PanelScreen) GameState.currentScreen;
        // Closing the use-many view returns to the bag, and closing the bag goes back to the game
        // screen.
        new SelectFirstViewAction().execute();
        BattleManager.firstView.update();
        BattleManager.firstView.closeButton.action.execute();
        assertSame(bag, GameState.currentScreen);
        bag.closeButton.action.execute();
        assertSame(GameState.gameScreen, GameState.currentScreen);
    }

    @Test
    public void usingManyRebuildsTheBagUnderTheMenu() throws Exception {
        menuRow("Hành trang");
        PanelScreen bag = (PanelScreen) GameState.currentScreen;
        // The cell object is kept so that a rebuilt bag can be told apart by identity; using 3 of
        // the 12 potions leaves 9.
        Object cell = bag.cells.elementAt(2);
        BattleManager.firstView.itemIndex = 2;
        BattleManager.firstView.amount = 3;
        new SelectFirstViewAction().execute();
        new ConfirmUseCallback(BattleManager.firstView).execute();
        awaitLog("index=2 amount=3");
        StandInServer.await("the new bag", () -> ((InventoryItem) Inventory.items.elementAt(2)).quantity == 9);
        assertNotSame(cell, bag.cells.elementAt(2));
    }

    @Test
    public void spinTakesOnlyATicket() throws Exception {
        menuRow("Vòng quay");
        StandInServer.await("the spin", () -> GameState.currentScreen instanceof SpinScreen);
        SpinConfirmAction spin = new SpinConfirmAction((SpinScreen) GameState.currentScreen);
        // Index 0 is refused with a message. Index 6 is taken: the screen returns to the game, and
        // the game screen's update sends the use request for bag index 6.
        SpinScreen.selectedIndex = 0;
        spin.execute();
        assertEquals("Vui lòng chọn 1 vật phẩm để quay số.", message());
        SpinScreen.selectedIndex = 6;
        spin.execute();
        assertEquals(GameState.gameScreen, GameState.currentScreen);
        GameState.gameScreen.update();
        awaitLog("recv cmd=-8 len=2 type=1 index=6");
        StandInServer.await("the prize", () -> message() != null && message().startsWith("Bạn quay được "));
    }

    /** The chosen row, the list's last, is drawn in view: its highlight shows (the player's images blank). */
    @Test
    public void spinListScrollsToTheChosenRow() throws Exception {
        menuRow("Vòng quay");
        StandInServer.await("the spin", () -> GameState.currentScreen instanceof SpinScreen);
        // The last row is chosen, so drawing must scroll to it. The images are set to blank ones
        // of fixed size so that paint can draw the player.
        SpinScreen.selectedIndex = SpinScreen.items.size() - 1;
        GameData.shadow = Image.createImage(20, 8);
        GameData.sheets[0].image = Image.createImage(24, 128);
        Image shot = Image.createImage(GameState.screenWidth, GameState.screenHeight);
        GameState.currentScreen.paint(shot.getGraphics());
        int[] column = new int[GameState.screenHeight];
        // Reads the single pixel column at x 8, top to bottom, and looks for the highlight's
        // colour in it.
        shot.getRGB(column, 0, 1, 8, 0, 1, GameState.screenHeight);
        assertTrue(java.util.Arrays.stream(column).anyMatch(rgb -> (rgb & 0xffffff) == 0xaf6800));
    }

    /** A shop detail wider than its cell slides left while chosen, so that its end comes into view. */
    @Test
    public void shopDetailWiderThanItsCellSlidesLeft() throws Exception {
        new OpenShopAction(new PanelScreen()).execute();
        StandInServer.await("the shop", () -> GameState.currentScreen instanceof ShopGrid);
        ShopGrid shop = (ShopGrid) GameState.currentScreen;
        // Key 10 turns on the detail view, so the cell paints the long detail text set in
        // itemDetails[0].
        MenuTest.press(10);
        GameState.gameScreen.itemDetails[0] = new TextLine("Kiếm gỗ: tấn công 12, chí mạng 5%, độ bền 100/100, 100 xu");
        Button cell = (Button) shop.cells.elementAt(0);
        int w = GameState.screenWidth, left = 22;
        int[][] shots = new int[2][w * 20];
        for (int i = 0; i < 2; i++) {
            Image shot = Image.createImage(w, 20);
            javax.microedition.lcdui.Graphics g = shot.getGraphics();
            g.fillRect(0, 0, w, 20);
            // The offsets -2 and 18 differ by 20, so the second shot must be the first moved left
            // by 20 pixels.
            shop.scrollOffset = i * 20 - 2;
            cell.paint(g, left - 18 + shop.cellWidth / 2, 10);
            shot.getRGB(shots[i], 0, w, 0, 0, w, 20);
        }
        assertFalse(java.util.Arrays.equals(shots[0], shots[1]));
        for (int p = 0; p < w * 20; p++) {
            int col = p % w;
            if (col >= left && col < left + shop.cellWidth - 40) {
                // Only columns inside the text area are compared: the pixel 20 to the right in the
                // first shot must match the one at p in the second.
                assertEquals(shots[0][p + 20], shots[1][p]);
            }
        }
    }
}
