package unnamed;

import java.util.Vector;

public final class ItemContainer {

    public BaseSprite player;
    public Vector entries = new Vector();
    public Vector extras = new Vector();
    public Vector pending = new Vector();

    public int index;
    public int columns;
}
