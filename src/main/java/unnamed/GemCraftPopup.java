package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Gem crafting over the bag (content): the bag's gems on the left, the materials put in on the
 * right. Fire on a gem opens its menu (put in, info), on a material takes one back; the left soft
 * key crafts, and once the server answered shows the result, then closes.
 */
public final class GemCraftPopup extends PopupScreen {
    public final PanelScreen content;
    /**
     * This is the game screen object current at construction.
     */
    public BattleManager popups = GameState.gameScreen;
    public int mode = 5;
    public String[] lines = {"Chọn đá rồi bấm Ghép."};
    public String craftText = "Ghép";
    public String splitText = "Tách";
    public String buttonText = this.craftText;
    public boolean done;
    public boolean confirmed;
    public boolean awaitingConfirm;
    public String pendingText;
    public String resultText;
    private int column;
    private int row;

    public GemCraftPopup(PanelScreen content) {
        super("Ghép đá");
        this.content = content;
        setReturnScreen(this, GameState.gameScreen);
    }

    static boolean hasMaterial(GemCraftPopup popup) {
        return popup.content.materials.size() > 0;
    }

    static void consumeMaterial(GemCraftPopup popup) {
        popup.content.checkMaterials(true);
    }

    /** The gem chosen in the left list, or null. */
    final GemItem selectedGem() {
        // The result is also null while the materials column is chosen or the row is past the end
        // of the bag list.
        return this.column == 0 && this.row < this.content.inventory.size() ? (GemItem) this.content.inventory.elementAt(this.row) : null;
    }

    /** Ready to craft again, with the bag read anew. */
    public final void refresh() {
        this.done = false;
        this.confirmed = false;
        this.awaitingConfirm = false;
        this.resultText = null;
        this.pendingText = null;
        this.buttonText = this.craftText;
        this.lines = new String[]{"Chọn đá rồi bấm Ghép."};
        this.content.reload();
    }

    public final void update() {
        // The list is taken before the keys are handled and bounds the up, down and fire checks
        // below.
        java.util.Vector list = this.column == 0 ? this.content.inventory : this.content.materials;
        // Only one key acts per frame, in this order; switching column always resets row to 0.
        if (GameState.isKeyPressed(4) || GameState.isKeyPressed(6)) {
            this.column = GameState.isKeyPressed(4) ? 0 : 1;
            this.row = 0;
        } else if (GameState.isKeyPressed(2) && this.row > 0) {
            this.row--;
        } else if (GameState.isKeyPressed(8) && this.row < list.size() - 1) {
            this.row++;
        } else if (GameState.isKeyPressed(5) && this.row < list.size() && !this.done) {
            if (this.column == 0) {
                new ItemMenuCallback(this).execute();
            } else {
                new MoveEntryToStorageAction(this.content, (GemItem) list.elementAt(this.row)).execute();
            }
        }
        // The left button is rebuilt every frame from the state: awaitingConfirm shows "OK", a
        // result shows buttonText, done shows "...", otherwise it crafts.
        if (this.awaitingConfirm || this.resultText != null) {
            this.chooseButton = new Button(this.awaitingConfirm ? "OK" : this.buttonText, new PopupResultHandler(this));
        } else if (this.done) {
            this.chooseButton = new Button("...", new NoopCallback(this));
        } else {
            this.chooseButton = new Button(this.buttonText, new CraftMaterialAction(this));
        }
        updateButtons();
    }

    public final void paint(Graphics g) {
        GameState.gameScreen.paint(g);
        int top = paintFrame(g, this.title);
        int half = GameState.screenWidth / 2;
        for (int c = 0; c < 2; c++) {
            java.util.Vector list = c == 0 ? this.content.inventory : this.content.materials;
            Fonts.alt.draw(g, c == 0 ? "Đá" : "Nguyên liệu", 8 + c * half, top, 0);
            for (int i = 0; i < list.size(); i++) {
                GemItem gem = (GemItem) list.elementAt(i);
                // Each row is 18 px below the header; with top 30, row 0 sits at y 48.
                int y = top + (i + 1) * 18;
                if (c == this.column && i == this.row) {
                    g.setColor(0xaf6800);
                    g.fillRect(6 + c * half, y - 1, half - 10, 18);
                }
                // The code is cast to short, so a code above 32767 wraps.
                IconRenderer.drawIcon(g, (short) gem.code, 16 + c * half, y + 8);
                ShopItemInfo info = GameData.getItemInfo(gem.code);
                // The name is left blank when the template is unknown.
                Fonts.small.draw(g, (info != null ? info.name : "") + " x" + gem.count, 26 + c * half, y + 2, 0);
            }
        }
        // The message sits 4 font lines plus 6 px above the bottom; with height 208 and a 12 px
        // font, y is 154.
        int y = GameState.screenHeight - 4 * Fonts.normal.getHeight() - 6;
        // A result replaces the hint; only the first hint line is drawn.
        String text = this.resultText != null ? this.resultText : this.lines[0];
        Fonts.normal.draw(g, text, 8, y, 0);
        paintButtons(g);
    }
}
