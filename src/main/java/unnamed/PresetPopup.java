/*
 * Lists the presets by name with the chosen row highlighted, and runs ApplyPresetAction from the
 * left soft key or a tap on the bottom bar's middle third. The centre button's empty label keeps
 * the fire key from pressing it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Shown when the account has no character: choosing a preset creates one with its look.
 */
public final class PresetPopup extends SettingsMenu {
    public static PresetPopup instance;
    public Preset[] entries;
    public Preset[] outfits;
    public int selectedIndex;

    public PresetPopup(Preset[] presets) {
        this.entries = presets;
        this.outfits = presets;
        this.chooseButton = new Button("Chọn", new ApplyPresetAction(this));
        this.centerButton = new Button("", this.chooseButton.action);
        this.closeButton = new Button("Đóng", new DismissPopupAction(this));
    }

    public final void update() {
        int n = this.entries.length;
        if (GameState.isKeyPressed(2)) {
            // Up and down wrap around: with three presets, up from 0 goes to 2, and down from 2
            // goes back to 0.
            this.selectedIndex = (this.selectedIndex + n - 1) % n;
        } else if (GameState.isKeyPressed(8)) {
            this.selectedIndex = (this.selectedIndex + 1) % n;
        }
        updateButtons();
    }

    public final void paint(Graphics g) {
        int rowHeight = Fonts.normal.getHeight() + 6;
        Fonts.normal.draw(g, "Tạo nhân vật", GameState.screenWidth / 2, 6, 2);
        for (int i = 0; i < this.entries.length; i++) {
            int y = 30 + i * rowHeight;
            if (i == this.selectedIndex) {
                g.setColor(0xaf6800);
                // The highlight starts 3 px above the text and spans one row.
                g.fillRect(6, y - 3, GameState.screenWidth - 12, rowHeight);
            }
            Fonts.normal.draw(g, this.entries[i].name, 10, y, 0);
        }
        paintButtons(g);
    }
}
