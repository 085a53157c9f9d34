/*
 * Paints one shop grid cell: an icon numbered 1600 plus itemIndex at the left, then the
 * itemDetails text clipped to the area right of the icon. When this cell is the grid's selected
 * slot and scrolling isn't locked, text too wide for the view slides left 2 px per paint through
 * the grid's scrollOffset, which all cells share but only the selected one changes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ScrollingItemLabel extends Button {

	ScrollingItemLabel(ShopGrid grid, String label,
			Action action, int itemIndex, int slotIndex) {
		super(label, action);
		this.grid = grid;
		this.itemIndex = itemIndex;
		this.slotIndex = slotIndex;
	}

	public final void paint(Graphics graphics, int x,
			int y) {
		graphics.setClip(x - this.grid.cellWidth / 2, y - this.grid.cellHeight / 2,
				this.grid.cellWidth, this.grid.cellHeight);
		IconRenderer.drawIcon(graphics, (short) (1600 + this.itemIndex),
				x - this.grid.cellWidth / 2 + 9, y);
		int offset = 0;
		// scroll the selected label when its text is wider than the cell
		if ((this.slotIndex == this.grid.selectedIndex) && (!this.grid.scrollLocked)) {
			int textWidth;
			if ((textWidth = Fonts.small
					.stringWidth(GameState.gameScreen.itemDetails[this.itemIndex].text)) > this.grid.viewWidth
					- (this.grid.cellWidth / 2 + 16)) {
				this.grid.scrollOffset += 2;
				// Past the end the offset wraps to -20, and negatives draw as 0, so the text rests
				// at its start for about ten paints; e.g. cellWidth 40 and textWidth 120 wrap once
				// scrollOffset exceeds 120 - 50 = 70.
				if (this.grid.scrollOffset > textWidth - (this.grid.cellWidth / 2 + 30))
					this.grid.scrollOffset = -20;
			}
			offset = this.grid.scrollOffset;
			if (this.grid.scrollOffset < 0)
				offset = 0;
		}
		// The second clip starts 18 px in and is 20 px narrower than the cell, so the text scrolls
		// without covering the icon.
		graphics.setClip(x - this.grid.cellWidth / 2 + 18,
				y - this.grid.cellHeight / 2, this.grid.cellWidth - 20, this.grid.cellHeight);
		Fonts.small.draw(
				graphics,
				GameState.gameScreen.itemDetails[this.itemIndex].text,
				x - this.grid.cellWidth / 2 + 18 - offset,
				y - Fonts.small.getHeight() / 2, 0);
	}

	private ShopGrid grid;
	private final int itemIndex;
	private final int slotIndex;
}
