/*
 * A plain holder for four integer arrays, each null until a caller assigns it.
 */
package unnamed;

public final class IntArrayHolder
{
    public int[] values1;
    public int[] values2;
    public int[] values3;
    public int[] values4;

    // Constructor mặc định
    public IntArrayHolder()
    {
        super();
    }
}
