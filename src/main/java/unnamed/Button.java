package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A labelled soft key or menu row and the action it runs.
 */
public class Button {
    public String label;
    public Action action;

    public Button(String label, Action action) {
        this.label = label;
        this.action = action;
    }

    /**
     * Draws only the label, left-anchored at x,y; the action is not touched.
     */
    public void paint(Graphics g, int x, int y) {
        Fonts.normal.draw(g, this.label, x, y, 0);
    }
}
