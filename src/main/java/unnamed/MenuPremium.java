package unnamed;

import java.util.Vector;

/**
 * The mod menu: SubMenuAction's three submenus (system, equipment, auto), the group cycler and the
 * features of the chosen group. refreshMenu() builds it anew, so each label shows its feature's
 * state; the cycler is row 3, where kim_menu puts the cursor after a press.
 */
public final class MenuPremium implements Action {
    /** The materials chosen with PremiumChoiceAction: the first (with its grade) and the second. */
    public static int firstMaterial;
    public static int secondMaterial;
    public static int firstMaterialGrade;
    /** 0 the mod menu; 1 and 2 the lists that the first and second material are chosen from. */
    private int page;

    public MenuPremium() {
    }

    MenuPremium(int page) {
        this.page = page;
    }

    public static void setFirstMaterial(int value) {
        firstMaterial = value;
    }

    public static void setSecondMaterial(int value) {
        secondMaterial = value;
    }

    public static void setFirstMaterialGrade(int value) {
        firstMaterialGrade = value;
    }

    public final void execute() {
        // Page 0 rebuilds the main menu; pages 1 and 2 list materials.
        if (this.page == 0) {
            refreshMenu();
        } else {
            showMaterials(this.page);
        }
    }

    public static void refreshMenu() {
        // It is built anew each call, so every label reads its feature's state now.
        Vector list = new Vector();
        list.addElement(new Button("Hệ thống", new SubMenuAction(1)));
        list.addElement(new Button("Trang bị", new SubMenuAction(3)));
        list.addElement(new Button("Auto", new SubMenuAction(5)));
        list.addElement(new Button(kim_menu.getMenuLabel(), new kim_menu()));
        list.addElement(new Button(removeBG.getStatusText(), new removeBG()));
        // A state other than 0..2 leaves only the five fixed rows.
        switch (kim_menu.state) {
            case 0:
                list.addElement(new Button(AutoPathThread.getLabel(), new AutoPathThread()));
                list.addElement(new Button("Nhận Tiêu", new nhantieu()));
                list.addElement(new Button("Trả Tiêu", new tratieu()));
                list.addElement(new Button("Focus: " + kim_focus.targetLabels[kim_focus.state], new kim_focus()));
                list.addElement(new Button(ModeToggle.getLabel(), new ModeToggle(1)));
                list.addElement(new Button(kim_pk_autopk.getAutoPkStatus(), new kim_pk_autopk()));
                list.addElement(new Button(kim_pk_cuoptieu.getEscortStatus(), new kim_pk_cuoptieu()));
                list.addElement(new Button(kim_bomhp.getStatusText(), new kim_bomhp()));
                list.addElement(new Button("* SkillCaster", new SkillCaster()));
                break;
            case 1:
                list.addElement(new Button("Dịch Chuyển", new TeleportMenu(null)));
                list.addElement(new Button("Đi Nhanh", new nhiemvu(1)));
                list.addElement(new Button("Đi Tiếp", new MapTravelAction(1)));
                list.addElement(new Button(kim_radao.getIslandStatus(), new kim_radao()));
                list.addElement(new Button(kim_nhiemvu.getQuestStatus(), new kim_nhiemvu()));
                list.addElement(new Button("Về Làng", new velang()));
                list.addElement(new Button(EnergyTransfer.getLabel(), new Action() {
                    public void execute() {
                        SellMessageChecker.triggerSellLoop();
                    }
                }));
                list.addElement(new Button(TownReturn.getLabel(), new TownReturn()));
                list.addElement(new Button(PetFeeder.getLabel(), new PetFeeder()));
                list.addElement(new Button(PetRaiseThread.getLabel(), new PetRaiseThread(0, 0, 1)));
                list.addElement(new Button(HpPump.getLabel(), new HpPump()));
                list.addElement(new Button(kim_mohop.getGoldBoxStatus(), new kim_mohop()));
                list.addElement(new Button(quayso.getStatusText(), new quayso()));
                break;
            case 2:
                list.addElement(new Button("* Sửa Kỹ Năng", new kim_suakynang(1)));
                list.addElement(new Button(PremiumChoiceAction.getTitle() + " 1: " + PremiumChoiceAction.getFirstMaterialName(), new MenuPremium(1)));
                list.addElement(new Button(PremiumChoiceAction.getTitle() + " 2: " + PremiumChoiceAction.getSecondMaterialName(), new MenuPremium(2)));
                list.addElement(new Button(AutoInspectThread.getLabel(), new AutoInspectThread()));
                break;
        }
        GameState.menu.setItems(list, 3);
    }

    /** The materials that PremiumChoiceAction names: ids 68.. for the first material (page 1), 103.. for the second (page 2), six grades a kind. */
    private static void showMaterials(int page) {
        Vector list = new Vector();
        // Page 1 covers ids 68..101, page 2 ids 103..136.
        int first = page == 1 ? 68 : 103;
        int chosen = page == 1 ? firstMaterial : secondMaterial;
        // Names come from the static field, so the loop sets it to each id in turn and restores it
        // after.
        for (int id = first; id < first + 34; id++) {
            if (page == 1) {
                firstMaterial = id;
            } else {
                secondMaterial = id;
            }
            String name = page == 1 ? PremiumChoiceAction.getFirstMaterialName() : PremiumChoiceAction.getSecondMaterialName();
            // Offsets 6, 13, 20 and 27 are skipped, leaving 30 rows; the grade is offset % 7 + 1,
            // so id 75 (offset 7) is grade 1.
            if ((id - first) % 7 < 6) {
                list.addElement(new Button(name, new PremiumChoiceAction(0, id, (id - first) % 7 + 1, page)));
            }
        }
        // The earlier choice is put back, so only PremiumChoiceAction changes it.
        if (page == 1) {
            firstMaterial = chosen;
        } else {
            secondMaterial = chosen;
        }
        GameState.menu.setItems(list, 3);
    }
}
