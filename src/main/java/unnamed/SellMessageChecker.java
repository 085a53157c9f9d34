package unnamed;

public class SellMessageChecker {

    public static void triggerSellLoop() {
        if (GameStatus.mapId == 268 && EnergyTransfer.amount != 0 && EnergyTransfer.text != null && EnergyTransfer.type > 0
                || GameStatus.mapId == 271 && EnergyTransfer.amount != 0 && EnergyTransfer.text != null && EnergyTransfer.type > 0) {
            if (++EnergyTransfer.stage >= EnergyTransfer.labels.length) {
                EnergyTransfer.stage = 0;
            }
            GameState.menu.selectedIndex = 3;
            if (EnergyTransfer.stage == 1) {
                new Thread(new EnergyTransfer()).start();
            }
        }
    }

    public static void check(String text) {
        if (text.indexOf("Kh\u00f4ng th\u1ec3 b\u00e1n th\u00eam") != -1 && EnergyTransfer.stage == 1) {
            EnergyTransfer.saleRefused = true;
        }
        if (text.indexOf("S\u1ed1 l\u01b0\u1ee3ng b\u00e1n kh\u00f4ng h\u1ee3p l\u1ec7") != -1 && EnergyTransfer.stage == 1) {
            EnergyTransfer.saleRefused = true;
        }
    }
}
