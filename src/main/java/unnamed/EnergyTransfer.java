package unnamed;

public class EnergyTransfer extends Thread implements Action
{

    public static String getLabel()
    {
        return (new StringBuilder()).append("Chuyển NL: ").append(labels[stage]).toString();
    }

    @Override
    public final void execute()
    {
        stage++;
        if(stage >= labels.length)
            stage = 0;
        GameState.menu.selectedIndex = 3;
        if(stage == 1)
            new EnergyTransfer().start();
    }

    @Override
    public final void run()
    {
        sentCount = 0;
        saleRefused = false;
        int limit = 9999;
        while(stage != 0 && stage < labels.length && sentCount < limit)
        {
            switch(stage)
            {
            case 1:
                ServerSender.getInstance().sendItemMove(Constants.item.type, Constants.item.itemId, Constants.item, amount, type, true);
                ServerSender.getInstance().sendShortByteString(target, (byte)0, text);
                ServerSender.getInstance().sendShortByteString(target - 6, (byte)0, "1");
                sentCount++;
                break;
            }
            try
            {
                sleep(300L);
            }
            catch(Exception exception) { }
            if(saleRefused)
                stage = 0;
        }
    }

    public static boolean saleRefused = false;
    public static int sentCount = 0;
    public static int stage = 0;
    public static String labels[] = {
        "OFF", "ON"
    };
    public static short amount;
    public static int target;
    public static String text;
    public static int type;

}
