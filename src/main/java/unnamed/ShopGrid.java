/*
 * Shows the server's shop as a one-column list of goods, or the bag as a grid of 18 px cells, and
 * switches between the two when run as an Action, as the menu's Hành trang and Cửa hàng entries
 * do. refresh rebuilds the cells from the game screen's shop items or from the bag. update moves
 * the selection and runs a cell's action, and paint scrolls the window so the selected row stays
 * in view. The static instance points at the ShopGrid built last, since each constructor replaces
 * it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The shop the server opened. Tab 0 lists its goods (* switches names and details), tab 1 the bag
 * (pet food, split, chest). Fire shows the chosen entry, the left soft key its menu; as an Action
 * it switches tabs.
 */
public final class ShopGrid extends SettingsMenu implements Action {
    /** The shop opened last (one stands ready before the first). */
    public static ShopGrid instance = new ShopGrid();
    /** The upgrade's confirmation box; its left soft key (OK) closes it. */
    public final Dialog upgradePanel = new Dialog("", false);
    public int tab;
    public int selectedIndex;
    public int columns = 1;
    public int cellWidth;
    public int cellHeight = 18;
    public int viewWidth;
    public int scrollOffset;
    public boolean scrollLocked;
    /** Waiting for the server's answer to a buy or split. */
    public boolean busy;
    public boolean detailView;
    public Vector cart = new Vector();
    /**
     * Bag items chosen as pet food; refresh marks them as highlighted in the bag tab.
     */
    public Vector selectedFood = new Vector();
    public Vector cells = new Vector();
    private String tooltip;
    private int tooltipX;
    private int tooltipY;

    public ShopGrid() {
        // The frame's inner width: the popup box is screenWidth - 8 wide, starting at x 4.
        this.viewWidth = GameState.screenWidth - 8;
        this.chooseButton = new Button("Chọn", new ListAction(this));
        this.closeButton = new Button("Đóng", new DismissPopupAction(null));
        // The dialog serves as its own OK action.
        this.upgradePanel.chooseButton = new Button("OK", this.upgradePanel);
        instance = this;
        refresh();
    }

    static boolean isBusy(ShopGrid grid) {
        return grid.busy;
    }

    static void showTooltip(ShopGrid grid, String text, int x, int y) {
        grid.tooltip = text;
        grid.tooltipX = x;
        grid.tooltipY = y;
    }

    static void showItemDetail(ShopGrid grid, InventoryItem item, boolean detail, int x, int y) {
        ShopItemInfo info = GameData.getItemInfo(item.templateId);
        showTooltip(grid, detail ? item.getDescription(false) : info.name + ": " + info.price + " xu", x, y);
    }

    public final void hideMenu() {
        GameState.menu.visible = false;
    }

    public final void execute() {
        // Flips between tab 0 and tab 1 and starts again at the first cell.
        this.tab = 1 - this.tab;
        this.selectedIndex = 0;
        refresh();
    }

    /** Rebuilds the cells of the tab shown. */
    public final void refresh() {
        this.cells.removeAllElements();
        this.tooltip = null;
        if (this.tab == 0) {
            // Goods fill one column at full width. detailView picks the label class, so toggling
            // it needs a rebuild.
            this.columns = 1;
            this.cellWidth = this.viewWidth;
            Vector goods = GameState.gameScreen.shopItems;
            for (int i = 0; i < goods.size(); i++) {
                InventoryItem item = (InventoryItem) goods.elementAt(i);
                Action show = new ShopSlotAction(this, item, i);
                this.cells.addElement(this.detailView ? (Button) new ScrollingItemLabel(this, "", show, i, i) : new ScrollingSlotLabel(this, "", show, i, i));
            }
        } else {
            this.cellWidth = 18;
            // For example, screen width 176 gives viewWidth 168 and 9 columns.
            this.columns = this.viewWidth / 18;
            for (int i = 0; i < Inventory.items.size(); i++) {
                InventoryItem item = (InventoryItem) Inventory.items.elementAt(i);
                // Highlight is set again from selectedFood on every rebuild, so the bag shows
                // exactly the food chosen.
                item.highlighted = this.selectedFood.contains(item);
                this.cells.addElement(new EquipSlotButton(this, item.getName(), new DrawItemSlotAction(this, item, i), item));
            }
        }
        if (this.selectedIndex >= this.cells.size()) {
            // Keeps the selection on the last cell after the list shrinks; on an empty list it
            // stays 0.
            this.selectedIndex = Math.max(0, this.cells.size() - 1);
        }
    }

    /** The tab's menu. */
    final void showMenu() {
        Vector items = new Vector();
        if (this.tab == 0) {
            // Buy appears only when the selection points at a good, so an empty shop offers just
            // the tab switch.
            if (this.selectedIndex < GameState.gameScreen.shopItems.size()) {
                items.addElement(new Button("Mua", new OpenBuyQuantityAction(this)));
            }
            items.addElement(new Button("Hành trang", this));
        } else {
            if (this.selectedIndex < Inventory.items.size()) {
                items.addElement(new Button("Cho thú cưng ăn", new FeedPetAction(this, -1)));
                items.addElement(new Button("Tách", new SplitStackAction(this)));
                items.addElement(new Button("Cất đồ thời trang", new PutFashionInChestConfirmAction(this)));
            }
            items.addElement(new Button("Cửa hàng", this));
        }
        items.addElement(new Button("Đóng menu", new NoOpAction2(this)));
        GameState.menu.setItems(items, 3);
    }

    public final void update() {
        int n = this.cells.size();
        int step = PanelScreen.gridStep(this.columns);
        // A move that would leave the list is ignored rather than wrapped.
        if (step != 0 && this.selectedIndex + step >= 0 && this.selectedIndex + step < n) {
            this.selectedIndex += step;
            this.scrollOffset = -20;
            this.tooltip = null;
        }
        if (GameState.isKeyPressed(10) && this.tab == 0) {
            this.detailView = !this.detailView;
            // The rebuild is needed because the two views use different cell classes.
            refresh();
        }
        // On an empty list n is 0, so fire does nothing.
        if (GameState.isKeyPressed(5) && this.selectedIndex < n) {
            ((Button) this.cells.elementAt(this.selectedIndex)).action.execute();
        }
        updateButtons();
    }

    public final void paint(Graphics g) {
        GameState.gameScreen.paint(g);
        int top = PopupScreen.paintFrame(g, (this.tab == 0 ? "Cửa hàng" : "Hành trang") + (this.busy ? "..." : ""));
        // Visible rows fill the space between the title and the money line. With top 24, height
        // 208, font 12 and cell 18, that is (208-24-36-8)/18 = 7.
        int rows = (GameState.screenHeight - top - 3 * Fonts.normal.getHeight() - 8) / this.cellHeight;
        // The window scrolls only once the selected row passes the last visible one. With 7 rows
        // and 9 columns, index 70 is row 7, so first is (7-7+1)*9 = 9 and rows 1 to 7 show.
        int first = Math.max(0, this.selectedIndex / this.columns - rows + 1) * this.columns;
        for (int i = first; i < this.cells.size() && i < first + rows * this.columns; i++) {
            int x = 4 + (i % this.columns) * this.cellWidth + this.cellWidth / 2;
            int y = top + (i - first) / this.columns * this.cellHeight + this.cellHeight / 2;
            // Restores the full-screen clip before each cell, so a clip left by one cell's paint
            // cannot cut the next.
            g.setClip(0, 0, GameState.screenWidth, GameState.screenHeight);
            if (i == this.selectedIndex) {
                g.setColor(0xaf6800);
                g.fillRect(x - this.cellWidth / 2, y - this.cellHeight / 2, this.cellWidth, this.cellHeight);
            }
            ((Button) this.cells.elementAt(i)).paint(g, x, y);
        }
        g.setClip(0, 0, GameState.screenWidth, GameState.screenHeight);
        int y = GameState.screenHeight - 3 * Fonts.normal.getHeight() - 4;
        BaseSprite player = GameState.gameScreen.player;
        Fonts.small.draw(g, "Xu: " + player.money + "  Lượng: " + player.gold, 8, y, 0);
        if (this.tooltip != null) {
            // The tooltip moves up by the rows scrolled off, 18 px each, and sits one cell below
            // its anchor.
            PopupScreen.paintTooltip(g, this.tooltip, 4 + this.tooltipX, top + this.tooltipY - first / this.columns * 18 + 18);
        }
        paintButtons(g);
    }

    /** The left soft key: the tab's menu. */
    static final class ListAction implements Action {
        private final ShopGrid grid;

        ListAction(ShopGrid grid) {
            this.grid = grid;
        }

        public final void execute() {
            this.grid.showMenu();
        }
    }
}
