/*
 * Action that confirms joining a group to the server and rebuilds the local party list from a
 * received packet. It writes byte 1 and the group id into the outgoing packet, then sends and
 * closes it. It then adds a first entry, records the player's party id and leader id, and reads
 * further member records until the incoming reader is empty. The active dialog is cleared whether
 * or not any step throws.
 */
package unnamed;

final class GroupJoinTask
    implements Action
{
    private BattleManager battleManager;
    private final Packet packet;
    private final short groupId;
    private final String groupName;
    private final int groupType;
    private final Packet readPacket;
    private final short leaderId;

    GroupJoinTask(BattleManager battleManager, Packet packet, short groupId, String groupName, int groupType, Packet readPacket, short leaderId)
    {
        this.battleManager = battleManager;
        this.packet = packet;
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupType = groupType;
        this.readPacket = readPacket;
        this.leaderId = leaderId;
    }

    public final void execute()
    {
        try
        {
            packet.getStream().writeByte(1);
            packet.getStream().writeShort(groupId);
            ServerConnection.getInstance().send(packet);
            packet.close();
            // The first entry takes its id, name and type from the constructor and only its last
            // field from the incoming packet, so the reader must sit at that byte.
            ItemBox.add(new PartyMember(groupId, groupName, groupType, readPacket.getReader().readByte()));
            battleManager.player.partyId = groupId;
            battleManager.player.partyLeaderId = leaderId;
            // Each further record is a short, a UTF string and two bytes; available() is read
            // again after every record and the loop stops at zero.
            for(int count = readPacket.getReader().available(); count > 0; count = readPacket.getReader().available())
            {
                ItemBox.add(new PartyMember(readPacket.getReader().readShort(), readPacket.getReader().readUTF(), readPacket.getReader().readByte(), readPacket.getReader().readByte()));
            }

            battleManager.chat(new ChatInfo("", "\u0110\u00e3 tham gia nh\u00f3m"));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Placed outside the try so the dialog closes even when sending or parsing fails.
        GameState.activeDialog = null;
    }
}
