package unnamed;

final class SendPacketTask
    implements Action
{
    private BattleManager server;
    private final int cmdId;
    private final byte[] payload;

    SendPacketTask(BattleManager server, int cmdId, byte[] payload)
    {
        this.server = server;
        this.cmdId = cmdId;
        this.payload = payload;
    }

    public final void execute()
    {
        server.sendCommand(cmdId, payload[payload.length - 1], payload[payload.length - 2]);
    }
}
