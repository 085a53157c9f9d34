package unnamed;

/**
 * A player's actor, with the parts of its look.
 */
public class BaseSprite extends Character {
    public short head;
    public short body;
    public short legs;
}
