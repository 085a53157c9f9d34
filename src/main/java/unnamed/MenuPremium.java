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
                list.addElement(new Button("Focus: " + kim_focus.targetLabels[kim_focus.state], new kim_focus()));
                list.addElement(new Button(ModeToggle.getLabel(), new ModeToggle(1)));
                list.addElement(new Button(kim_pk_autopk.getAutoPkStatus(), new kim_pk_autopk()));
                list.addElement(new Button(kim_pk_cuoptieu.getEscortStatus(), new kim_pk_cuoptieu()));
                list.addElement(new Button(kim_bomhp.getStatusText(), new kim_bomhp()));
                list.addElement(new Button(kim_liaquai.getModeLabel(), new kim_liaquai()));
                list.addElement(new Button("* SkillCaster", new SkillCaster()));
                break;
            case 1:
                list.addElement(new Button(auto_up.describeMode(), new auto_up()));
                list.addElement(new Button(kim_upbot.getStatusText(), new kim_upbot()));
                list.addElement(new Button(kim_upxu.getStatusText(), new kim_upxu()));
                list.addElement(new Button(kim_suado.getRepairStatus(), new kim_suado()));
                list.addElement(new Button(kim_caythan.getStatusText(), new kim_caythan()));
                list.addElement(new Button(HpPump.getLabel(), new HpPump()));
                list.addElement(new Button(kim_mohop.getGoldBoxStatus(), new kim_mohop()));
                list.addElement(new Button(quayso.getStatusText(), new quayso()));
                break;
            case 2:
                list.addElement(new Button(AutoInspectThread.getLabel(), new AutoInspectThread()));
                break;
        }
        GameState.menu.setItems(list, 3);
    }
}
