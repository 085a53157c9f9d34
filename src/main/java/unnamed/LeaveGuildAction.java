/*
 * Sends a leave-guild request, then at once sets the local player's guildId to -1, closes the
 * popup, refreshes the guild menu and shows a confirmation, without waiting for a reply.
 */
package unnamed;

final class LeaveGuildAction implements Action {

	LeaveGuildAction(GuildMenu menu) {
		this.menu = menu;
	}

	public final void execute() {
		ServerSender.getInstance().sendLeaveGuild();
		GameState.gameScreen.player.guildId = -1;
		GameState.gameScreen.closePopup();
		this.menu.refresh();
		GameState.showMessage("Rời bang thành công");
	}

	private GuildMenu menu;
}
