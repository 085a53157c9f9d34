package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The bag: a grid of the items the server sent, 18 px a cell. Arrows choose, fire taps the item
 * (the first tap asks the server for its info, the next shows it), the left soft key lists what can
 * be done with it. It also holds the craft lists: the bag's gems (inventory) and the materials
 * put in, up to MAX_MATERIALS units.
 */
public final class PanelScreen extends SettingsMenu {
    /**
     * Units, not stacks: three stacks of 2 already reach it.
     */
    public static final int MAX_MATERIALS = 6;
    /**
     * Static, so shared by every bag; it shifts both drawing and taps left by this many px.
     */
    public static int scrollX;
    /** The verb of the item action being confirmed. */
    public static String actionName = "";
    public int selectedIndex;
    public int columns;
    public int tooltipY;
    public int itemType;
    public int itemIndex;
    /** The tab host and the tab shown; the bag is both. */
    public PanelScreen container = this;
    public PanelScreen content = this;
    public Vector cells = new Vector();
    public Vector inventory = new Vector();
    public Vector materials = new Vector();
    private String tooltip;
    private int tooltipX;

    public PanelScreen() {
        // 18 px cells inside a 4 px margin on each side: a 176 px screen gives (176 - 8) / 18 = 9
        // columns.
        this.columns = (GameState.screenWidth - 8) / 18;
        this.chooseButton = new Button("Chọn", new CallbackAction(this));
        this.closeButton = new Button("Đóng", new DismissPopupAction(null));
        reload();
    }

    static void showTooltip(PanelScreen screen, String text, int x, int y) {
        screen.tooltip = text;
        screen.tooltipX = x;
        screen.tooltipY = y;
    }

    /** Marks the chosen item. */
    static void applySelection(PanelScreen screen) {
        // Null when the bag is empty or the index is out of range.
        InventoryItem item = screen.selectedItem();
        if (item != null) {
            item.highlighted = true;
        }
    }

    /** Unmarks every item. */
    static void clearSelection(PanelScreen screen) {
        // Clears the flag on every bag item, not only the chosen one.
        for (int i = 0; i < Inventory.items.size(); i++) {
            ((InventoryItem) Inventory.items.elementAt(i)).highlighted = false;
        }
    }

    /** The menu of what can be done with the chosen item. */
    static void showOptions(PanelScreen screen) {
        InventoryItem item = screen.selectedItem();
        if (item == null) {
            return;
        }
        // An item with no template info gets category -1, so it is neither a box nor fashion.
        ShopItemInfo info = GameData.getItemInfo(item.templateId);
        int category = info != null ? info.category : -1;
        screen.itemType = item.type;
        // Noted now, so later actions act on this index even if the selection moves.
        screen.itemIndex = screen.selectedIndex;
        actionName = "sử dụng";
        Vector items = new Vector();
        if (category == ShopItemInfo.BOX) {
            items.addElement(new Button("Mở", new OpenConfirmAction(new OpenableItem(item, screen.selectedIndex))));
        } else {
            items.addElement(new Button("Sử dụng", new ItemConfirmAction(screen)));
        }
        // Only stacks of 2 or more can be used several at once, up to the stack size.
        if (item.quantity > 1) {
            // The quantity OK acts on this index, so firstView learns it here.
            BattleManager.firstView.itemIndex = screen.selectedIndex;
            items.addElement(new Button("Dùng nhiều", new OpenQuantityAction(screen, item.quantity)));
        }
        Character target = GameState.gameScreen.target;
        // The "use on" entry is offered only while something is targeted.
        if (target != null) {
            items.addElement(new Button("Dùng cho " + target.getName(), new UseItemAction(screen, target, screen.selectedIndex)));
        }
        items.addElement(new Button("Dùng cho bản thân", new UseSkillAction(screen, GameState.gameScreen.player, screen.selectedIndex)));
        if (category == ShopItemInfo.FASHION) {
            items.addElement(new Button("Cất vào rương", new ConfirmStoreFashion(screen)));
        }
        items.addElement(new Button("Bán", new OpenPanelAction(new NumberInputScreen(item))));
        items.addElement(new Button("Chuyển NL", new EnergyTransferForm(item)));
        // One entry toggles: its label and its action both follow the current mark.
        items.addElement(new Button(item.highlighted ? "Bỏ đánh dấu" : "Đánh dấu",
                item.highlighted ? (Action) new ClearSelectionAction(screen) : new ApplySelectionAction(screen)));
        items.addElement(new Button("Ghép đá", new OpenPanelAction(new GemCraftPopup(screen))));
        items.addElement(new Button("Cửa hàng", new OpenShopAction(screen)));
        items.addElement(new Button("Làm mới", new ReloadAction(screen)));
        GameState.menu.setItems(items, 3);
    }

    final InventoryItem selectedItem() {
        // Also covers the empty bag, where selectedIndex is 0 but no item exists.
        if (this.selectedIndex < 0 || this.selectedIndex >= Inventory.items.size()) {
            return null;
        }
        return (InventoryItem) Inventory.items.elementAt(this.selectedIndex);
    }

    /** Reads the bag again: its cells, and the gems with no materials put in. */
    public final void reload() {
        // Both lists empty first, so inventory again holds every gem with none put in.
        this.materials.removeAllElements();
        this.inventory.removeAllElements();
        for (int i = 0; i < GemsBox.gems.size(); i++) {
            GemItem gem = (GemItem) GemsBox.gems.elementAt(i);
            // A new GemItem for each gem, so the craft lists never hold GemsBox's own objects.
            GemItem copy = new GemItem(gem.code);
            GemItem.copy(gem, copy);
            this.inventory.addElement(copy);
        }
        // -1 keeps the chosen cell, only clamped to the new size.
        refresh(-1);
    }

    public final void refresh() {
        reload();
    }

    /** Rebuilds the cells from the bag; index, unless -1, becomes the chosen cell. */
    public final void refresh(int index) {
        this.cells.removeAllElements();
        for (int i = 0; i < Inventory.items.size(); i++) {
            InventoryItem item = (InventoryItem) Inventory.items.elementAt(i);
            this.cells.addElement(new ItemSlotButton(item.getName(), new ItemClickAction(this, item), item));
        }
        if (index >= 0) {
            this.selectedIndex = index;
        }
        // Order matters: an empty bag gives size - 1 = -1, which the next check raises to 0.
        if (this.selectedIndex >= this.cells.size()) {
            this.selectedIndex = this.cells.size() - 1;
        }
        if (this.selectedIndex < 0) {
            this.selectedIndex = 0;
        }
        // The tooltip belongs to the old cells, so it goes.
        this.tooltip = null;
    }

    /**
     * The index of the first material once they add up to MAX_MATERIALS units, else -1. With
     * send, the materials go to the server as they are and the list empties.
     */
    public final int checkMaterials(boolean send) {
        int units = 0;
        Vector stacks = new Vector();
        for (int i = 0; i < this.materials.size(); i++) {
            GemItem gem = (GemItem) this.materials.elementAt(i);
            // Counts add up across stacks: materials of 2, 2 and 2 make 6 and return 0.
            units += gem.count;
            InventoryItem stack = new InventoryItem();
            GemItem owned = GemItem.find(gem.code);
            // The bag's own gem gives the item id; the material's id is used only when the bag has
            // none.
            stack.itemId = owned != null ? owned.itemId : gem.itemId;
            // Cut to a short for the message.
            stack.quantity = (short) gem.count;
            stacks.addElement(stack);
        }
        // Without send this only checks: the list stays as it is.
        if (send) {
            ServerSender.getInstance().sendStackCounts(stacks);
            this.materials.removeAllElements();
        }
        // The total is taken before the list empties, so a send still reports the units sent.
        return units >= MAX_MATERIALS ? 0 : -1;
    }

    /** The cell step of the key pressed this frame in a grid of columns: 4/6 one, 2/8 a row. */
    static int gridStep(int columns) {
        // Keys are tried in the order 4, 6, 2, 8 and the first pressed wins; none gives 0.
        return GameState.isKeyPressed(4) ? -1 : GameState.isKeyPressed(6) ? 1
                : GameState.isKeyPressed(2) ? -columns : GameState.isKeyPressed(8) ? columns : 0;
    }

    public final void update() {
        int n = this.cells.size();
        int step = gridStep(this.columns);
        // A move past either end is ignored, with no wrap; a step of one crosses rows, so 6 on a
        // row's last cell goes to the next row's first.
        if (step != 0 && this.selectedIndex + step >= 0 && this.selectedIndex + step < n) {
            this.selectedIndex += step;
            this.tooltip = null;
        }
        if (GameState.pointerReleased && GameState.pointerY >= top() && GameState.pointerX >= 4) {
            // Row from y, column from x plus scroll: with 9 columns, a tap at top + 20, x = 4 + 40
            // gives cell 1 * 9 + 2 = 11.
            int cell = (GameState.pointerY - top()) / 18 * this.columns + (GameState.pointerX - 4 + scrollX) / 18;
            // The column is checked without scroll, so taps right of the grid and past the last
            // item are ignored.
            if ((GameState.pointerX - 4) / 18 < this.columns && cell < n) {
                // A tap on the cell already chosen fires it; a tap elsewhere only chooses.
                if (cell == this.selectedIndex) {
                    ((Button) this.cells.elementAt(cell)).action.execute();
                }
                this.selectedIndex = cell;
                // Consumed so that updateButtons does not take the same tap as a button press.
                GameState.pointerReleased = false;
            }
        }
        // The chosen row's top in px: index 11 with 9 columns is row 1, so 18.
        this.tooltipY = this.selectedIndex / this.columns * 18;
        // Guards the empty bag, where index 0 has no cell.
        if (GameState.isKeyPressed(5) && this.selectedIndex < n) {
            ((Button) this.cells.elementAt(this.selectedIndex)).action.execute();
        }
        updateButtons();
    }

    private static int top() {
        // Must equal the top that PopupScreen.paintFrame returns, since taps are measured from it.
        return 10 + Fonts.normal.getHeight();
    }

    public final void paint(Graphics g) {
        GameState.gameScreen.paint(g);
        int top = PopupScreen.paintFrame(g, "Hành trang " + Inventory.items.size() + "/" + BaseSprite.BAG_SIZE);
        for (int i = 0; i < this.cells.size(); i++) {
            // Cell centres: 4 px margin, 18 px pitch, plus 9 to the middle.
            int x = 4 + i % this.columns * 18 + 9 - scrollX;
            int y = top + i / this.columns * 18 + 9;
            if (i == this.selectedIndex) {
                g.setColor(0xffd080);
                // A 17 px square drawn around the cell's centre.
                g.drawRect(x - 9, y - 9, 17, 17);
            }
            ((Button) this.cells.elementAt(i)).paint(g, x, y);
        }
        InventoryItem item = selectedItem();
        // Three text rows above the bottom edge.
        int y = GameState.screenHeight - 3 * Fonts.normal.getHeight() - 4;
        if (item != null) {
            Fonts.normal.draw(g, item.getSummary(), 8, y, 0);
        }
        Fonts.small.draw(g, "Xu: " + GameState.gameScreen.player.money, GameState.screenWidth - 8, y, 1);
        if (this.tooltip != null) {
            // One cell below the chosen row's top, so just under the chosen item.
            PopupScreen.paintTooltip(g, this.tooltip, 4 + this.tooltipX, top + this.tooltipY + 18);
        }
        paintButtons(g);
    }
}
