package unnamed;

import game.GameMidlet;

import javax.microedition.lcdui.Graphics;

/**
 * User name and password. In state 0 the user field takes the keys and the left soft key moves
 * to the password; in state 1 the left soft key logs in and the right one goes back.
 */
public final class LoginScreen extends SettingsMenu implements Action {
    public InputField userField = new InputField(false);
    public InputField passField = new InputField(true);
    public int state;
    public int focusedCaret;
    /**
     * It starts at -1 so the first update builds the buttons.
     */
    private int buttonsState = -1;

    public LoginScreen() {
        this.userField.focused = true;
        this.centerButton = new Button("", new RedrawCallback(this));
    }

    private void setButtons() {
        this.buttonsState = this.state;
        // In state 0 there is no right soft key.
        if (this.state == 0) {
            this.chooseButton = new Button("Tiếp", new ToPasswordFieldCallback(this));
            this.closeButton = null;
        } else {
            this.chooseButton = new Button("Đăng nhập", this);
            this.closeButton = new Button("Trở lại", new BackToUserFieldCallback(this));
        }
    }

    /** Back to the user field. */
    public final void back() {
        this.state = 0;
        this.passField.focused = false;
        this.userField.focused = true;
        // focusedCaret takes the user field's caret.
        this.focusedCaret = this.userField.caret;
        GameState.refresh();
    }

    /** Logs in: connects, then DelayedLoginTask sends the credentials. */
    public final void execute() {
        // Both fields must be filled before any connection is made.
        if (this.userField.getText().length() == 0 || this.passField.getText().length() == 0) {
            GameState.showMessage("Hãy nhập tên và mật khẩu");
            return;
        }
        // The flag is set before connecting.
        BattleManager.loggingIn = true;
        GameState.showLoading("Xin chờ..", true);
        ServerConnection.getInstance().connect(GameMidlet.serverHost);
        // The credential strings are taken now, so later edits do not change what the task sends.
        new Thread(new DelayedLoginTask(this, this.userField.getText(), this.passField.getText())).start();
    }

    public final boolean handleKey(int keyCode) {
        // Only the field for the current state gets the keys.
        return (this.state == 0 ? this.userField : this.passField).keyPress(keyCode);
    }

    public final void update() {
        // The buttons are rebuilt only when the state changes.
        if (this.buttonsState != this.state) {
            setButtons();
        }
        updateButtons();
    }

    public final void paint(Graphics g) {
        int w = GameState.screenWidth - 20;
        int y = GameState.screenHeight / 4;
        Fonts.normal.draw(g, "Tên tài khoản", 10, y, 0);
        this.userField.paint(g, 10, y + Fonts.normal.getHeight() + 2, w);
        // This steps past the label and field, two font lines plus 14 px; a 12 px font moves y by
        // 38.
        y += (Fonts.normal.getHeight() << 1) + 14;
        Fonts.normal.draw(g, "Mật khẩu", 10, y, 0);
        this.passField.paint(g, 10, y + Fonts.normal.getHeight() + 2, w);
        paintButtons(g);
    }
}
