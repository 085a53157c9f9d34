package unnamed;

public class kim_suado extends Thread implements Action
{
    public static int state = 0;
    public static String[] labels = { "OFF", "ON" };

    public static String getRepairStatus()
    {
        return "* Sửa đồ: " + kim_suado.labels[state];
    }

    @Override
    public final void execute()
    {
        if (++state >= kim_suado.labels.length)
        {
            state = 0;
        }
        if (state == 1)
        {
            start();
        }
    }

    @Override
    public final void run()
    {
        Suado repairList = null;
        while (true)
        {
            if ((state == 0 || state >= kim_suado.labels.length))
            {
                break;
            }
            switch (state)
            {
                case 1:
                {
                    repairList = new Suado(GameState.gameScreen);
                    new RepairHelper(repairList).autoSua();

                    try
                    {
                        Thread.sleep(100000);
                    }
                    catch (Exception ex)
                    {
                        System.out.println("\n\n sua loi\n\n");
                    }
                }

            }

        }
    }
}
