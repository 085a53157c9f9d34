package unnamed;

public class ModeToggle implements Feature
{

    public ModeToggle(int action)
    {
        this.action = action;
    }

    public static String getLabel()
    {
        switch(mode)
        {
        case 1:
            return "OFF";

        case 2:
            return "ON";
        }
        return "null";
    }

    @Override
    public final void advance()
    {
        switch(action)
        {
        case 1:
            mode = mode != 1 ? 1 : 2;
            kim_focus.mode = mode;
            break;
        }
    }

    private int action;
    public static int mode = 1;

}
