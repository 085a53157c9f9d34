package unnamed;

import java.util.Vector;

public class nhiemvu implements Action {

    public int type;

    public nhiemvu(int type) {
        this.type = type;
    }

    @Override
    public void execute() {
        switch (type) {
            case 1: showTravelMenu(); break;
            case 2: teleportToMap2(); break;
            case 3: teleportToMap3(); break;
            case 4: teleportToMap5(); break;
            case 5: teleportToMap6(); break;
            case 6: teleportToMap7(); break;
            case 7: teleportToMap8(); break;
            case 8: teleportToMap9(); break;
            case 9: teleportToMap201(); break;
            case 10: teleportToMap118(); break;
        }
    }
    
    public void showTravelMenu() {
        Vector list = new Vector();
        
        // ID = 2
        list.addElement(new Button("Tiên Du", new nhiemvu(2)));
        // ID = 3
        list.addElement(new Button("Phù Liệt", new nhiemvu(3)));
        // ID = 5
        list.addElement(new Button("Hàm Tử", new nhiemvu(4)));
        // ID = 6
        list.addElement(new Button("Thạch Giang", new nhiemvu(5)));
        // ID = 7
        list.addElement(new Button("Đông Sơn", new nhiemvu(6)));
        // ID = 8
        list.addElement(new Button("Tử Quan", new nhiemvu(7)));
        // ID = 9
        list.addElement(new Button("Trường Giang", new nhiemvu(8)));
        // ID = 201
        list.addElement(new Button("Biên Giới", new nhiemvu(9)));
        // ID = 118
        list.addElement(new Button("Thành", new nhiemvu(10)));
        
        GameState.menu.setItems(list, 3);
    }

    // Hàm cho từng ID, gọi sendTeleport(ID)
    public void teleportToMap2() {
        ServerSender.getInstance().sendTeleport(2, 125, 20);
    }

    public void teleportToMap3() {
        ServerSender.getInstance().sendTeleport(3, 91, 96);
    }

    public void teleportToMap5() {
        ServerSender.getInstance().sendTeleport(5, 67, 75);
    }

    public void teleportToMap6() {
        ServerSender.getInstance().sendTeleport(6, 56, 45);
    }

    public void teleportToMap7() {
        ServerSender.getInstance().sendTeleport(7, 32, 2);
    }

    public void teleportToMap8() {
        ServerSender.getInstance().sendTeleport(8, 48, 2);
    }

    public void teleportToMap9() {
        ServerSender.getInstance().sendTeleport(9, 33, 3);
    }

    public void teleportToMap201() {
        ServerSender.getInstance().sendTeleport(201, 41, 16);
    }

    public void teleportToMap118() {
        ServerSender.getInstance().sendTeleport(118, 54, 20);
    }
}
