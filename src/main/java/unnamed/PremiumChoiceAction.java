package unnamed;

public class PremiumChoiceAction
implements Action {

    private int page = 1;
    private int primary;
    private int materialId;

    private int grade;

    public static String getTitle() {
        return "Ch\u1ecdn nguy\u00ean li\u1ec7u";
    }

    public PremiumChoiceAction(int primary, int materialId, int grade, int page) {
        this.primary = primary;
        this.materialId = materialId;
        this.grade = grade;
        this.page = page;
    }

    @Override
    public final void execute() {
        switch (this.page) {
            case 1: {
                MenuPremium.setFirstMaterial(this.materialId);
                MenuPremium.setFirstMaterialGrade(this.grade);
                break;
            }
            case 2: {
                MenuPremium.setSecondMaterial(this.materialId);
            }
        }
        GameState.menu.selectedIndex = 3;
        GameState.activeDialog = null;
    }

    public static String getFirstMaterialName() {
        switch (MenuPremium.firstMaterial) {
            case 68: {
                return "V\u1ea3i 1";
            }
            case 69: {
                return "V\u1ea3i 2";
            }
            case 70: {
                return "V\u1ea3i 3";
            }
            case 71: {
                return "V\u1ea3i 4";
            }
            case 72: {
                return "V\u1ea3i 5";
            }
            case 73: {
                return "V\u1ea3i 6";
            }
            case 75: {
                return "S\u1eaft 1";
            }
            case 76: {
                return "S\u1eaft 2";
            }
            case 77: {
                return "S\u1eaft 3";
            }
            case 78: {
                return "S\u1eaft 4";
            }
            case 79: {
                return "S\u1eaft 5";
            }
            case 80: {
                return "S\u1eaft 6";
            }
            case 82: {
                return "Ng\u1ecdc 1";
            }
            case 83: {
                return "Ng\u1ecdc 2";
            }
            case 84: {
                return "Ng\u1ecdc 3";
            }
            case 85: {
                return "Ng\u1ecdc 4";
            }
            case 86: {
                return "Ng\u1ecdc 5";
            }
            case 87: {
                return "Ng\u1ecdc 6";
            }
            case 89: {
                return "G\u1ed7 th\u01b0\u1eddng 1";
            }
            case 90: {
                return "G\u1ed7 th\u01b0\u1eddng 2";
            }
            case 91: {
                return "G\u1ed7 th\u01b0\u1eddng 3";
            }
            case 92: {
                return "G\u1ed7 th\u01b0\u1eddng 4";
            }
            case 93: {
                return "G\u1ed7 th\u01b0\u1eddng 5";
            }
            case 94: {
                return "G\u1ed7 th\u01b0\u1eddng 6";
            }
            case 96: {
                return "Da m\u1ec1m 1";
            }
            case 97: {
                return "Da m\u1ec1m 2";
            }
            case 98: {
                return "Da m\u1ec1m 3";
            }
            case 99: {
                return "Da m\u1ec1m 4";
            }
            case 100: {
                return "Da m\u1ec1m 5";
            }
            case 101: {
                return "Da m\u1ec1m 6";
            }
        }
        return "Ch\u01b0a ch\u1ecdn";
    }

    public static String getSecondMaterialName() {
        switch (MenuPremium.secondMaterial) {
            case 103: {
                return "T\u01a1 L\u1ee5a 1";
            }
            case 104: {
                return "T\u01a1 L\u1ee5a 2";
            }
            case 105: {
                return "T\u01a1 L\u1ee5a 3";
            }
            case 106: {
                return "T\u01a1 L\u1ee5a 4";
            }
            case 107: {
                return "T\u01a1 L\u1ee5a 5";
            }
            case 108: {
                return "T\u01a1 L\u1ee5a 6";
            }
            case 110: {
                return "B\u1ea1c 1";
            }
            case 111: {
                return "B\u1ea1c 2";
            }
            case 112: {
                return "B\u1ea1c 3";
            }
            case 113: {
                return "B\u1ea1c 4";
            }
            case 114: {
                return "B\u1ea1c 5";
            }
            case 115: {
                return "B\u1ea1c 6";
            }
            case 117: {
                return "Th\u1ee7y Tinh 1";
            }
            case 118: {
                return "Th\u1ee7y Tinh 2";
            }
            case 119: {
                return "Th\u1ee7y Tinh 3";
            }
            case 120: {
                return "Th\u1ee7y Tinh 4";
            }
            case 121: {
                return "Th\u1ee7y Tinh 5";
            }
            case 122: {
                return "Th\u1ee7y Tinh 6";
            }
            case 124: {
                return "G\u1ed7 s\u01b0a 1";
            }
            case 125: {
                return "G\u1ed7 s\u01b0a 2";
            }
            case 126: {
                return "G\u1ed7 s\u01b0a 3";
            }
            case 127: {
                return "G\u1ed7 s\u01b0a 4";
            }
            case 128: {
                return "G\u1ed7 s\u01b0a 5";
            }
            case 129: {
                return "G\u1ed7 s\u01b0a 6";
            }
            case 131: {
                return "Da C\u1ee9ng 1";
            }
            case 132: {
                return "Da C\u1ee9ng 2";
            }
            case 133: {
                return "Da C\u1ee9ng 3";
            }
            case 134: {
                return "Da C\u1ee9ng 4";
            }
            case 135: {
                return "Da C\u1ee9ng 5";
            }
            case 136: {
                return "Da C\u1ee9ng 6";
            }
        }
        return "Ch\u01b0a ch\u1ecdn";
    }
}
