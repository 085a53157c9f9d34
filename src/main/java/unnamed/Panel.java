package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The body of a GameSession page; handler runs when the page's left soft key is pressed.
 */
public abstract class Panel {
    /**
     * Set by the page's owner; Panel itself never runs it.
     */
    public Action handler;

    public abstract void update();

    public abstract void keyPress(int keyCode);

    public abstract void paint(Graphics g);
}
