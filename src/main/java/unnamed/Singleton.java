/*
 * Shared single instance holding one selected index, which starts at -1.
 */
package unnamed;

public final class Singleton {
   public static Singleton INSTANCE = new Singleton();
   public int selectedIndex = -1;

}
