/*
 * Paints only a 16-pixel highlight square centred on x,y when its entry is highlighted; the entry
 * itself is never drawn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ItemHighlightButton
extends Button {
    private final InventoryItem entry;

    ItemHighlightButton(String label, Action action, InventoryItem item) {
        super(label, action);
        this.entry = item;
    }

    public final void paint(Graphics graphics, int x, int y) {
        if (this.entry.highlighted) {
            graphics.setColor(7706352);
            graphics.fillRect(x - 8, y - 8, 16, 16);
        }
    }
}
