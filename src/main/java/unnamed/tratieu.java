/*
 * Sends NPC id -51, then menu choice 0 with value 0 for that NPC.
 */
package unnamed;

public class tratieu implements Action {

    @Override
    public void execute()
    {
        ServerSender.getInstance().sendNpcId(-51);
        ServerSender.getInstance().sendNpcMenuChoice(-51, (byte) 0, 0);
    }
}
