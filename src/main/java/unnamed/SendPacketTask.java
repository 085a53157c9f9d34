/*
 * Action that passes a command id and the last two payload bytes, last byte first, to the battle
 * manager; a payload shorter than two bytes makes execute throw.
 */
package unnamed;

final class SendPacketTask
    implements Action
{
    private BattleManager battleManager;
    private final int cmdId;
    private final byte[] payload;

    SendPacketTask(BattleManager battleManager, int cmdId, byte[] payload)
    {
        this.battleManager = battleManager;
        this.cmdId = cmdId;
        this.payload = payload;
    }

    public final void execute()
    {
        battleManager.sendCommand(cmdId, payload[payload.length - 1], payload[payload.length - 2]);
    }
}
