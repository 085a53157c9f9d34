package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class kim_menu_mapphim1 {
   public static kim_menu_mapphim1 instance;
   public static boolean isRotating;
   public static kim_menu_mapphim4 phraseForm = new kim_menu_mapphim4();

   public static kim_menu_mapphim1 getInstance() {
      if (instance == null) {
         instance = new kim_menu_mapphim1();
      }

      return instance;
   }

   public kim_menu_mapphim1() {
      (new Thread(new kim_menu_mapphim2())).start();
   }

   public static void sleepMillis(long ms) {
      try {
         Thread.sleep(ms);
      } catch (Exception e) {
      }

   }

   public final byte[] readRecord(String name) {
      byte[] data = null;

      try {
         RecordStore rs = RecordStore.openRecordStore(name, false);
         data = rs.getRecord(1);
         rs.closeRecordStore();
      } catch (RecordStoreException e) {
      }

      return data;
   }

   public final void writeRecord(String name, byte[] data) {
      try {
         RecordStore rs = RecordStore.openRecordStore(name, true);
         if (rs.getNumRecords() < 1) {
            byte[] dummy = new byte[1];
            rs.addRecord(dummy, 0, 1);
         }

         rs.setRecord(1, data, 0, data.length);
         rs.closeRecordStore();
      } catch (RecordStoreException e) {
      }

   }

   public final void writeString(String name, String str) {
      try {
         byte[] data = str.getBytes("UTF-8");
         this.writeRecord(name, data);
      } catch (Exception e) {
      }

   }

   public final String readString(String name) {
      if (this.readRecord(name) == null) {
         return null;
      }

      try {
         return new String(this.readRecord(name), "UTF-8");
      } catch (Exception e) {
         return new String(this.readRecord(name));
      }
   }
}
