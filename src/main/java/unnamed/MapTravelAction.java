package unnamed;

import java.util.Vector;

public class MapTravelAction implements Action {

    public int target;

    public MapTravelAction(int target) {
        this.target = target;
    }

    @Override
    public void execute() {
        switch (target) {
            case 1:
                openMapMenu();
                break;
            case 2:
                travelToMap2();
                break;
            case 3:
                travelToMap3();
                break;
            case 4:
                travelToMap5();
                break;
            case 5:
                travelToMap6();
                break;
            case 6:
                travelToMap7();
                break;
            case 7:
                travelToMap8();
                break;
            case 8:
                travelToMap9();
                break;
            case 9:
                travelToMap118();
                break;
            case 10:
                travelToMap201();
                break;
        }
    }

    public void openMapMenu() {
        Vector list = new Vector();

        // Map Tiên Du
        if (!(GameStatus.mapId != 0 && GameStatus.mapId != 70)) {
            list.addElement(new Button("Tiên Du", new MapTravelAction(2)));
            GameState.menu.setItems(list, 3);
        }

        // Map Phù Liệt
        if (GameStatus.mapId == 2) {
            list.addElement(new Button("Phù Liệt", new MapTravelAction(3)));
            GameState.menu.setItems(list, 3);
        }

        // Map Hàm Tử
        if (GameStatus.mapId == 3) {
            list.addElement(new Button("Hàm Tử", new MapTravelAction(4)));
            GameState.menu.setItems(list, 3);
        }

        // Map Thạch Giang
        if (GameStatus.mapId == 5) {
            list.addElement(new Button("Thạch Giang", new MapTravelAction(5)));
            GameState.menu.setItems(list, 3);
        }

        // Map Đông Sơn
        if (GameStatus.mapId == 6) {
            list.addElement(new Button("Đông Sơn", new MapTravelAction(6)));
            GameState.menu.setItems(list, 3);
        }

        // Map Tử Quan
        if (GameStatus.mapId == 7) {
            list.addElement(new Button("Tử Quan", new MapTravelAction(7)));
            GameState.menu.setItems(list, 3);
        }

        // Map Trường Giang
        if (GameStatus.mapId == 8) {
            list.addElement(new Button("Trường Giang", new MapTravelAction(8)));
            GameState.menu.setItems(list, 3);
        }

        // Map Biên Giới + Thành
        if (GameStatus.mapId == 9) {
            list.addElement(new Button("Biên Giới", new MapTravelAction(9)));
            list.addElement(new Button("Thành", new MapTravelAction(10)));
            GameState.menu.setItems(list, 3);
        }

        // Map Trường Giang
        if (GameStatus.mapId == 201) {
            list.addElement(new Button("Trường Giang", new MapTravelAction(8)));
            GameState.menu.setItems(list, 3);
        }
    }

    public void travelToMap2() {
        ServerSender.getInstance().sendTeleport(2, 125, 20);
    }

    public void travelToMap3() {
        ServerSender.getInstance().sendTeleport(3, 91, 96);
    }

    public void travelToMap5() {
        ServerSender.getInstance().sendTeleport(5, 67, 75);
    }

    public void travelToMap6() {
        ServerSender.getInstance().sendTeleport(6, 46, 45);
    }

    public void travelToMap7() {
        ServerSender.getInstance().sendTeleport(7, 32, 2);
    }

    public void travelToMap8() {
        ServerSender.getInstance().sendTeleport(8, 48, 2);
    }

    public void travelToMap9() {
        ServerSender.getInstance().sendTeleport(9, 33, 3);
    }

    public void travelToMap118() {
        ServerSender.getInstance().sendTeleport(118, 54, 20);
    }

    public void travelToMap201() {
        ServerSender.getInstance().sendTeleport(201, 41, 16);
    }
}
