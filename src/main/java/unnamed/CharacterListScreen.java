/*
 * Shows the account's characters as rows under a title, one highlighted, and moves that highlight
 * with up and down, wrapping at both ends. The list and the chosen index live in menu, where the
 * soft-key actions built here can read them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The character list: up and down choose, the left soft key enters the map with the chosen
 * character, the right one deletes it.
 */
public final class CharacterListScreen extends SettingsMenu {
    public CharacterList menu = new CharacterList();

    public CharacterListScreen(CharacterInfo[] characters) {
        this.menu.characters = characters;
        this.chooseButton = new Button("Vào", new EnterMapAction(this));
        // The centre button shares the left button's action, so it also enters the map.
        this.centerButton = new Button("", this.chooseButton.action);
        this.closeButton = new Button("Xóa", new DeleteCharacterAction(this));
    }

    public final void update() {
        // The list must not be empty here, since count is the modulus below.
        int count = this.menu.characters.length;
        if (GameState.isKeyPressed(2)) {
            // Adding count - 1 instead of subtracting 1 keeps the sum non-negative: from index 0
            // of 3 rows, (0 + 2) % 3 = 2, the last row.
            this.menu.selectedIndex = (this.menu.selectedIndex + count - 1) % count;
        } else if (GameState.isKeyPressed(8)) {
            this.menu.selectedIndex = (this.menu.selectedIndex + 1) % count;
        }
        updateButtons();
    }

    public final void paint(Graphics g) {
        int rowHeight = Fonts.normal.getHeight() + 6;
        Fonts.normal.draw(g, "Chọn nhân vật", GameState.screenWidth / 2, 6, 2);
        for (int i = 0; i < this.menu.characters.length; i++) {
            // Rows start 30 px down, under the title drawn at y 6, and each row is the font height
            // plus 6.
            int y = 30 + i * rowHeight;
            if (i == this.menu.selectedIndex) {
                g.setColor(0xaf6800);
                g.fillRect(6, y - 3, GameState.screenWidth - 12, rowHeight);
            }
            CharacterInfo c = this.menu.characters[i];
            Fonts.normal.draw(g, c.name, 10, y, 0);
            // Align 1 right-aligns the level so that it ends 10 px from the right edge.
            Fonts.normal.draw(g, "Cấp " + c.level, GameState.screenWidth - 10, y, 1);
        }
        paintButtons(g);
    }
}
