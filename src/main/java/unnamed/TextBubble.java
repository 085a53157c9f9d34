/*
 * Holds a speech bubble's wrapped lines, size, position and display time. setText wraps the text
 * at width 100 with the normal font, then sizes the bubble from the lines and also writes 8 px per
 * line into the shared BattleManager.textBlockHeight.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class TextBubble {
	public int kind;
	public int x;
	public int y;
	public int height;
	public int width;
	public int duration;
	String[] lines;
	public static Image backgroundImage;
	public static Image pointerImage;

	public TextBubble() {
	}

	public TextBubble(int kind, String text, int duration) {
		setText(kind, text);
		this.duration = duration;
	}

	public final void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	private void setText(int kind, String text) {
		this.lines = Fonts.normal
				.wrapText(text, 100);
		BattleManager.textBlockHeight = (8 * this.lines.length);
		// 14 px per line plus 8, e.g. three lines give 14 * 3 + 8 = 50.
		this.height = (14 * this.lines.length + 4 + 4);
		// Width is at least 30, otherwise the widest line plus 5.
		this.width = 30;
		for (int i = 0; i < this.lines.length; i++) {
			int lineWidth;
			if ((lineWidth = Fonts.normal.stringWidth(this.lines[i]) + 5) > this.width)
				this.width = lineWidth;
		}
		this.kind = kind;
	}
}
