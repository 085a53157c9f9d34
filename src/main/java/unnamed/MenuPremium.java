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
        GameState.menu.setItems(list, 3);
    }
}
