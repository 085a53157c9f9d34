package unnamed;

import java.util.Vector;

final class kim_suakynang extends Thread implements Action
{
    public int mode;
    public static boolean active;
    public static int psIndex = 0;
    public static int kkIndex = 0;
    public static int ctIndex = 0;
    public static int cbIndex = 0;
    public static int dsIndex = 0;
    public static String[] psNames = new String[] { "Đánh", "Thủy giáng minh", "Thần long thủy",
                                                           "Bát đại hải long", "Hồi công lực đan", "Hồi lực tiến",
                                                           "Hồi sinh", "Song hộ công thủ", "Hải long xuất thế",
                                                           "Song long thị uy", "Hàn băng vũ" };
    public static String[] kkNames = new String[] { "Chém", "Kim tinh pháp", "Lôi điện pháp", "",
                                                           "Hồi công lực đan", "Hồi lực tiến", "Hộ sát tiến",
                                                           "Dĩ lực đáo công", "Thiên lôi điện trảm", "Sấm động dương gian",
                                                           "Kiếm phi kinh thiên" };
    public static String[] ctLabels = new String[] { "OFF", "ON" };
    public static String[] cbLabels = new String[] { "OFF", "ON" };
    public static String[] dsLabels = new String[] { "OFF", "ON" };

    public static String getPsLabel()
    {
        return "PS: " + kim_suakynang.psNames[kim_suakynang.psIndex];
    }

    public static String getKkLabel()
    {
        return "KK: " + kim_suakynang.kkNames[kim_suakynang.kkIndex];
    }

    public static String getCtLabel()
    {
        return "CT: " + kim_suakynang.ctLabels[kim_suakynang.ctIndex];
    }

    public static String getCbLabel()
    {
        return "CB: " + kim_suakynang.cbLabels[kim_suakynang.cbIndex];
    }

    public static String getDsLabel()
    {
        return "DS: " + kim_suakynang.dsLabels[kim_suakynang.dsIndex];
    }

    public static void reset()
    {
        active = false;
    }

    public kim_suakynang(int mode)
    {
        this.mode = mode;
    }

    @Override
    public void execute()
    {
        switch (this.mode)
        {
            default:
                break;
            case 1:
                Vector buttons = new Vector();
                buttons.addElement(new Button("Sửa", new kim_suakynang(2)));
                buttons.addElement(new Button(getPsLabel(), new kim_suakynang(3)));
                buttons.addElement(new Button(getKkLabel(), new kim_suakynang(4)));
                buttons.addElement(new Button(getCtLabel(), new kim_suakynang(5)));
                buttons.addElement(new Button(getCbLabel(), new kim_suakynang(6)));
                buttons.addElement(new Button(getDsLabel(), new kim_suakynang(7)));
                GameState.menu.setItems(buttons, 3);
                break;
            case 2:
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        for (int j = 0; j < Inventory.items.size(); j++) {
                            InventoryItem item = (InventoryItem) Inventory.items.elementAt(j);
                            if (item.loai == 1 && item.Phai != -1) {
                                boolean stop = false;
                                while (!stop) {
                                    try {
                                        item = (InventoryItem) Inventory.items.elementAt(j);
                                        String str = "";
                                        for (byte b = 0; b < item.options.size(); b++) {
                                            SkillEntry skillInfo = (SkillEntry) item.options.elementAt(b);
                                            str += (String.valueOf(skillInfo.getDescription(item.Phai)) + skillInfo.getLevelText() + (skillInfo.isPercent() ? "%" : "")).toLowerCase();
                                        }
                                        System.out.println(str);
                                        if (str.contains((kim_suakynang.psNames[psIndex] + ": 1").toLowerCase())
                                                || str.contains((kim_suakynang.kkNames[kkIndex] + ": 1").toLowerCase())
                                                || str.contains(kim_suakynang.ctLabels[ctIndex] + ": 1")
                                                || str.contains(kim_suakynang.cbLabels[cbIndex] + ": 1")
                                                || str.contains(kim_suakynang.dsLabels[dsIndex] + ": 1")) {
                                            stop = true;
                                        } else {
                                            byte[][] statsToUpgrade = new byte[1][6];
                                            statsToUpgrade[0][5] = 2;
                                            ServerSender.getInstance().sendTwoBytes(13, item.itemId);
                                            ServerSender.getInstance().sendNpcMenuChoice(-2002, (byte) 0, 2);
                                            ServerSender.getInstance().sendMatrix((short) 1, item.itemId, statsToUpgrade);
                                            Thread.sleep(500);
                                        }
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
                new Thread(r).start();
                break;
            case 3:
                kim_suakynang.psIndex++;
                kim_suakynang.psIndex %= psNames.length;
                new kim_suakynang(1).execute();
                GameState.menu.selectedIndex = 1;
                break;
            case 4:
                kim_suakynang.kkIndex++;
                kim_suakynang.kkIndex %= psNames.length;
                new kim_suakynang(1).execute();
                GameState.menu.selectedIndex = 2;
                break;
            case 5:
                kim_suakynang.ctIndex++;
                kim_suakynang.ctIndex %= ctLabels.length;
                new kim_suakynang(1).execute();
                GameState.menu.selectedIndex = 3;
                break;
            case 6:
                kim_suakynang.cbIndex++;
                kim_suakynang.cbIndex %= cbLabels.length;
                new kim_suakynang(1).execute();
                GameState.menu.selectedIndex = 4;
                break;
            case 7:
                kim_suakynang.dsIndex++;
                kim_suakynang.dsIndex %= dsLabels.length;
                new kim_suakynang(1).execute();
                GameState.menu.selectedIndex = 5;
                break;
        }
    }
}
