package unnamed;

public final class PetRaiseThread extends Thread
implements Action {

    public static int optionIndex = 0;
    public static boolean stopped = false;
    public static String[] options = new String[]{"OFF", "ON"};
    public static boolean flagE = false;
    public static boolean flagF;
    public static boolean flagG;
    public static boolean flagH;
    public static boolean flagI;
    public int phase = 1;
    public int petId;


    public int level;

    public int count;
    public int petType;
    public int startX = 0;
    public int startY = 0;
    public int feedCount = 0;
    public int delay = 300;

    public static String getLabel() {
        return "Nu\u00f4i Pet: " + options[optionIndex];
    }

    public PetRaiseThread(int startX, int startY, int petType) {
        this.startX = startX;
        this.startY = startY;
        this.petType = petType;
    }

    @Override
    public final void execute() {
        ++optionIndex;
        if (optionIndex >= options.length) {
            optionIndex = 0;
            PetFeeder.stage = 0;
        }
        GameState.menu.selectedIndex = 3;
        if (PetRaiseThread.optionIndex == 1) {
            PetData.active = true;
            kim_suakynang.active = true;
            GameState.keyDown[13] = true;
            sleep.pause(150L);
            GameState.keyDown[13] = true;
            PetFeeder.stage = 0;
            new Thread(this).start();
        }
    }

    @Override
    public final void run() {
        while (optionIndex != 0 && optionIndex < options.length) {
            switch (1) {
                case 1: {
                    switch (this.phase) {
                        case 1: {
                            this.applyPetSkill(this.petType);
                            break;
                        }
                    }
                    if ((GameStatus.mapId == 0 || GameStatus.mapId == 70) && GameState.current == GameState.primary && !PetRaiseThread.stopped) {
                        sleep.pause(1000L);
                        ServerSender.getInstance().sendTeleport(103, 4, 0);
                        sleep.pause(1000L);
                        ServerSender.getInstance().sendTeleport(0, 34, 46);
                        sleep.pause(500L);
                    }
                    if (TownReturn.distance(GameState.gameScreen.player.idX / 16, GameState.gameScreen.player.idY / 16, 34, 46) <= 5 && (GameStatus.mapId == 0 || GameStatus.mapId == 70) && GameState.primary == GameState.current && GameState.gameScreen.player.hp > 1 && !PetRaiseThread.stopped) {
                        ServerSender.getInstance().sendByteAndShort((byte) 1, 3);
                        sleep.pause(1000L);
                        ServerSender.getInstance().sendByteAndShort((byte) 1, 6);
                        sleep.pause(1000L);
                        ServerSender.getInstance().sendByteAndShort((byte) 1, 9);
                        sleep.pause(1000L);
                    }
                    if (PetRaiseThread.manhattanDistance(GameState.gameScreen.player.idX / 16, GameState.gameScreen.player.idY / 16, 27, 15) <= 2 && GameStatus.mapId == 9 && GameState.primary == GameState.current && GameState.gameScreen.player.hp > 1 && !stopped) {
                        TownReturn.moveTo(27, 15, 35, 3);
                        sleep.pause(3000L);
                        ServerSender.getInstance().sendTeleport(201, 39, 90);
                        sleep.pause(2000L);
                        TownReturn.moveTo(39, 90, 39, 50);
                        ServerSender.getInstance().sendTeleport(23, 4, 4);
                        sleep.pause(300L);
                        TownReturn.moveTo(39, 50, 31, 50);
                        ServerSender.getInstance().sendTeleport(23, 4, 4);
                        sleep.pause(300L);
                        TownReturn.moveTo(31, 50, 31, 11);
                        ServerSender.getInstance().sendTeleport(23, 4, 4);
                        sleep.pause(300L);
                        TownReturn.moveTo(31, 11, 25, 9);
                        ServerSender.getInstance().sendTeleport(23, 4, 4);
                        sleep.pause(30000L);
                    }
                    if (PetRaiseThread.manhattanDistance(GameState.gameScreen.player.idX / 16, GameState.gameScreen.player.idY / 16, 25, 9) <= 2 && GameStatus.mapId == 201 && GameState.primary == GameState.current && GameState.gameScreen.player.hp > 1 && !PetRaiseThread.stopped) {
                        sleep.pause(125L);
                        PetPacket.sendStart(this.startX, 1, this.startY);
                        PetData.petList.refresh();
                        ServerSender.getInstance().sendMatrix((short) PetData.petList.entries.size(), Constants.petSize, PetData.matrix);
                        sleep.pause(35L);
                        this.sendPetFeed();
                        sleep.pause(135L);
                        PetPacket.sendStop();
                        PetRaiseThread.checkruong();
                    }
                    try {
                        Thread.sleep(35L);
                        continue;
                    }
                    catch (Exception ignored) {
                    }
                    continue;
                }
            }
        }
    }

    public static void resetToggle() {
        optionIndex = 0;
        options = new String[]{"OFF", "ON"};
    }

    public static void clearToggle() {
        optionIndex = 0;
        options = null;
        flagE = false;
    }

    public final void sendPetFeed() {
        ServerSender.getInstance().sendNpcId(-16);
        ServerSender.getInstance().sendNpcMenuChoice(-16, (byte) 0, 1);
        ServerSender.getInstance().sendNpcMenuChoice(-16, (byte) 1, 1);
        sleep.pause(35L);
        ServerSender.getInstance().sendNpcId(-16);
        ServerSender.getInstance().sendNpcMenuChoice(-16, (byte) 0, 1);
        ServerSender.getInstance().sendNpcMenuChoice(-16, (byte) 1, 1);
        ++this.feedCount;
    }

    public final void applyPetSkill(int petType) {
        switch (petType) {
            case 1: {
                ServerSender.getInstance().sendNpcId(-8);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 8, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 9, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 10, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 18, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 19, 2);
                break;
            }
            case 2: {
                ServerSender.getInstance().sendNpcId(-8);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 0, 1);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 1, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 2, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 7, 2);
                break;
            }
            case 3: {
                ServerSender.getInstance().sendNpcId(-8);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 0, 1);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 8, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 9, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 10, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 11, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 19, 2);
                break;
            }
            case 4: {
                ServerSender.getInstance().sendNpcId(-8);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 0, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 1, 4);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 2, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 7, 2);
                break;
            }
            case 5: {
                ServerSender.getInstance().sendNpcId(-8);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 0, 1);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 8, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 9, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 10, 1);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 12, 0);
                ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 19, 2);
                break;
            }
        }
    }

    public static int manhattanDistance(int x1, int y1, int x2, int y2) {
        return Math.abs(x2 - x1) + Math.abs(y2 - y1);
    }

    public static void checkruong() {
        while (!stopped) {
            int energy = GameState.gameScreen.player.getEnergy();
            byte kind = GameState.gameScreen.player.kind;
            if (energy <= 75 && kind == 2 || energy <= 37 && kind == 1 || energy <= 95 && kind == 3 || kind == 0) {
                return;
            }
            sleep.pause(50L);
            ServerSender.getInstance().sendNpcId(-16);
            ServerSender.getInstance().sendNpcMenuChoice(-16, (byte) 0, 3);
            sleep.pause(50L);
            ServerSender.getInstance().sendNpcId(-16);
            ServerSender.getInstance().sendNpcMenuChoice(-16, (byte) 0, 4);
            kim_suakynang.active = true;
            GameState.showMessage("Pet \u0111\u00e3 no xin ch\u1edd");
            sleep.pause(500L);
            GameState.resetGame();
            GameState.gameScreen.close();
            ServerConnection.getInstance().close();
            GameStatus.setStatus(0, null);
            ScreenManager.getInstance().closePopup();
            sleep.pause(500L);
            kim_suakynang.reset();
            stopped = true;
        }
    }

    public static void moveTo(int x, int y, int tx, int ty) {
        GameState.current.setPosition(tx << 4, ty << 4);
    }

    public static void moveAlongPath(int x, int y, int tx, int ty) {
        GameState.gameScreen.player.idX = (short) (x * 16);
        GameState.gameScreen.player.idY = (short) (y * 16);
        if (x <= tx) {
            while (x <= tx) {
                ServerSender.getInstance().sendMove(x * 16, y * 16);
                ++x;
            }
        } else if (x >= tx) {
            while (x >= tx) {
                ServerSender.getInstance().sendMove(x * 16, y * 16);
                --x;
            }
        }
        x = tx;
        if (y <= ty) {
            while (y <= ty) {
                ServerSender.getInstance().sendMove(x * 16, y * 16);
                ++y;
            }
            return;
        }
        if (y >= ty) {
            while (y >= ty) {
                ServerSender.getInstance().sendMove(x * 16, y * 16);
                --y;
            }
        }
    }

    public static void lenthanh() {
        ServerSender.getInstance().sendByteAndShort((byte) 1, 3);
        sleep.pause(2000L);
        ServerSender.getInstance().sendByteAndShort((byte) 1, 6);
        sleep.pause(2000L);
        ServerSender.getInstance().sendByteAndShort((byte) 1, 9);
        sleep.pause(2000L);
        TownReturn.moveTo(17, 91, 35, 91);
        ServerSender.getInstance().sendNpcMenuChoice(-47, (byte) 0, 4);
        sleep.pause(2000L);
        TownReturn.moveTo(35, 91, 35, 3);
        sleep.pause(9000L);
        ServerSender.getInstance().sendTeleport(201, 39, 90);
        sleep.pause(2000L);
        TownReturn.moveTo(39, 90, 39, 50);
        ServerSender.getInstance().sendTeleport(23, 4, 4);
        sleep.pause(300L);
        TownReturn.moveTo(39, 50, 31, 50);
        ServerSender.getInstance().sendTeleport(23, 4, 4);
        sleep.pause(300L);
        TownReturn.moveTo(31, 50, 31, 11);
        ServerSender.getInstance().sendTeleport(23, 4, 4);
        sleep.pause(300L);
        TownReturn.moveTo(31, 11, 25, 9);
        ServerSender.getInstance().sendTeleport(23, 4, 4);
        sleep.pause(34000L);
    }
}
