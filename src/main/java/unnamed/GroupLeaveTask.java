package unnamed;

final class GroupLeaveTask
    implements Action
{
    private BattleManager server;
    private final Packet packet;
    private final short groupId;

    GroupLeaveTask(BattleManager server, Packet packet, short groupId)
    {
        this.server = server;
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
