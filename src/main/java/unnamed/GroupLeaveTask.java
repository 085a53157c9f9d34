/*
 * Action that sends one group id after byte 2 through the shared connection, closes the packet,
 * and then clears the active dialog.
 */
package unnamed;

final class GroupLeaveTask
    implements Action
{
    private BattleManager battleManager;
    private final Packet packet;
    private final short groupId;

    GroupLeaveTask(BattleManager battleManager, Packet packet, short groupId)
    {
        this.battleManager = battleManager;
        this.packet = packet;
        this.groupId = groupId;
    }

    public final void execute()
    {
        try
        {
            packet.getStream().writeByte(2);
            packet.getStream().writeShort(groupId);
            ServerConnection.getInstance().send(packet);
            packet.close();
        }
        catch(Exception exception) { }
        GameState.activeDialog = null;
    }
}
