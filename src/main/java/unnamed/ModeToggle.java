package unnamed;

public class ModeToggle implements Action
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
    public final void execute()
    {
        switch(action)
        {
        case 1:
            mode = mode != 1 ? 1 : 2;
            kim_focus.state = mode;
            break;
        }
    }

    private int action;
    public static int mode = 1;

}
