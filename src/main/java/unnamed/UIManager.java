package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The game's page screen: a titled list of rows for the game screen it was opened from. openPage is
 * the open page; setPage fills a page's rows (again only when forced): page 0 the player's stats,
 * which it asks the server for (its STAT messages come back through putStat), page 1 the mod
 * menu's gear-refining features.
 */
public final class UIManager extends SettingsMenu {
    /**
     * Created on the first getInstance and kept from then on.
     */
    private static UIManager instance;
    public BattleManager battle;
    public String title = "";
    /**
     * -1 matches no page, so the first setPage always fills its rows.
     */
    public byte openPage = -1;
    public Vector items = new Vector();
    /** The stat id of each row of page 0. */
    private final Vector statIds = new Vector();
    private Button selection;
    private int selectedIndex;

    public static UIManager getInstance() {
        if (instance == null) {
            instance = new UIManager();
        }
        return instance;
    }

    private UIManager() {
        this.chooseButton = new Button("Làm mới", new ApplyStateAction(this));
        this.centerButton = new Button("", new NoOpAction(this));
        this.closeButton = new Button("Đóng", new ClearPopupCallback(this));
    }

    public final void setBattle(BattleManager battle) {
        this.battle = battle;
    }

    public final void open(byte page, boolean force) {
        // The popup is pushed only when this screen is not already shown, so it is never stacked
        // twice.
        if (GameState.currentScreen != this) {
            ScreenManager.getInstance().openPopup(this);
        }
        setPage(page, force);
    }

    public final void setPage(byte page, boolean force) {
        // An empty page is refilled even when it is already open, e.g. stats that have not arrived
        // yet.
        if (page == this.openPage && !force && !this.items.isEmpty()) {
            return;
        }
        this.openPage = page;
        this.items.removeAllElements();
        this.statIds.removeAllElements();
        this.selectedIndex = 0;
        this.selection = null;
        if (page == 0) {
            // Page 0 starts empty; its rows arrive one by one through putStat.
            ServerSender.getInstance().sendShortByte(0, 0);
        } else if (page == 1) {
            SubMenuAction.addRefiningRows(this.items);
        }
    }

    /** Page 0's row for a stat the server sent, in place of the row of its id; the row opens the stat's +1/-1 dialog. */
    public final void putStat(short id, final Dialog dialog) {
        Button row = new Button(dialog.text, new Action() {
            public void execute() {
                GameState.activeDialog = dialog;
            }
        });
        // new Short compares by value, so indexOf finds an id already shown. Rows keep the order
        // in which their ids first arrived.
        int i = this.statIds.indexOf(new Short(id));
        if (i < 0) {
            this.statIds.addElement(new Short(id));
            this.items.addElement(row);
        } else {
            this.items.setElementAt(row, i);
        }
    }

    /** Makes page the open page, with its row chosen if it has that many. */
    public final void select(byte page, byte row) {
        setPage(page, false);
        // A row out of range keeps whatever choice setPage left.
        if (row < this.items.size()) {
            this.selectedIndex = row;
        }
    }

    /** Closes this screen if it is open. */
    public final void close() {
        if (GameState.currentScreen == this) {
            ScreenManager.getInstance().closePopup();
        }
    }

    static ScreenManager getPopups(UIManager owner) {
        return ScreenManager.getInstance();
    }

    static void setTitle(UIManager owner, String title) {
        owner.title = title;
    }

    static void setSelection(UIManager owner, Button selection) {
        owner.selection = selection;
    }

    public final void update() {
        int rowCount = this.items.size();
        if (rowCount > 0 && GameState.isKeyPressed(2)) {
            // Adding rowCount before subtracting keeps the remainder from going negative, e.g. 0
            // of 4 becomes 3.
            this.selectedIndex = (this.selectedIndex + rowCount - 1) % rowCount;
        } else if (rowCount > 0 && GameState.isKeyPressed(8)) {
            this.selectedIndex = (this.selectedIndex + 1) % rowCount;
        }
        // Recomputed every update, so a rebuilt page never leaves a row from the old list chosen.
        this.selection = rowCount > 0 ? (Button) this.items.elementAt(this.selectedIndex) : null;
        if (this.selection != null && GameState.isKeyPressed(5)) {
            this.selection.action.execute();
            if (this.openPage == 1) {
                // the refining rows are built afresh, as the mod menu builds them at each opening
                int row = this.selectedIndex;
                setPage(this.openPage, true);
                this.selectedIndex = row;
            }
        }
        updateButtons();
    }

    public final void paint(Graphics g) {
        if (this.title != null) {
            Fonts.normal.draw(g, this.title, GameState.screenWidth / 2, 4, 2);
        }
        for (int i = 0; i < this.items.size(); i++) {
            // Rows start at y 26, below the title.
            int y = 26 + i * Layout.rowHeight;
            if (i == this.selectedIndex) {
                g.setColor(0xaf6800);
                g.fillRect(6, y - 3, GameState.screenWidth - 12, Layout.rowHeight);
            }
            Fonts.normal.draw(g, ((Button) this.items.elementAt(i)).label, 10, y, 0);
        }
        paintButtons(g);
    }
}
