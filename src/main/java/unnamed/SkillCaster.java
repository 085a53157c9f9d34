package unnamed;

public final class SkillCaster implements Action
{

    @Override
    public final void execute()
    {
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)0, 0);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)1, 5);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)0, 0);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)1, 11);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)0, 0);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)1, 17);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)0, 0);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)1, 23);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)0, 0);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)1, 29);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)0, 1);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)1, 5);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)0, 1);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)1, 11);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)0, 1);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)1, 17);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)0, 1);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)1, 23);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)0, 1);
        ServerSender.getInstance().sendNpcMenuChoice(-11, (byte)1, 29);
        sleep.pause(500L);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)0, 0);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)1, 5);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)0, 0);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)1, 11);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)0, 0);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)1, 17);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)0, 0);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)1, 23);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)0, 0);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)1, 29);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)0, 1);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)1, 5);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)0, 1);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)1, 11);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)0, 1);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)1, 17);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)0, 1);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)1, 23);
        ServerSender.getInstance().sendNpcId(-11);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)0, 1);
        ServerSender.getInstance().sendNpcMenuChoice(-12, (byte)1, 29);
    }
}
