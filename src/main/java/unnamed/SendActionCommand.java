package unnamed;

final class SendActionCommand
implements Action {
    private BattleManager game;

    SendActionCommand(BattleManager battle) {
        this.game = battle;
    }

    public final void execute() {
        // Does nothing without a selected actor. The actor's actorId is narrowed to a byte for
        // command 4.
        if (this.game.selectedActor != null) {
            ServerSender.getInstance().sendTwoBytesNeg59((byte)4, (byte)this.game.selectedActor.actorId);
        }
    }
}
