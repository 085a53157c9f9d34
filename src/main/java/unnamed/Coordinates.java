/*
 * Holds a point as two shorts plus a radius that starts at 8.
 */
package unnamed;

public final class Coordinates
{
    public short x;
    public short y;
    public byte radius;
    
    public Coordinates()
    {
        super();
        this.radius = 8;
    }
}
