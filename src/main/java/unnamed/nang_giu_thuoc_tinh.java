package unnamed;

public class nang_giu_thuoc_tinh extends Thread implements Action {

    public static int state = 0;

    public static String[] labels = {"OFF", "ON"};

    public static String getLabel() {
        return "* Nâng giữ thuộc tính: " + labels[state];
    }

    @Override
    public final void execute() {
        state++;
        if (state >= labels.length) {
            state = 0;
        }
        if (state == 1) {
            kim_thongbao notices = new kim_thongbao();
            kim_thongbao.state = 0;
            notices.execute();
            start();
        }
    }

    @Override
    public final void run() {

        while (state != 0 && state < labels.length) {
            switch (state) {
                case 1:
                    boolean co = false;
                    for (int i = 0; i < Inventory.items.size(); i++) {
                        InventoryItem item = (InventoryItem) Inventory.items.elementAt(i);
                        // only items still below the player's level tier get upgraded
                        if (item.loai != 0 && item.loai != 4 && item.cap < 5 * (GameState.gameScreen.player.level / 5)) {
                            co = true;
                            byte[][] upgradeMatrix = new byte[2][6];
                            upgradeMatrix[0][5] = 6;
                            upgradeMatrix[1][5] = 6;
                            ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 0, 0);
                            ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 1, 0);
                            ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 2, 0);
                            ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 11, 2);
                            ServerSender.getInstance().sendMatrix((short) 2, item.itemId, upgradeMatrix);
                            ShopGrid.instance.upgradePanel.chooseButton.action.execute();
                        }
                    }
                    if (co == false) {
                        state = 0;
                        GameState.showMessage("--Xong--");
                    }
                    try {
                        Thread.sleep(200);
                    } catch (Exception e) {
                        System.out.println("\n\n sua loi\n\n");
                    }
                    break;
            }
        }
    }
}
