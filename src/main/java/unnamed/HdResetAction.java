package unnamed;

final class HdResetAction implements Action {

    private RoomHandler handler;


    HdResetAction(RoomHandler roomHandler) {
        this.handler = roomHandler;
    }

    public final void execute() {
        RoomHandler.reset(this.handler);
    }
}
