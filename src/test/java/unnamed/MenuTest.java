/*
 * Exercises the in-game menu, confirm dialogs, the text input and several mod toggles by setting
 * GameState.keyHit or pointer fields and running GameState.update once per frame. Every test
 * starts from a reset game with the map screen current, so menu contents and selection come from
 * that screen. In these tests key 12 opens the menu, opens a submenu or chooses a row, and answers
 * yes to a confirm, while key 13 closes a list or answers no. Several toggles keep their state in
 * static fields, which the tests set before each check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The menu, the dialogs and the game menu's pages as the canvas loop drives them.
 */
public class MenuTest {
    @Before
    public void start() throws Exception {
        TestDevice.init();
        GameState.resetGame();
        GameState.currentScreen = GameState.gameScreen;
    }

    /** One frame with a key pressed. */
    static void press(int key) {
        GameState.keyHit[key] = true;
        GameState.update();
    }

    /**
     * The row must exist in the menu shown now, or elementAt throws.
     */
    static String label(int row) {
        return ((Button) GameState.menu.items.elementAt(row)).label;
    }

    @Test
    public void pressRunsTheRowsActionAndClosesTheList() {
        // From state 0 the first press opens the game menu and the second its submenu, where row 3
        // reads Menu: PK; choosing it sets state 1 and closes the list.
        kim_menu.state = 0;
        press(12);
        assertTrue(GameState.menu.visible);
        press(12);
        assertEquals("Menu: PK", label(3));
        GameState.menu.selectedIndex = 3;
        press(12);
        assertEquals(1, kim_menu.state);
        assertFalse(GameState.menu.visible);
        // Reopening takes the same two presses, and the row now reads Menu: UP; key 13 closes the
        // list without running a row.
        press(12);
        press(12);
        assertEquals("Menu: UP", label(3));
        press(13);
        assertFalse(GameState.menu.visible);
    }

    /** A toggle that shows its submenu again keeps the list open with its new label. */
    @Test
    public void speedToggleRelabelsItsRow() {
        // Choosing row 0 flips the speed and shows the submenu again, so the list stays visible:
        // Gốc turns to Nhanh with speedDelay 20, and a third press returns it to Gốc.
        kim_speed.state = 0;
        new MenuPremium().execute();
        press(12);
        assertEquals("Tốc Độ: Gốc", label(0));
        press(12);
        assertTrue(GameState.menu.visible);
        assertEquals("Tốc Độ: Nhanh", label(0));
        assertEquals(20, kim_speed.speedDelay);
        press(12);
        assertEquals("Tốc Độ: Gốc", label(0));
    }

    @Test
    public void confirmRunsYesOrNo() {
        final int[] ran = new int[2];
        // Key 12 runs the yes action and key 13 the no action, so each counter ends at 1.
        GameState.showConfirm("?", () -> ran[0]++, () -> ran[1]++);
        press(12);
        GameState.showConfirm("?", () -> ran[0]++, () -> ran[1]++);
        press(13);
        assertEquals(1, ran[0]);
        assertEquals(1, ran[1]);
        // A confirm given only a yes action still closes on key 13 without running it, and the map
        // screen stays current.
        GameState.showConfirm("?", () -> ran[0]++);
        press(13);
        assertEquals(null, GameState.activeDialog);  // "Không" of a one-action confirm closes it
        assertEquals(1, ran[0]);
        assertSame(GameState.gameScreen, GameState.currentScreen);
    }

    @Test
    public void textInputTakesTypedKeysUpToItsLength() {
        final String[] got = new String[1];
        // Three digits, one backspace, and the chosen value is 1: the field kept only 12 of 123,
        // and the backspace removed the 2.
        GameState.textInput.open("Số lượng", () -> got[0] = GameState.textInput.textField.getText(), 3, 2, true);
        // The test makes the input active itself so that onKey reaches it.
        GameState.activeDialog = GameState.textInput;
        for (char c : "123".toCharArray()) {
            GameState.activeDialog.onKey(c);
        }
        GameState.activeDialog.onKey(8);
        press(12);
        assertEquals("1", got[0]);
    }

    /** The Auto Chat form's Lưu keeps the phrases typed in its field, in the record store too. */
    @Test
    public void phraseFormSavesTypedPhrases() {
        // The form's save command splits the field on commas into phimKeys and stores the raw text
        // under phimsao in the record store.
        kim_menu_mapphim4 form = kim_menu_mapphim1.phraseForm;
        form.show();
        kim_menu_mapphim4.phimField.setString("xin chào,bán đồ");
        form.commandAction(form.saveCommand, form.menuForm);
        assertEquals("bán đồ", kim_menu_mapphim4.phimKeys[1]);
        assertEquals("xin chào,bán đồ", kim_menu_mapphim1.getInstance().readString("phimsao"));
    }

    @Test
    public void removeBGSettingIsStoredAndReadBackAtStart() {
        // Running removeBG from index 1 flips it to 0; setting 1 again and loading the config
        // brings back the stored 0, which shows the value was saved.
        removeBG.index = 1;
        new removeBG().execute();
        assertEquals(0, removeBG.index);
        removeBG.index = 1;
        logConfigToFile.loadConfig();
        assertEquals(0, removeBG.index);
    }

    @Test
    public void focusSparesOnlyTheGoldAndPurpleHorses() {
        assertTrue(ReservedNameChecker.isGoldOrPurpleFighterName("Ngựa ca nhan vàng"));
        assertTrue(ReservedNameChecker.isGoldOrPurpleFighterName("Ngựa ca nhan tím"));
        assertTrue(ReservedNameChecker.isGoldOrPurpleFighterName(""));
        // The check is case-sensitive: the same name with a lowercase first letter is not
        // reserved.
        assertFalse(ReservedNameChecker.isGoldOrPurpleFighterName("ngựa ca nhan vàng"));
        assertFalse(ReservedNameChecker.isGoldOrPurpleFighterName("Sói xám"));
    }

    /** Dragging the game menu up by a row brings the next row under the finger. */
    @Test
    public void listScrollsWithTheFinger() {
        press(12);
        assertTrue(GameState.menu.items.size() > 4);
        // The drag starts 60 pixels above the bottom, at mid-width, and the row selected under the
        // finger is recorded.
        int y = GameState.screenHeight - 60;
        GameState.pointerX = GameState.screenWidth / 2;
        GameState.pointerY = GameState.pointerStartY = y;
        GameState.pointerPressed = true;
        GameState.update();
        int row = GameState.menu.selectedIndex;
        // Moving up exactly one row height and then releasing scrolls the list by one row.
        GameState.pointerY = y - Layout.rowHeight;
        GameState.update();
        GameState.pointerPressed = false;
        GameState.pointerReleased = true;
        GameState.update();
        // A new press at the starting point now selects the row after the recorded one.
        GameState.pointerY = GameState.pointerStartY = y;
        GameState.pointerPressed = true;
        GameState.update();
        GameState.pointerPressed = false;
        assertEquals(row + 1, GameState.menu.selectedIndex);
    }
}
