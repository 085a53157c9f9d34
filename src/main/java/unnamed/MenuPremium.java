package unnamed;

import java.util.Vector;

/**
 * The mod menu: the group cycler and the features of the chosen group. refreshMenu() builds it
 * anew, so each label shows its feature's state.
 */
public final class MenuPremium implements Action {
    public final void execute() {
        refreshMenu();
    }

    public static void refreshMenu() {
        Vector list = new Vector();
        list.addElement(new Button(kim_menu.getMenuLabel(), new kim_menu()));
        list.addElement(new Button(removeBG.getStatusText(), new removeBG()));
        switch (kim_menu.state) {
            case 0:
                list.addElement(new Button(AutoPathThread.getLabel(), new AutoPathThread()));
                list.addElement(new Button("Nhận Tiêu", new nhantieu()));
                list.addElement(new Button("Trả Tiêu", new tratieu()));
                break;
            case 1:
                list.addElement(new Button("Dịch Chuyển", new TeleportMenu(null)));
                list.addElement(new Button("Đi Nhanh", new nhiemvu(1)));
                list.addElement(new Button("Đi Tiếp", new MapTravelAction(1)));
                list.addElement(new Button(kim_radao.getIslandStatus(), new kim_radao()));
                list.addElement(new Button(kim_nhiemvu.getQuestStatus(), new kim_nhiemvu()));
                list.addElement(new Button("Về Làng", new velang()));
                list.addElement(new Button(EnergyTransfer.getLabel(), new EnergyTransfer()));
                break;
        }
        GameState.menu.setItems(list, 3);
    }
}
