package unnamed;

final class DeleteCharacterAction
implements Action {
    private CharacterListScreen host;

    DeleteCharacterAction(CharacterListScreen host) {
        this.host = host;
    }

    /**
     * Shows the loading message, then sends mode 3 for the selected character entry.
     */
    public final void execute() {
        GameState.showLoading("Xin chờ..", true);
        // Sends the selected entry's id, not its index; selectedIndex must lie within characters.
        ServerSender.getInstance().sendCharacterAction(this.host.menu.characters[this.host.menu.selectedIndex].characterId, 3);
    }
}
