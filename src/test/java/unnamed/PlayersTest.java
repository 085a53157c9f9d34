/*
 * Covers requests the server sends to a player already in the map, and the answers the player
 * sends back. Static fields on ItemBox, CombatUnit, PlayerState and the player carry over between
 * tests, so setup clears them and then builds a new StandInServer and enters the map. Most tests
 * send a server command, wait for the dialog with exactly the expected text, press choose or
 * close, and then wait for the matching line in the server's log. The guild tests instead open a
 * guild submenu row, and the menu tests press # beside a map actor and choose a row; some
 * follow-ups wait for the server's reply to change a label or dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Requests that the stand-in server sends to a player in the map (trade, party invite, guild,
 * stat point, another player's question) and the answers the player gives.
 */
public class PlayersTest {
    private StandInServer server;

    @Before
    public void enterMap() throws Exception {
        server = new StandInServer();
        // Party members, the disband flag, party id -1 and the right button are reset so the sizes
        // and ids asserted below start from nothing.
        ItemBox.members.removeAllElements();
        CombatUnit.guildDisbanded = false;
        GameState.gameScreen.player.partyId = -1;
        PlayerState.getInstance().rightButton = null;
        server.enterMap();
    }

    @After
    public void stop() {
        ServerConnection.getInstance().close();
        server.stop();
    }

    /**
     * The wait ends only when a dialog shows exactly this text, so a dialog with any other text
     * keeps it polling.
     */
    private void request(String line, String dialogText) throws Exception {
        server.command(line);
        StandInServer.await(line, () -> GameState.activeDialog != null && dialogText.equals(GameState.activeDialog.text));
    }

    /**
     * The text may sit anywhere in this server's log since it started, so an earlier identical
     * line also satisfies the wait.
     */
    private void awaitLog(String text) throws Exception {
        StandInServer.await(text, () -> server.log.toString().contains(text));
    }

    @Test
    public void tradeNoClosesYesAcceptsAndWaits() throws Exception {
        request("trade", "Bạn thật sự muốn trao đổi");
        // Close declines the trade, and the dialog goes at once.
        GameState.activeDialog.closeButton.action.execute();
        assertNull(GameState.activeDialog);

        request("trade", "Bạn thật sự muốn trao đổi");
        // Accepting sends command 66 subtype 5, and the next update relabels the close button Xin
        // chờ while the trade is pending.
        GameState.activeDialog.chooseButton.action.execute();
        awaitLog("recv cmd=66 len=1 subtype=5");
        assertNull(GameState.activeDialog);
        GameState.gameScreen.update();
        assertEquals("Xin chờ", GameState.gameScreen.closeButton.label);
        // Splitting on the command yields one more piece than it has occurrences: 2 pieces here
        // means exactly one send.
        assertEquals(1, server.log.toString().split("recv cmd=66").length - 1);

        // tradeend clears the PlayerState right button, and the next update brings back Đăng Xuất.
        server.command("tradeend");
        StandInServer.await("trade over", () -> PlayerState.getInstance().rightButton == null);
        GameState.gameScreen.update();
        assertEquals("Đăng Xuất", GameState.gameScreen.closeButton.label);
    }

    /** A second invite lists the party once; after a logout neither the party nor the chat line is left. */
    @Test
    public void partyInviteAcceptedJoinsParty() throws Exception {
        request("party", "Tham gia nhóm Nhóm Rồng?");
        // Accepting answers 1 for group 7; the reply fills three members with the group name first
        // and sets party id 7 and leader 300.
        GameState.activeDialog.chooseButton.action.execute();
        awaitLog("recv cmd=43 len=3 answer=1 group=7");
        assertNull(GameState.activeDialog);
        assertEquals(3, ItemBox.members.size());
        assertEquals("Nhóm Rồng", ((PartyMember) ItemBox.members.elementAt(0)).name);
        assertEquals("Cung Thủ", ((PartyMember) ItemBox.members.elementAt(2)).name);
        assertEquals(7, GameState.gameScreen.player.partyId);
        assertEquals(300, GameState.gameScreen.player.partyLeaderId);
        assertEquals("Đã tham gia nhóm", ((ChatInfo) GameState.gameScreen.chats.lastElement()).text);
        // A second accepted invite checked right away still shows three members, not more.
        request("party", "Tham gia nhóm Nhóm Rồng?");
        GameState.activeDialog.chooseButton.action.execute();
        assertEquals(3, ItemBox.members.size());
        // Logging out through the close button and its confirm clears the members and the chat
        // lines.
        GameState.gameScreen.closeButton.action.execute();
        GameState.activeDialog.chooseButton.action.execute();
        assertTrue(ItemBox.members.isEmpty() && GameState.gameScreen.chats.isEmpty());
    }

    @Test
    public void partyInviteDeclinedAnswersTwo() throws Exception {
        request("party", "Tham gia nhóm Nhóm Rồng?");
        // Declining answers 2 for the same group, and the player keeps party id -1 with no
        // members.
        GameState.activeDialog.closeButton.action.execute();
        awaitLog("recv cmd=43 len=3 answer=2 group=7");
        assertNull(GameState.activeDialog);
        assertTrue(ItemBox.members.isEmpty());
        assertEquals(-1, GameState.gameScreen.player.partyId);
    }

    /**
     * Waits until the server's guild command has set guildId 9, then opens the map screen's menu
     * and runs its second row, which shows the guild submenu. It selects the requested row and
     * returns it, leaving the choice to the caller.
     */
    private Button guildRow(int row) throws Exception {
        TestDevice.init();
        StandInServer.await("guild", () -> GameState.gameScreen.player.guildId == 9);
        GameState.gameScreen.execute();
        ((Button) GameState.menu.items.elementAt(1)).action.execute();
        assertTrue(GameState.menu.visible);
        GameState.menu.selectedIndex = row;
        return (Button) GameState.menu.items.elementAt(row);
    }

    @Test
    public void leavingGuildSendsItAndTells() throws Exception {
        // For this guild, row 0 leaves it: the server logs command 44, and the client sets guildId
        // to -1 and closes the menu.
        server.command("guild 9");
        assertEquals("Rời bang", guildRow(0).label);
        GameState.menu.chooseButton.action.execute();
        awaitLog("recv cmd=44 len=0 leave guild");
        assertEquals("Rời bang thành công", GameState.activeDialog.text);
        assertEquals(-1, GameState.gameScreen.player.guildId);
        assertFalse(GameState.menu.visible);
    }

    @Test
    public void disbandingGuildFlipsToRestore() throws Exception {
        // With the false argument, row 1 disbands the guild; after command 45 the flag is set and
        // the same row turns into restore, which clears it again.
        server.command("guild 9 false");
        assertEquals("Giải tán bang hội", guildRow(1).label);
        GameState.menu.chooseButton.action.execute();
        awaitLog("recv cmd=45 len=0 guild disband/restore");
        assertEquals("Đã giãi tán bang hội", GameState.activeDialog.text);
        assertTrue(CombatUnit.guildDisbanded);
        assertEquals("Khôi phục bang hội", ((Button) GameState.menu.items.elementAt(1)).label);
        GameState.menu.selectedIndex = 1;
        GameState.menu.chooseButton.action.execute();
        assertEquals("Đã khôi phục lại bang hội", GameState.activeDialog.text);
        assertFalse(CombatUnit.guildDisbanded);
    }

    @Test
    public void statPointIsSent() throws Exception {
        // Choose adds one point to stat 1, and the server's reply reopens the dialog showing 11
        // instead of 10.
        request("stat", "Sức mạnh: 10");
        GameState.activeDialog.chooseButton.action.execute();
        awaitLog("recv cmd=101 len=3 stat=1 delta=1");
        StandInServer.await("the new value", () -> GameState.activeDialog != null && "Sức mạnh: 11".equals(GameState.activeDialog.text));
    }

    /** The stat page lists the server's stats, and a row's +1 changes its number; page 1 lists the refining features. */
    @Test
    public void statPageAddsAPointAndForgePageListsRefining() throws Exception {
        UIManager page = UIManager.getInstance();
        // The page waits for four rows from the server; row 1's action opens a confirm whose
        // choose sends the point, and the label then goes from 8 to 9.
        new AddStatAction(GameState.gameScreen).execute();
        StandInServer.await("the stats", () -> page.items.size() == 4);
        assertEquals("Nhanh nhẹn: 8", ((Button) page.items.elementAt(1)).label);
        ((Button) page.items.elementAt(1)).action.execute();
        GameState.activeDialog.chooseButton.action.execute();
        StandInServer.await("the new number", () -> "Nhanh nhẹn: 9".equals(((Button) page.items.elementAt(1)).label));
        // The forge action fills the same UIManager page, replacing its rows with five refining
        // entries.
        new AutoForgeAction(GameState.gameScreen).execute();
        assertEquals("* Khóa NLCC4", ((Button) page.items.elementAt(0)).label);
        assertEquals(5, page.items.size());
    }

    @Test
    public void playerRequestConfirmedRepliesToThatPlayer() throws Exception {
        // The asking actor, Lãng Khách, becomes selectedActor, and yes replies with id 300 and the
        // logged fields.
        request("ask Xóa bạn?", "Xóa bạn?");
        assertEquals("Lãng Khách", GameState.gameScreen.selectedActor.getName());
        GameState.activeDialog.chooseButton.action.execute();
        awaitLog("recv cmd=-32 len=6 id=300 flag=-1 text= count=1");
        assertNull(GameState.activeDialog);
    }
    /** # with the player at (x, y), beside an actor of the stand-in's map. */
    private void pressHashBeside(int x, int y) throws Exception {
        TestDevice.init();
        GameState.gameScreen.player.idX = (short) x;
        GameState.gameScreen.player.idY = (short) y;
        // Key 11 for one map-screen update acts on whatever actor is beside the player's new
        // position.
        GameState.keyHit[11] = true;
        GameState.gameScreen.update();
    }

    @Test
    public void monsterMenuSelectsIt() throws Exception {
        // Beside (96, 64) is monster 100; choosing Chọn mục tiêu sends command 47 and closes the
        // menu.
        pressHashBeside(96, 64);
        assertEquals("Chọn mục tiêu", ((Button) GameState.menu.items.elementAt(0)).label);
        GameState.menu.chooseButton.action.execute();
        awaitLog("recv cmd=47 len=2 select unit id=100");
        assertFalse(GameState.menu.visible);
    }

    @Test
    public void playerMenuSendsCommandFour() throws Exception {
        // Beside (144, 64) is the player Lãng Khách, and the first row sends command -59 subtype 4
        // for actor 44.
        pressHashBeside(144, 64);
        assertEquals("Lãng Khách", GameState.gameScreen.selectedActor.getName());
        GameState.menu.chooseButton.action.execute();
        awaitLog("recv cmd=-59 len=2 subtype=4 actor=44 Lãng Khách");
    }

    @Test
    public void npcTalkThenMenuChoice() throws Exception {
        // Beside (80, 128) is an NPC: # sends a talk to npc -56, choose asks for step 1, and the
        // server's menu then offers Nhận quà at row 1, sent as choice 1 with npc 200.
        pressHashBeside(80, 128);
        awaitLog("recv cmd=23 len=1 npc=-56 talk");
        StandInServer.await("NPC's words", () -> GameState.activeDialog != null && GameState.activeDialog.text.startsWith("Trưởng làng"));
        GameState.activeDialog.chooseButton.action.execute();
        awaitLog("recv cmd=23 len=2 npc=-56 step=1");
        StandInServer.await("NPC menu", () -> GameState.activeDialog == null && GameState.menu.visible);
        GameState.menu.selectedIndex = 1;
        assertEquals("Nhận quà", ((Button) GameState.menu.items.elementAt(1)).label);
        GameState.menu.chooseButton.action.execute();
        awaitLog("recv cmd=-30 len=4 npc=200 choice=1 player=1");
    }

    @Test
    public void taskAcceptedTriggersIt() throws Exception {
        // Accepting the offer sends command 46 with task 1 and closes the dialog.
        request("task", "Nhận nhiệm vụ mới?");
        GameState.activeDialog.chooseButton.action.execute();
        awaitLog("recv cmd=46 len=1 task=1");
        assertNull(GameState.activeDialog);
    }
}
