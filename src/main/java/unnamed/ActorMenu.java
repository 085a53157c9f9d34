package unnamed;

import java.util.Vector;

/**
 * The # key on the game screen: selects the actor beside the player and opens its menu. An
 * NPC is talked to at once; the server answers with its words (MessageHandler NPC_TALK).
 */
final class ActorMenu implements Action {
    private final BattleManager screen;

    ActorMenu(BattleManager screen) {
        this.screen = screen;
    }

    public final void execute() {
        Character near = null;
        // Only actors under 33 pixels away by x plus y distance count; on a tie the one found
        // first stays.
        int best = 33;
        for (int i = 0; i < this.screen.actors.size(); i++) {
            Character actor = (Character) this.screen.actors.elementAt(i);
            int distance = Math.abs(actor.idX - this.screen.player.idX) + Math.abs(actor.idY - this.screen.player.idY);
            if (distance < best) {
                best = distance;
                near = actor;
            }
        }
        if (near == null) {
            return;
        }
        this.screen.selectedActor = near;
        // An NPC gets no menu, but it stays selected so that the server's answer finds it.
        if (near.isNPC()) {
            ServerSender.getInstance().sendNpcId(near.actorId);
            return;
        }
        Vector rows = new Vector();
        // A CombatUnit gets a target row; any other actor gets a command row.
        if (near instanceof CombatUnit) {
            rows.addElement(new Button("Chọn mục tiêu", new SendSelectedAction(this.screen)));
        } else {
            rows.addElement(new Button("Gửi lệnh", new SendActionCommand(this.screen)));
        }
        GameState.menu.setItems(rows, 2);
    }
}
