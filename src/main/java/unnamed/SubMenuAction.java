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
        list.addElement(new Button(kim_speed.getLabel(), new kim_speed()));
        list.addElement(new Button(kim_thongbao.getLabel(), new kim_thongbao()));
        list.addElement(new Button("Auto Chat", new AutoChatAction()));
        list.addElement(new Button("Đăng Xuất", new LogoutAction(GameState.app)));
        GameState.menu.show(list, 3);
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

        list.addElement(new Button("* Khóa NLCC4", new kim_khoa_nlcc(1)));
        list.addElement(new Button("* Khóa NHM+Xương", new kim_khoa_nhm(1)));

        list.addElement(new Button(nang_giu_thuoc_tinh.getLabel(), new nang_giu_thuoc_tinh()));

        list.addElement(new Button("* Sửa Thuộc Tính", new kim_suathuoctinh(1)));
        list.addElement(new Button("* Tiến Giai - TTL", new menuAutoTienGiaiTTL(1)));

        GameState.menu.show(list, 3);
    }

    public void showAutoMenu() {
        Vector list = new Vector();
        list.addElement(new Button(auto_up.getLabel(), new auto_up()));
        list.addElement(new Button(kim_liaquai.getLabel(), new kim_liaquai()));
        list.addElement(new Button(kim_suado.getLabel(), new kim_suado()));
        list.addElement(new Button(kim_upxu.getLabel(), new kim_upxu()));
        list.addElement(new Button(kim_upbot.getLabel(), new kim_upbot()));
        list.addElement(new Button(kim_caythan.getLabel(), new kim_caythan()));
        GameState.menu.show(list, 3);
    }
}
