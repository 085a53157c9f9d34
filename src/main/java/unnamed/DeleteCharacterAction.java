package unnamed;

final class DeleteCharacterAction
implements Action {
    private CharacterListScreen host;

    DeleteCharacterAction(CharacterListScreen host) {
        this.host = host;
    }

    /**
     * Shows the loading message, then sends query 3 for the selected character entry.
     */
    public final void execute() {
        GameState.showLoading("Xin chờ..", true);
        ServerSender.getInstance().sendNpcQuery(this.host.menu.characters[this.host.menu.selectedIndex].characterId, 3);
    }
}
