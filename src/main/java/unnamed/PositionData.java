/*
 * Mutable holder for a position, size, frame, frame counter, x offset and state byte; every field
 * is public.
 */
package unnamed;

public final class PositionData {
   public int x;
   public int y;
   public int width;
   public int height;
   public int frame;
   public int frameCount = 0;
   public int offsetX;
   public byte state;

   public PositionData() {
   }

   public PositionData(int x, int y) {
      this.x = x;
      this.y = y;
   }
}
