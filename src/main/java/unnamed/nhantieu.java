package unnamed;

public class nhantieu implements Action {

    @Override
    public void execute() {
        ServerSender.getInstance().sendNpcId(-50);
        ServerSender.getInstance().sendNpcMenuChoice(-50, (byte) 0, 0);
    }
    
}
