/*
 * Drives a full client session against StandInServer. Each test types credentials through the
 * shared login input, then polls StandInServer.await until the current screen or the dialog
 * reaches the expected state. It then asserts on the client's state and on the server's text log
 * of the commands it received. Order matters within each test: the character list must appear
 * before its choose button is used, and the map must be entered before tabs, keys or chat phrases
 * are exercised.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Login, character choice, entering the map and logout, through the client's own classes against
 * the stand-in server.
 */
public class LoginTest {
    /**
     * A new server is made for each test, so its log holds only this test's traffic.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer();
        server.connectClient();
    }

    @After
    public void stop() {
        // The client's connection singleton is closed before the server stops, so the client side
        // ends first.
        ServerConnection.getInstance().close();
        server.stop();
    }

    @Test
    public void loginEntersMapAndLogoutReturnsToLogin() throws Exception {
        StandInServer.typeLogin("demo", "123");
        StandInServer.await("character list", () -> GameState.currentScreen instanceof CharacterListScreen);
        // The log records command 1 with the typed user and password, so this checks that both
        // reached the server; (?s) lets .* run across the newlines between log entries.
        assertTrue(server.log.toString().matches("(?s).*recv cmd=1 len=\\d+ user=demo pass=123 .*"));
        CharacterListScreen list = (CharacterListScreen) GameState.currentScreen;
        assertEquals("Hiệp Sĩ", list.menu.characters[0].name);

        // Choosing the first character enters the map; status 2, the name, the x position of 48,
        // the monster actors and the bag all come from the server's map data.
        list.chooseButton.action.execute();
        StandInServer.await("the map", () -> GameState.currentScreen == GameState.gameScreen);
        assertEquals(2, GameStatus.status);
        assertEquals("Hiệp Sĩ", GameState.gameScreen.player.getName());
        assertEquals(48, GameState.gameScreen.player.idX);
        assertTrue(GameState.gameScreen.actors.size() > 0);
        assertTrue(((Character) GameState.gameScreen.actors.elementAt(0)).isMonster());
        assertFalse(Inventory.items.isEmpty());

        // Key 8 held for one frame moves the player, and the step counts only once the server's
        // reply sets idY to 64.
        GameState.keyHit[8] = true;
        GameState.update();
        StandInServer.await("the step down", () -> GameState.gameScreen.player.idY == 64);

        // Logout happens synchronously: the login screen, the dropped connection and status 0 are
        // checked with no wait.
        new ResetAndClosePopupAction(GameState.gameScreen).execute();
        assertTrue(GameState.currentScreen instanceof LoginScreen);
        assertFalse(ServerConnection.getInstance().isConnected());
        assertEquals(0, GameStatus.status);

        // a packet that a loop queues once the old writer has ended must not reach the next session
        Thread.sleep(300);
        ServerSender.getInstance().sendByte((byte) 1);
        // The second login, made after a byte was queued with no live session, must still reach
        // the character list.
        StandInServer.typeLogin("demo", "123");
        StandInServer.await("the character list again", () -> GameState.currentScreen instanceof CharacterListScreen);
    }

    @Test
    public void newAccountPicksPresetThenDeletesCharacter() throws Exception {
        // An account with no characters gets the preset popup instead of the list.
        StandInServer.typeLogin("newbie", "pw");
        StandInServer.await("presets", () -> GameState.currentScreen == PresetPopup.instance && PresetPopup.instance != null);
        PresetPopup popup = PresetPopup.instance;
        // Choosing preset 1 sets body 11 and clears PresetPopup.instance at once, before the
        // server answers; the server then logs command 13 with mode 1 and id 2.
        popup.selectedIndex = 1;
        popup.chooseButton.action.execute();
        assertEquals(11, GameState.gameScreen.player.body);
        assertEquals(null, PresetPopup.instance);
        StandInServer.await("the new character", () -> GameState.currentScreen instanceof CharacterListScreen);
        assertTrue(server.log.toString().contains("recv cmd=13 len=5 mode=1 id=2"));

        ((CharacterListScreen) GameState.currentScreen).closeButton.action.execute();
        // The list's close button sends a request that the server logs with mode 3, and the client
        // shows the preset popup again.
        StandInServer.await("presets again", () -> GameState.currentScreen instanceof PresetPopup);
        assertTrue(server.log.toString().contains("mode=3"));
    }

    @Test
    public void topUpCardIsSentAndItsRefusalClosesThePage() throws Exception {
        StandInServer.typeLogin("demo", "123");
        StandInServer.await("character list", () -> GameState.currentScreen instanceof CharacterListScreen);
        GameState.currentScreen.chooseButton.action.execute();
        StandInServer.await("the map", () -> GameState.currentScreen == GameState.gameScreen);
        // The tab must make a GameSession current, or the cast below throws.
        new TabSelectAction(GameState.gameScreen, "Nạp lượng").execute();
        GameSession page = (GameSession) GameState.currentScreen;
        // Types 7, moves on with key 8 for one frame, then types 9; the server log confirms serial
        // 7 and code 9 as separate fields.
        page.handleKey('7');
        GameState.keyHit[8] = true;
        GameState.update();
        page.handleKey('9');
        page.chooseButton.action.execute();
        StandInServer.await("the answer", () -> GameState.activeDialog != null && GameState.activeDialog.text.startsWith("Nạp thẻ không"));
        assertTrue(server.log.toString().contains("topup tab=0 label=Nạp lượng serial=7 code=9"));
        // Acknowledging the refusal clears the dialog and leaves the map screen current, not the
        // top-up page.
        GameState.activeDialog.chooseButton.action.execute();
        assertEquals(null, GameState.activeDialog);
        assertTrue(GameState.currentScreen == GameState.gameScreen);
    }

    @Test
    public void chatPhrasesGoOutWhileRotationIsOn() throws Exception {
        TestDevice.init();
        StandInServer.typeLogin("demo", "123");
        StandInServer.await("character list", () -> GameState.currentScreen instanceof CharacterListScreen);
        GameState.currentScreen.chooseButton.action.execute();
        StandInServer.await("the map", () -> GameState.currentScreen == GameState.gameScreen);
        // The two phrases are split on the comma, and the instance is created before the toggle
        // uses it.
        kim_menu_mapphim4.phimKeys = kim_menu_mapphim4.split("xin chào,bán đồ", ",");
        kim_menu_mapphim1.getInstance();
        // Toggle 3 starts the rotation; the finally runs the same toggle again even if the wait
        // times out, so no chat loop outlives the test and isRotating ends false.
        new kim_menu_mapphim3(3).execute();
        try {
            StandInServer.await("the phrases", () -> server.log.toString().contains("recv cmd=27 len=12 chat=bán đồ")
                    && server.log.toString().contains("chat=xin chào"));
        } finally {
            new kim_menu_mapphim3(3).execute();
        }
        assertFalse(kim_menu_mapphim1.isRotating);
    }

    @Test
    public void wrongPasswordShowsServerText() throws Exception {
        // A wrong password keeps the login screen current and shows the server's own message text.
        StandInServer.typeLogin("demo", "999");
        StandInServer.await("message", () -> GameState.activeDialog != null && "Sai mật khẩu".equals(GameState.activeDialog.text));
        assertTrue(GameState.currentScreen instanceof LoginScreen);
    }
}
