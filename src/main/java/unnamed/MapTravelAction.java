package unnamed;

import java.util.Vector;

public class MapTravelAction implements Action {

    public int target;

    public MapTravelAction(int i) {
        target = i;
    }

    @Override
    public void execute() {
        switch (target) {
            case 1:
                openMapMenu();
                break;
            case 2:
                travelToStage2();
                break;
            case 3:
                travelToStage3();
                break;
            case 4:
                travelToStage4();
                break;
            case 5:
                travelToStage5();
                break;
            case 6:
                travelToStage6();
                break;
            case 7:
                travelToStage7();
                break;
            case 8:
                travelToStage8();
                break;
            case 9:
                travelToStage9();
                break;
            case 10:
                travelToStage10();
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

    public void travelToStage2() {
        ServerSender.getInstance().sendTeleport(2, 125, 20);
    }

    public void travelToStage3() {
        ServerSender.getInstance().sendTeleport(3, 91, 96);
    }

    public void travelToStage4() {
        ServerSender.getInstance().sendTeleport(5, 67, 75);
    }

    public void travelToStage5() {
        ServerSender.getInstance().sendTeleport(6, 46, 45);
    }

    public void travelToStage6() {
        ServerSender.getInstance().sendTeleport(7, 32, 2);
    }

    public void travelToStage7() {
        ServerSender.getInstance().sendTeleport(8, 48, 2);
    }

    public void travelToStage8() {
        ServerSender.getInstance().sendTeleport(9, 33, 3);
    }

    public void travelToStage9() {
        ServerSender.getInstance().sendTeleport(118, 54, 20);
    }

    public void travelToStage10() {
        ServerSender.getInstance().sendTeleport(201, 41, 16);
    }
}
