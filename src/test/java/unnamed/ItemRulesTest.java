/*
 * Checks the item-panel rules through the real screen and action classes, driving them as a player
 * would and then reading the shared GameState fields. Dialogs and the text input live in static
 * GameState fields that every test shares, so each test starts with no active dialog. The amount
 * test types into the global text input. The material test moves GemItem units between a
 * PanelScreen's inventory and materials vectors. The option test fills static lookup tables before
 * building SkillEntry values, and the scroller test feeds pointer positions to a DragScroller on
 * each axis.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules the item panels rest on: amount input, material merging and limit, option text.
 */
public class ItemRulesTest {
    @Before
    public void reset() {
        // Any dialog an earlier test left open would otherwise satisfy or break the activeDialog
        // assertions below.
        GameState.activeDialog = null;
    }

    /**
     * The dialog's choose action is read from GameState.activeDialog, so the screen's execute must
     * have opened a dialog or this call throws NullPointerException.
     */
    private static void typeAmount(NumberInputScreen screen, String text) {
        screen.execute();
        GameState.textInput.textField.text = text;
        GameState.activeDialog.chooseButton.action.execute();
    }

    @Test
    public void amountInputTakesOnlyNumbersOfAtLeastZero() {
        InventoryItem item = new InventoryItem();
        item.quantity = 5;
        NumberInputScreen screen = new NumberInputScreen(item);
        // 4 is within the item's quantity of 5, so the dialog closes and 4 becomes the amount.
        typeAmount(screen, "4");
        assertNull(GameState.activeDialog);
        assertEquals(4, NumberInputScreen.getAmount(screen));
        // Non-numeric text leaves an error dialog open and keeps the previous amount of 4.
        typeAmount(screen, "abc");
        assertEquals("Nhập sai,vui lòng chỉ nhập số", GameState.activeDialog.text);
        assertEquals(4, NumberInputScreen.getAmount(screen));
        // A negative number gets its own message and, unlike non-numeric text, resets the amount
        // to 0.
        typeAmount(screen, "-3");
        assertEquals("Nhập sai,vui lòng chỉ nhập số lớn hơn 0 ", GameState.activeDialog.text);
        assertEquals(0, NumberInputScreen.getAmount(screen));
    }

    /**
     * The count is set directly because the merge and limit rules below read each stack's count.
     */
    private static GemItem gem(int code, int count) {
        GemItem gem = new GemItem(code);
        gem.count = count;
        return gem;
    }

    @Test
    public void materialsMergeByKindUpToSixUnitsAndGoBack() {
        PanelScreen panel = new PanelScreen();
        // Emptying whatever the panel starts with makes the two gems below the only entries, so
        // indexes and indexOf are predictable.
        panel.inventory.removeAllElements();
        GemItem blue = gem(30, 5);
        GemItem red = gem(31, 4);
        panel.inventory.addElement(blue);
        panel.inventory.addElement(red);
        // Each add moves one unit, and units of the same code merge into one materials entry:
        // after blue, blue, red there are two entries, blue's entry holds 2 and blue's stack drops
        // from 5 to 3.
        for (int i = 0; i < 2; i++) {
            new EntryAddAction(panel, blue).execute();
        }
        new EntryAddAction(panel, red).execute();
        assertEquals(2, panel.materials.size());
        assertEquals(2, ((GemItem) panel.materials.elementAt(0)).count);
        assertEquals(3, blue.count);
        // Three more blue units make 2 + 1 + 3 = 6 units in all, the limit; blue's stack reaches 0
        // and leaves the inventory.
        for (int i = 0; i < 3; i++) {
            new EntryAddAction(panel, blue).execute();
        }
        assertEquals(0, panel.checkMaterials(false));
        assertEquals(-1, panel.inventory.indexOf(blue));
        // A seventh unit is refused with a message, and red's count stays at 3.
        new EntryAddAction(panel, red).execute();
        assertEquals("Nguyên liệu đã đủ số lượng.", GameState.activeDialog.text);
        assertEquals(3, red.count);
        GemItem placed = (GemItem) panel.materials.elementAt(0);
        // Moving the blue entry back takes one unit off it, from 5 to 4.
        new MoveEntryToStorageAction(panel, placed).execute();
        assertEquals(4, placed.count);
        // Blue's original stack was removed at zero, so the returned unit arrives as a new GemItem
        // at the end of the inventory, with code 30 and count 1.
        GemItem back = (GemItem) panel.inventory.lastElement();
        assertEquals(30, back.code);
        assertEquals(1, back.count);
    }

    @Test
    public void optionTextFollowsItsTemplate() {
        OptionInfo crit = new OptionInfo();
        crit.name = "Chí mạng";
        crit.color = 1;
        crit.valueType = 2;
        // Options are looked up by their id as a string; id 3 gets value type 2 and color 1, which
        // the asserts below tie to percent display and to colors 2 and 1.
        ShopItemInfo.optionTable.put("3", crit);
        OptionInfo skill = new OptionInfo();
        skill.name = "Kỹ năng";
        ShopItemInfo.optionTable.put("45", skill);
        // Each inner row's third entry is the name used for option 45, chosen by the index passed
        // to getDescription.
        SkillManager.optionNames = new String[][] {{"a", "b", "Lửa"}, {"x", "y", "Băng"}};
        SkillEntry tenths = new SkillEntry((short) 3, (short) 125);
        // Under value type 2, the value 125 shows with one decimal place as 12.5, while option 45,
        // left at the default value type, shows 7 unchanged and is not a percent.
        assertEquals("12.5", tenths.getLevelText());
        assertEquals("Chí mạng: ", tenths.getDescription(0));
        assertEquals(true, tenths.isPercent());
        assertEquals(2, tenths.getColor(true));
        assertEquals(1, tenths.getColor(false));
        SkillEntry byClass = new SkillEntry((short) 45, (short) 7);
        // Index 1 picks the second row, so the text is Băng and not the option's own name.
        assertEquals("Băng: ", byClass.getDescription(1));
        assertEquals("7", byClass.getLevelText());
        assertEquals(false, byClass.isPercent());
    }

    /**
     * The scrolled axis takes the given coordinate and the other axis stays at 50; pressed and
     * released are set as opposites for this one reading.
     */
    private static MoveResult touch(DragScroller scroller, boolean rows, int at, boolean down) {
        GameState.pointerX = rows ? 50 : at;
        GameState.pointerY = rows ? at : 50;
        GameState.pointerPressed = down;
        GameState.pointerReleased = !down;
        return scroller.computeScroll();
    }

    /** A list of five rows pulled past its end, let go and tapped while it eases back: the tap picks a row of the list. */
    @Test
    public void dragScrollerTapWhileEasingBackPicksARowOfTheList() {
        // Runs the same gesture on the row axis first, then on the other axis.
        for (int axis = 0; axis < 2; axis++) {
            boolean rows = axis == 0;
            DragScroller scroller = new DragScroller();
            scroller.setBounds(5, 20, 0, 0, 100, 100, rows, 1);
            // Press at 90, drag to 50 and let go: a 40-pixel pull past the list's end, which the
            // tick then starts easing back.
            touch(scroller, rows, 90, true);
            touch(scroller, rows, 50, true);
            touch(scroller, rows, 50, false);
            scroller.tick();
            // A tap at 90 during the ease must be reported as a tap on index 4, the last of the
            // five rows, not on an index beyond the list.
            touch(scroller, rows, 90, true);
            MoveResult tap = touch(scroller, rows, 90, false);
            assertTrue(tap.tapped);
            assertEquals(4, tap.index);
        }
    }
}
