package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class kim_d2_ttl implements Action {
   public int stat;
   public static int attackBoostIndex = 0;
   public static int armorPierceIndex = 0;
   public static int magicReduceIndex = 0;
   public static int physReduceIndex = 0;
   public static int reflectIndex = 0;
   public static int iceSplashIndex = 0;
   public static int poisonSplashIndex = 0;
   public static int fireSplashIndex = 0;
   public static int thunderSplashIndex = 0;
   public static boolean isStopTienGiai = false;
   public static boolean isStopTTL = false;
   public static String[] percentLabels = new String[]{"OFF", "8", "9"};
   public static String[] pierceLabels = new String[]{"OFF", "4", "5"};
   public static String[] splashLabels = new String[]{"OFF", "0.3", "0.4", "0.5"};
   public static Set<String> attackBuffs = new HashSet<>();
   public static Set<String> splashBuffs = new HashSet<>();

   public static String getAttackBoostLabel() {
      return "Tăng Tấn Công: " + percentLabels[attackBoostIndex] + "%";
   }

   public static String getPierceLabel() {
      return "Xuyên Giáp: " + pierceLabels[armorPierceIndex] + "%";
   }

   public static String getMagicReduceLabel() {
      return "Giảm Ma: " + percentLabels[magicReduceIndex] + "%";
   }

   public static String getPhysReduceLabel() {
      return "Giảm Vật: " + percentLabels[physReduceIndex] + "%";
   }

   public static String getReflectLabel() {
      return "Phản Đòn: " + percentLabels[reflectIndex] + "%";
   }

   public static String getIceSplashLabel() {
      return "Băng Lan: " + splashLabels[iceSplashIndex] + "%";
   }

   public static String getPoisonSplashLabel() {
      return "Độc Lan: " + splashLabels[poisonSplashIndex] + "%";
   }

   public static String getFireSplashLabel() {
      return "Lửa Lan: " + splashLabels[fireSplashIndex] + "%";
   }

   public static String getThunderSplashLabel() {
      return "Sét Lan: " + splashLabels[thunderSplashIndex] + "%";
   }

   public kim_d2_ttl(int stat) {
      this.stat = stat;
   }

   @Override
   public void execute() {
      switch (this.stat) {
         case 1:
            ++attackBoostIndex;
            if (attackBoostIndex >= percentLabels.length) {
               attackBoostIndex = 0;
            }

            menuAutoTienGiaiTTL.refresh();
            GameState.menu.selectedIndex = 0;
            Iterator<String> iterator = attackBuffs.iterator();

            // drop the previous entry of this stat before adding the new one
            while (iterator.hasNext()) {
               if (iterator.next().contains("tấn công")) {
                  iterator.remove();
               }
            }

            attackBuffs.add("tấn công " + percentLabels[attackBoostIndex]);
            break;
         case 2:
            ++armorPierceIndex;
            if (armorPierceIndex >= pierceLabels.length) {
               armorPierceIndex = 0;
            }

            menuAutoTienGiaiTTL.refresh();
            GameState.menu.selectedIndex = 1;
            iterator = attackBuffs.iterator();

            while (iterator.hasNext()) {
               if (iterator.next().contains("xuyên giáp")) {
                  iterator.remove();
               }
            }

            attackBuffs.add("xuyên giáp " + pierceLabels[armorPierceIndex]);
            break;
         case 3:
            ++magicReduceIndex;
            if (magicReduceIndex >= percentLabels.length) {
               magicReduceIndex = 0;
            }

            menuAutoTienGiaiTTL.refresh();
            GameState.menu.selectedIndex = 2;
            iterator = attackBuffs.iterator();

            while (iterator.hasNext()) {
               if (iterator.next().contains("giảm st ma")) {
                  iterator.remove();
               }
            }

            attackBuffs.add("giảm st ma " + percentLabels[magicReduceIndex]);
            break;
         case 4:
            ++physReduceIndex;
            if (physReduceIndex >= percentLabels.length) {
               physReduceIndex = 0;
            }

            menuAutoTienGiaiTTL.refresh();
            GameState.menu.selectedIndex = 3;
            iterator = attackBuffs.iterator();

            while (iterator.hasNext()) {
               if (iterator.next().contains("giảm st vật")) {
                  iterator.remove();
               }
            }

            attackBuffs.add("giảm st vật " + percentLabels[physReduceIndex]);
            break;
         case 5:
            ++reflectIndex;
            if (reflectIndex >= percentLabels.length) {
               reflectIndex = 0;
            }

            menuAutoTienGiaiTTL.refresh();
            GameState.menu.selectedIndex = 4;
            iterator = attackBuffs.iterator();

            while (iterator.hasNext()) {
               if (iterator.next().contains("phản st")) {
                  iterator.remove();
               }
            }

            attackBuffs.add("phản st " + percentLabels[reflectIndex]);
            break;
         case 6:
            ++iceSplashIndex;
            if (iceSplashIndex >= splashLabels.length) {
               iceSplashIndex = 0;
            }

            menuAutoTienGiaiTTL.refresh();
            GameState.menu.selectedIndex = 5;
            iterator = splashBuffs.iterator();

            while (iterator.hasNext()) {
               if (iterator.next().contains("băng lan")) {
                  iterator.remove();
               }
            }

            splashBuffs.add("băng lan " + splashLabels[iceSplashIndex]);
            break;
         case 7:
            ++poisonSplashIndex;
            if (poisonSplashIndex >= splashLabels.length) {
               poisonSplashIndex = 0;
            }

            menuAutoTienGiaiTTL.refresh();
            GameState.menu.selectedIndex = 6;
            iterator = splashBuffs.iterator();

            while (iterator.hasNext()) {
               if (iterator.next().contains("độc lan")) {
                  iterator.remove();
               }
            }

            splashBuffs.add("độc lan " + splashLabels[poisonSplashIndex]);
            break;
         case 8:
            ++fireSplashIndex;
            if (fireSplashIndex >= splashLabels.length) {
               fireSplashIndex = 0;
            }

            menuAutoTienGiaiTTL.refresh();
            GameState.menu.selectedIndex = 7;
            iterator = splashBuffs.iterator();

            while (iterator.hasNext()) {
               if (iterator.next().contains("lửa lan")) {
                  iterator.remove();
               }
            }

            splashBuffs.add("lửa lan " + splashLabels[fireSplashIndex]);
            break;
         case 9:
            ++thunderSplashIndex;
            if (thunderSplashIndex >= splashLabels.length) {
               thunderSplashIndex = 0;
            }

            menuAutoTienGiaiTTL.refresh();
            GameState.menu.selectedIndex = 8;
            iterator = splashBuffs.iterator();

            while (iterator.hasNext()) {
               if (iterator.next().contains("sét lan")) {
                  iterator.remove();
               }
            }

            splashBuffs.add("sét lan " + splashLabels[thunderSplashIndex]);
            break;
         default:
            physReduceIndex = 0;
            magicReduceIndex = 0;
            armorPierceIndex = 0;
            attackBoostIndex = 0;
            reflectIndex = 0;
            iceSplashIndex = 0;
            poisonSplashIndex = 0;
            fireSplashIndex = 0;
            thunderSplashIndex = 0;
      }

   }

   public static boolean hasAttackBuff(String input) {
      input = input.toLowerCase();
      for (String buff : attackBuffs) {
         if (input.contains(buff)) {
            return true;
         }
      }

      return false;
   }

   public static boolean hasSplashBuff(String input) {
      input = input.toLowerCase();
      for (String buff : splashBuffs) {
         if (input.contains(buff)) {
            return true;
         }
      }

      return false;
   }
}
