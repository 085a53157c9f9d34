package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A small menu at the player that uses an amount of one bag item: 4 and 6 change the amount, the
 * left soft key asks to confirm, and the confirm sends it.
 */
public final class ItemUseMenu extends SettingsMenu implements Action {
    /**
     * This mode, set at construction, picks the confirm and cancel callbacks.
     */
    public final int mode;
    public int itemIndex;
    public int amount;
    public boolean confirming;
    private int x;
    private int y;

    public ItemUseMenu(int mode) {
        this.mode = mode;
    }

    /** Opens over the current screen at (x, y). */
    public final void open(int x, int y, int mode) {
        this.x = x;
        this.y = y;
        // The amount is at least 1; otherwise the one from the last use stays.
        if (this.amount < 1) {
            this.amount = 1;
        }
        // A second open while shown only moves it.
        if (GameState.currentScreen != this) {
            ScreenManager.getInstance().openPopup(this);
        }
    }

    /** The left soft key out of the confirm: ask to confirm. */
    public final void execute() {
        this.confirming = true;
    }

    private InventoryItem item() {
        // An index past the end of the bag gives null, and update then closes the menu.
        return this.itemIndex < Inventory.items.size() ? (InventoryItem) Inventory.items.elementAt(this.itemIndex) : null;
    }

    public final void update() {
        InventoryItem item = item();
        // The item is gone, as when the bag shrank, so the menu closes.
        if (item == null) {
            GameState.gameScreen.closePopup();
            return;
        }
        if (this.confirming) {
            this.chooseButton = new Button("Có", this.mode == 0 ? (Action) new ConfirmUseCallback(this) : new ConfirmUseCallbackAlt(this));
            this.closeButton = new Button("Không", this.mode == 0 ? (Action) new CancelResetCallback(this) : new CancelResetCallbackAlt(this));
        } else {
            // One step per frame keeps the amount within 1..quantity; 4 lowers it, 6 raises it.
            if (GameState.isKeyPressed(4) && this.amount > 1) {
                this.amount--;
            } else if (GameState.isKeyPressed(6) && this.amount < item.quantity) {
                this.amount++;
            }
            // Both buttons are rebuilt every frame, so they follow confirming.
            this.chooseButton = new Button("Dùng", this);
            this.closeButton = new Button("Đóng", new DismissPopupAction(null));
        }
        updateButtons();
    }

    public final void paint(Graphics g) {
        GameState.gameScreen.paint(g);
        InventoryItem item = item();
        if (item == null) {
            return;
        }
        String text = (this.confirming ? "Dùng " : "< ") + this.amount + (this.confirming ? " " + item.getName() + "?" : " > " + item.getName());
        int w = Fonts.normal.stringWidth(text) + 8;
        int h = Fonts.normal.getHeight() + 6;
        // The box is centred on x and kept 2 px inside the screen; width 176, w 60 and x 170 give
        // left 114.
        int left = Math.max(2, Math.min(this.x - w / 2, GameState.screenWidth - w - 2));
        // The box sits 30 px above y, but never above 2.
        int top = Math.max(2, this.y - 30 - h);
        g.setColor(0x214a4a);
        g.fillRect(left, top, w, h);
        g.setColor(0xb5b5b5);
        g.drawRect(left, top, w - 1, h - 1);
        Fonts.normal.draw(g, text, left + 4, top + 3, 0);
        paintButtons(g);
    }
}
