/*
 * Holds the amount of one bag item to sell, starting at 1, or 0 for an empty stack, and kept at or
 * under the item's quantity when the bag reloads. The choose key opens a menu whose first row is
 * this object itself, so picking that row runs execute and opens the numeric text input; the other
 * rows hand this screen to callbacks. The static accessors let those callbacks read and set the
 * private amount and seller id. paint draws the game screen beneath, then a framed panel with
 * icon, summary, amount and seller id.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The sale of one bag item: the left soft key opens its menu (amount, price, ...), the typed
 * price puts it up for sale. As an Action it asks for the amount.
 */
public final class NumberInputScreen extends SettingsMenu implements Action {
    public final InventoryItem item;
    /**
     * Captured at construction; close() closes the popup through it.
     */
    public BattleManager popups = GameState.gameScreen;
    public boolean inSubMenu;
    private int amount;
    /**
     * Starts as the player's own actor id; setPlayerId changes what the panel shows.
     */
    private int playerId;

    public NumberInputScreen(InventoryItem item) {
        this.item = item;
        this.playerId = GameState.gameScreen.player.actorId;
        this.chooseButton = new Button("Menu", new ListMenuCallback(this));
        this.closeButton = new Button("Trở lại", new BackButtonCallback(this));
        resetView();
    }

    static void setAmount(NumberInputScreen screen, int amount) {
        screen.amount = amount;
    }

    static int getAmount(NumberInputScreen screen) {
        return screen.amount;
    }

    static void setPlayerId(NumberInputScreen screen, int id) {
        screen.playerId = id;
    }

    public final void execute() {
        GameState.textInput.open("Số lượng", new NumberInputAction(this), 1, 10, true);
        GameState.activeDialog = GameState.textInput;
    }

    public final void fillMenu(Vector items) {
        this.inSubMenu = true;
        items.addElement(new Button("Nhập số lượng", this));
        items.addElement(new Button("Nhập giá bán", new OpenPriceInputCallback(this)));
        items.addElement(new Button("Làm mới", new RefreshCallback(this)));
        items.addElement(new Button("Người bán: tôi", new ResetAction(this)));
        items.addElement(new Button("Đóng", new CloseShopCallback(this)));
    }

    public final void leaveSubMenu() {
        GameState.menu.visible = false;
    }

    public final void resetView() {
        this.amount = this.item.quantity > 0 ? 1 : 0;
    }

    /** Keeps the amount within what the bag still holds. */
    public final void reload() {
        // Only lowers: amount 5 with 3 left becomes 3.
        if (this.amount > this.item.quantity) {
            this.amount = this.item.quantity;
        }
    }

    public final void close() {
        resetView();
        this.popups.closePopup();
    }

    public final void update() {
        // inSubMenu drops once the shared menu is hidden, whatever hid it.
        if (!GameState.menu.visible) {
            this.inSubMenu = false;
        }
        updateButtons();
    }

    public final void paint(Graphics g) {
        GameState.gameScreen.paint(g);
        int top = PopupScreen.paintFrame(g, "Bán vật phẩm");
        int row = Layout.rowHeight;
        IconRenderer.drawIcon(g, this.item.templateId, 18, top + 8);
        Fonts.normal.draw(g, this.item.getSummary(), 30, top, 0);
        Fonts.normal.draw(g, "Số lượng: " + this.amount, 10, top + row, 0);
        Fonts.normal.draw(g, "Người bán: " + this.playerId, 10, top + 2 * row, 0);
        paintButtons(g);
    }
}
