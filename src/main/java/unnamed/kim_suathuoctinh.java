package unnamed;

import java.util.Vector;

final class kim_suathuoctinh extends Thread implements Action
{
    public int mode;
    public static int hpIndex = 0;
    public static int mpIndex = 0;
    public static int tinhThanIndex = 0;
    public static int mightIndex = 0;
    public static int healthIndex = 0;
    public static int dexIndex = 0;
    public static String[] labels = new String[] { "OFF", "ON" };

    public static String getHpLabel()
    {
        return "# Tăng HP: " + labels[hpIndex];
    }

    public static String getMpLabel()
    {
        return "# Tăng MP: " + labels[mpIndex];
    }

    public static String getTinhThanLabel()
    {
        return "# Cộng Tinh Thần: " + labels[tinhThanIndex];
    }

   

    public static String getMightLabel()
    {
        return "# Cộng Sức Mạnh: " + labels[mightIndex];
    }

    public static String getHealthLabel()
    {
        return "# Cộng Sức Khỏe: " + labels[healthIndex];
    }

    public static String getDexLabel()
    {
        return "# Cộng Khéo Léo: " + labels[dexIndex];
    }

    public kim_suathuoctinh(int mode)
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
                buttons.addElement(new Button("# Sửa", new kim_suathuoctinh(2)));
                buttons.addElement(new Button(getHpLabel(), new kim_suathuoctinh(3)));
                buttons.addElement(new Button(getMpLabel(), new kim_suathuoctinh(4)));
                buttons.addElement(new Button(getTinhThanLabel(), new kim_suathuoctinh(5)));
                buttons.addElement(new Button(getMightLabel(), new kim_suathuoctinh(6)));
                buttons.addElement(new Button(getHealthLabel(), new kim_suathuoctinh(7)));
                buttons.addElement(new Button(getDexLabel(), new kim_suathuoctinh(8)));
                GameState.menu.setItems(buttons, 3);
                break;
            case 2:
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        for (int a = 0; a < Inventory.items.size(); a++) {
                            InventoryItem item = (InventoryItem) Inventory.items.elementAt(a);
                            if (item.loai == 1 && item.Phai != -1) {
                                boolean stop = false;
                                while (!stop) {
                                    try {
                                        item = (InventoryItem) Inventory.items.elementAt(a);
                                        String str = "";
                                        for (byte b = 0; b < item.options.size(); b++) {
                                            SkillEntry option = (SkillEntry) item.options.elementAt(b);
                                            str += (option.getDescription(item.Phai) + option.getLevelText()).toLowerCase();
                                        }
                                        if (check(str)) {
                                            stop = true;
                                            continue;
                                        }
                                        byte[][] thuocTinh = new byte[2][6];
                                        thuocTinh[0][5] = 6;
                                        thuocTinh[1][5] = 6;
                                        ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 0, 0);
                                        ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 1, 0);
                                        ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 2, 0);
                                        ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 11, 2);
                                        ServerSender.getInstance().sendMatrix((short) 1, item.itemId, thuocTinh);
                                        Thread.sleep(200);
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
                kim_suathuoctinh.hpIndex++;
                kim_suathuoctinh.hpIndex %= labels.length;
                new kim_suathuoctinh(1).execute();
                GameState.menu.selectedIndex = 1;
                break;
            case 4:
                kim_suathuoctinh.mpIndex++;
                kim_suathuoctinh.mpIndex %= labels.length;
                new kim_suathuoctinh(1).execute();
                GameState.menu.selectedIndex = 2;
                break;
            case 5:
                kim_suathuoctinh.tinhThanIndex++;
                kim_suathuoctinh.tinhThanIndex %= labels.length;
                new kim_suathuoctinh(1).execute();
                GameState.menu.selectedIndex = 3;
                break;
            case 6:
                kim_suathuoctinh.mightIndex++;
                kim_suathuoctinh.mightIndex %= labels.length;
                new kim_suathuoctinh(1).execute();
                GameState.menu.selectedIndex = 4;
                break;
            case 7:
                kim_suathuoctinh.healthIndex++;
                kim_suathuoctinh.healthIndex %= labels.length;
                new kim_suathuoctinh(1).execute();
                GameState.menu.selectedIndex = 5;
                break;
            case 8:
                kim_suathuoctinh.dexIndex++;
                kim_suathuoctinh.dexIndex %= labels.length;
                new kim_suathuoctinh(1).execute();
                GameState.menu.selectedIndex = 6;
                break;
        }
    }

    public boolean check(String str) {
        int filtersOn = 0;
        if(kim_suathuoctinh.hpIndex == 1) filtersOn++;
        if(kim_suathuoctinh.mpIndex == 1) filtersOn++;
        if(kim_suathuoctinh.tinhThanIndex == 1) filtersOn++;
        if(kim_suathuoctinh.mightIndex == 1) filtersOn++;
        if(kim_suathuoctinh.healthIndex == 1) filtersOn++;
        if(kim_suathuoctinh.dexIndex == 1) filtersOn++;
        if (filtersOn == 0) return false;
        else {
            boolean allShown = true;
            if(kim_suathuoctinh.hpIndex == 1 
                &&  str.contains("tăng hp") == false) {
                allShown = false;
            }

            if(kim_suathuoctinh.mpIndex == 1 
                && str.contains("tăng mp") == false) {
                allShown = false;
            }

            if(kim_suathuoctinh.tinhThanIndex == 1 
                &&  str.contains("cộng tinh thần") == false) {
                allShown = false;
            }

            if(kim_suathuoctinh.mightIndex == 1
                 && str.contains("cộng sức mạnh") == false) {
                allShown = false;
            }

            if(kim_suathuoctinh.healthIndex == 1 
                && str.contains("cộng sức khỏe") == false) {
                allShown = false;
            }

            if(kim_suathuoctinh.dexIndex == 1  
                &&  str.contains("cộng khéo léo") == false) {
                allShown = false;
            }

            return allShown;
        }
    }
}
