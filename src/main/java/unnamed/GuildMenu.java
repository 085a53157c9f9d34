package unnamed;

import java.util.Vector;

/**
 * The guild's menu on the game screen: leave the guild, and disband or restore it. No rows when
 * the player has no guild (guildId -1).
 */
final class GuildMenu implements Action {

    public final void execute() {
        refresh();
    }

    /** Shows the rows as the player's guild stands now. */
    final void refresh() {
        Vector rows = new Vector();
        // -1 means no guild; the menu is then set with no rows.
        if (GameState.gameScreen.player.guildId != -1) {
            rows.addElement(new Button("Rời bang", new LeaveGuildAction(this)));
            rows.addElement(new Button(CombatUnit.guildDisbanded ? "Khôi phục bang hội" : "Giải tán bang hội", new ToggleGuildAction(this)));
        }
        // The rows are built anew each call, so the toggle label follows
        // CombatUnit.guildDisbanded.
        GameState.menu.setItems(rows, 2);
    }
}
