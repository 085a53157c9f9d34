package unnamed;

public class AutoInspectThread extends Thread implements Action {

    public static int index = 0;
    public static String[] labels = new String[]{"OFF", "ON"};

    public static String getLabel() {
        return "Lọc khảm: " + labels[index];
    }

    @Override
    public final void execute() {
        ++index;
        if (index >= labels.length) {
            index = 0;
        }
        if (AutoInspectThread.index == 1) {
            this.start();
        }
    }

    @Override
    public final void run() {
        while (index != 0 && index < labels.length) {
            switch (AutoInspectThread.index) {
                case 1: {
                    ServerSender.getInstance().sendConditionalByte((short) 12, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 13, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 14, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 15, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 16, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 17, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 18, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 19, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 28, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 29, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 30, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 31, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 32, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 33, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 34, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 35, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 36, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 37, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 38, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 39, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 40, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 41, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 42, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 43, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 44, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 45, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 58, 0, (byte) 0);
                    ServerSender.getInstance().sendConditionalByte((short) 59, 0, (byte) 0);
                    try {
                        Thread.sleep(50000L);
                    }
                    catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
