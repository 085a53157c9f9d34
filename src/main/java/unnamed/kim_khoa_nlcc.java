package unnamed;

import java.util.Vector;

final class kim_khoa_nlcc extends Thread implements Action {
   public int mode;
   public static int attackLockIndex = 1;
   public static int demonLockIndex = 1;
   public static int beastLockIndex = 1;
   public static String[] lockLabels = new String[]{"79", "80", "81", "83", "84", "100"};

   public static String getAttackLockLabel() {
      return "Tấn công: " + lockLabels[attackLockIndex] + "%";
   }

   public static String getDemonLockLabel() {
      return "Thủ ma: " + lockLabels[demonLockIndex] + "%";
   }

   public static String getBeastLockLabel() {
      return "Thủ vật: " + lockLabels[beastLockIndex] + "%";
   }

   public kim_khoa_nlcc(int mode) {
      this.mode = mode;
   }

   @Override
   public void execute() {
      switch (this.mode) {
         case 1:
            Vector<Button> buttons = new Vector<>();
            buttons.addElement(new Button("Khóa", new kim_khoa_nlcc(2)));
            buttons.addElement(new Button(getAttackLockLabel(), new kim_khoa_nlcc(3)));
            buttons.addElement(new Button(getDemonLockLabel(), new kim_khoa_nlcc(4)));
            buttons.addElement(new Button(getBeastLockLabel(), new kim_khoa_nlcc(5)));
            GameState.menu.setItems(buttons, 3);
            break;
         case 2:
            Runnable task = new Runnable() {
               @Override
               public void run() {
                  for (int i = 0; i < Inventory.items.size(); ++i) {
                     InventoryItem item = (InventoryItem) Inventory.items.elementAt(i);
                     if (item.loai == 1) {
                        boolean locked = false;

                        // repeat the item requests until one of the selected stats appears or the item cannot be read
                        while (!locked) {
                           try {
                              item = (InventoryItem) Inventory.items.elementAt(i);
                              String text = "";

                              for (byte j = 0; j < item.options.size(); ++j) {
                                 SkillEntry option = (SkillEntry) item.options.elementAt(j);
                                 text = text + (String.valueOf(option.getDescription(item.Phai)) + option.getLevelText() + (option.isPercent() ? "%" : "")).toLowerCase();
                              }

                              System.out.println(text);
                              if (!text.contains("tăng công: " + kim_khoa_nlcc.lockLabels[kim_khoa_nlcc.attackLockIndex])
                                    && !text.contains("tăng thủ ma: " + kim_khoa_nlcc.lockLabels[kim_khoa_nlcc.demonLockIndex])
                                    && !text.contains("tăng thủ vật: " + kim_khoa_nlcc.lockLabels[kim_khoa_nlcc.beastLockIndex])) {
                                 byte[][] lockData = new byte[1][6];
                                 lockData[0][3] = 1;
                                 ServerSender.getInstance().sendTwoBytes(12, item.itemId);
                                 ServerSender.getInstance().sendNpcMenuChoice(-2001, (byte) 0, 2);
                                 ServerSender.getInstance().sendMatrix((short) 1, item.itemId, lockData);
                                 Thread.sleep(200L);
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

            new kim_khoa_nlcc(1).execute();
            GameState.menu.selectedIndex = 1;
            break;
         case 4:
            ++demonLockIndex;
            if (demonLockIndex >= lockLabels.length) {
               demonLockIndex = 0;
            }

            new kim_khoa_nlcc(1).execute();
            GameState.menu.selectedIndex = 2;
            break;
         case 5:
            ++beastLockIndex;
            if (beastLockIndex >= lockLabels.length) {
               beastLockIndex = 0;
            }

            new kim_khoa_nlcc(1).execute();
            GameState.menu.selectedIndex = 3;
            break;
         default:
            break;
      }

   }
}
