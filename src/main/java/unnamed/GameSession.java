/*
 * A top-up page built on SettingsMenu. Typed keys go to the card panel, whose handler is this
 * page. The left soft key runs a ResumeAction for this page. execute sends the tab, label, serial
 * and code in one message and then shows a waiting message.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A top-up page: its panel takes the card's serial and code, the left soft key sends them.
 */
public final class GameSession extends SettingsMenu implements Action {
    /**
     * Both fields point back at this page itself.
     */
    public GameSession ui = this;
    public GameSession screen = this;
    public CardInputPanel panel;
    private final int tab;
    private final String label;
    private final String title;

    GameSession(BattleManager owner, int tab, String label, String title) {
        this.tab = tab;
        this.label = label;
        this.title = title;
        InputField serial = new InputField(false);
        // The serial field starts focused, so typing fills it first.
        serial.focused = true;
        InputField code = new InputField(false);
        this.panel = new CardInputPanel(owner, serial, code);
        this.panel.handler = this;
        this.chooseButton = new Button("Nạp", new ResumeAction(this));
        this.closeButton = new Button("Đóng", new DismissPopupAction(null));
    }

    /** Sends the card. */
    public final void execute() {
        ServerSender.getInstance().sendThreeStrings(this.tab, this.label, this.panel.serial(), this.panel.code());
        GameState.showLoading("Xin chờ..", true);
    }

    public final boolean handleKey(int keyCode) {
        this.panel.keyPress(keyCode);
        // Every key reaches the panel, but only printable ASCII 32 to 126 and backspace 8 are
        // reported as taken. GameCanvas then leaves those out of keyDown and keyHit, while the
        // soft keys still reach the buttons.
        return keyCode >= 32 && keyCode <= 126 || keyCode == 8;
    }

    public final void update() {
        this.panel.update();
        updateButtons();
    }

    public final void paint(Graphics g) {
        Fonts.normal.draw(g, this.title, GameState.screenWidth / 2, 4, 2);
        this.panel.paint(g);
        paintButtons(g);
    }
}
