package unnamed;

import java.util.Vector;

final class kim_khoa_nhm extends Thread implements Action {
   public int mode;
   public static int attackLockIndex = 0;
   public static int demonLockIndex = 0;
   public static int beastLockIndex = 0;
   public static String[] lockLabels = new String[]{"21", "80", "81", "82", "83", "84", "100"};

   public static String getAttackLockLabel() {
      return "Tấn công: " + lockLabels[attackLockIndex] + "%";
   }

   public static String getDemonLockLabel() {
      return "Thủ ma: " + lockLabels[demonLockIndex] + "%";
   }

   public static String getBeastLockLabel() {
      return "Thủ vật: " + lockLabels[beastLockIndex] + "%";
   }

   public kim_khoa_nhm(int mode) {
      this.mode = mode;
   }

   @Override
   public void execute() {
      switch (this.mode) {
         case 1:
            Vector<Button> buttons = new Vector<>();
            buttons.addElement(new Button("Khóa", new kim_khoa_nhm(2)));
            buttons.addElement(new Button(getAttackLockLabel(), new kim_khoa_nhm(3)));
            buttons.addElement(new Button(getDemonLockLabel(), new kim_khoa_nhm(4)));
            buttons.addElement(new Button(getBeastLockLabel(), new kim_khoa_nhm(5)));
            GameState.menu.setItems(buttons, 3);
            break;
         case 2:
            Runnable task = new Runnable() {
               @Override
               public void run() {
                  for (int i = 0; i < Inventory.items.size(); ++i) {
                     if (((InventoryItem) Inventory.items.elementAt(i)).loai == 1) {
                        boolean locked = false;

                        // repeat the item request until one of the selected stats appears or the item cannot be read
                        while (!locked) {
                           try {
                              InventoryItem item = (InventoryItem) Inventory.items.elementAt(i);
                              String text = "";

                              for (byte j = 0; j < item.options.size(); ++j) {
                                 SkillEntry option = (SkillEntry) item.options.elementAt(j);
                                 text = text + (String.valueOf(option.getDescription(item.Phai)) + option.getLevelText() + (option.isPercent() ? "%" : "")).toLowerCase();
                              }

                              System.out.println(text);
                              if (!text.contains("tăng công: " + kim_khoa_nhm.lockLabels[kim_khoa_nhm.attackLockIndex])
                                    && !text.contains("tăng thủ ma: " + kim_khoa_nhm.lockLabels[kim_khoa_nhm.demonLockIndex])
                                    && !text.contains("tăng thủ vật: " + kim_khoa_nhm.lockLabels[kim_khoa_nhm.beastLockIndex])) {
                                 ServerSender.getInstance().sendShortIntsNeg68(item.itemId, item.Phai != -1 ? 3 : 2, item.Phai != -1 ? 240 : 234, 0);
                                 Thread.sleep(100L);
                                 continue;
                              }

                              locked = true;
                           } catch (Exception e) {
                              System.out.println("\n\n sua loi\n\n");
                              break;
                           }
                        }
                     }
                  }

                  GameState.showMessage("--Xong--");
               }
            };
            new Thread(task).start();
            break;
         case 3:
            ++attackLockIndex;
            if (attackLockIndex >= lockLabels.length) {
               attackLockIndex = 0;
            }

            new kim_khoa_nhm(1).execute();
            GameState.menu.selectedIndex = 1;
            break;
         case 4:
            ++demonLockIndex;
            if (demonLockIndex >= lockLabels.length) {
               demonLockIndex = 0;
            }

            new kim_khoa_nhm(1).execute();
            GameState.menu.selectedIndex = 2;
            break;
         case 5:
            ++beastLockIndex;
            if (beastLockIndex >= lockLabels.length) {
               beastLockIndex = 0;
            }

            new kim_khoa_nhm(1).execute();
            GameState.menu.selectedIndex = 3;
            break;
         default:
            break;
      }

   }
}
