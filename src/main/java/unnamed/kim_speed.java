package unnamed;

public final class kim_speed extends Thread implements Action
{
    public static int state;

    public static String getSpeedStatus()
    {
        return "Tốc Độ: " + kim_speed.speedLabels[kim_speed.state];
    }

    @Override
    public final void execute()
    {
        ++state;
        kim_speed.state %= kim_speed.speedLabels.length;
        kim_speed.speedDelay = kim_speed.speedValues[kim_speed.state];
new SubMenuAction(1).execute();
GameState.menu.selectedIndex = 0;
    }

    private static int[] speedValues = { 32, 20 };
    public static String[] speedLabels = { "Gốc", "Nhanh" };
    public static long speedDelay = kim_speed.speedValues[kim_speed.state];
}
