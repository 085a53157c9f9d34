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
            packet.getWriter().writeByte(2);
            packet.getWriter().writeShort(groupId);
            server.session.connection.send(packet);
            packet.reset();
        }
        catch(Exception exception) { }
        GameState.popup = null;
    }
}
