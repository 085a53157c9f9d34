/*
 * Paints an inventory slot: a 16-pixel square in a fixed color centred on x,y when the entry is
 * highlighted, then the entry drawn over it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class EquipSlotButton
extends Button {
    private final InventoryItem entry;

    EquipSlotButton(ShopGrid grid, String label, Action action, InventoryItem item) {
        super(label, action);
        this.entry = item;
    }

    public final void paint(Graphics graphics, int x, int y) {
        if (this.entry.highlighted) {
            graphics.setColor(7706352);
            graphics.fillRect(x - 8, y - 8, 16, 16);
        }
        this.entry.draw(graphics, x, y);
    }
}
