/*
 * Closes the popup, sends a guild toggle, then flips the static CombatUnit.guildDisbanded flag
 * locally and refreshes the menu.
 */
package unnamed;

final class ToggleGuildAction implements Action {

	ToggleGuildAction(GuildMenu menu) {
		this.menu = menu;
	}

	public final void execute() {
		GameState.gameScreen.closePopup();
		ServerSender.getInstance().sendGuildToggle();
		// The message is chosen before the flip, so a true flag shows the restored text.
		GameState.showMessage(CombatUnit.guildDisbanded ? "Đã khôi phục lại bang hội"
				: "Đã giãi tán bang hội");
		CombatUnit.guildDisbanded = !CombatUnit.guildDisbanded;
		this.menu.refresh();
	}

	private GuildMenu menu;
}
