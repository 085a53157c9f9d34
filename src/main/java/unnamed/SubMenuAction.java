package unnamed;

import java.util.Vector;

public class SubMenuAction implements Action {

    public int mode;

    public SubMenuAction(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute() {
        switch (mode) {
            case 1:
                showSystemMenu();
                break;
            case 3:
                showEquipMenu();
                break;
            case 5:
                showAutoMenu();
                break;
        }
    }

    public void showSystemMenu() {
        Vector list = new Vector();
        list.addElement(new Button(kim_speed.getSpeedStatus(), new kim_speed()));
        list.addElement(new Button(kim_thongbao.getStatusText(), new kim_thongbao()));
        list.addElement(new Button("Auto Chat", new kim_menu_mapphim3(2)));
        list.addElement(new Button("Đăng Xuất", new LogoutAction(GameState.app)));
        GameState.menu.setItems(list, 3);
    }

    public void showEquipMenu() {
        Vector list = new Vector();
        list.addElement(new Button("* Vũ khí", new chedo(8)));
        list.addElement(new Button("* áo", new chedo(0)));
        list.addElement(new Button("* Quần", new chedo(1)));
        list.addElement(new Button("* Nón", new chedo(2)));
        list.addElement(new Button("* Giày", new chedo(3)));
        list.addElement(new Button("* Găng", new chedo(4)));
        list.addElement(new Button("* Nhẫn", new chedo(5)));
        list.addElement(new Button("* Dây chuyền", new chedo(6)));
        list.addElement(new Button("* Ngọc", new chedo(7)));

        addRefiningRows(list);

        GameState.menu.setItems(list, 3);
    }

    /** The gear-refining rows of the equipment menu, also the game menu's page "Luyện đồ tự động". */
    static void addRefiningRows(Vector list) {
        list.addElement(new Button("* Khóa NLCC4", new kim_khoa_nlcc(1)));
        list.addElement(new Button("* Khóa NHM+Xương", new kim_khoa_nhm(1)));

        list.addElement(new Button(nang_giu_thuoc_tinh.getLabel(), new nang_giu_thuoc_tinh()));

        list.addElement(new Button("* Sửa Thuộc Tính", new kim_suathuoctinh(1)));
        list.addElement(new Button("* Tiến Giai - TTL", new menuAutoTienGiaiTTL(1)));
    }

    public void showAutoMenu() {
        Vector list = new Vector();
        list.addElement(new Button(auto_up.describeMode(), new auto_up()));
        list.addElement(new Button(kim_liaquai.getModeLabel(), new kim_liaquai()));
        list.addElement(new Button(kim_suado.getRepairStatus(), new kim_suado()));
        list.addElement(new Button(kim_upxu.getStatusText(), new kim_upxu()));
        list.addElement(new Button(kim_upbot.getStatusText(), new kim_upbot()));
        list.addElement(new Button(kim_caythan.getStatusText(), new kim_caythan()));
        GameState.menu.setItems(list, 3);
    }
}
