package unnamed;

final class HdResetAction implements Action {

    private PendingRequests handler;


    HdResetAction(PendingRequests requests) {
        this.handler = requests;
    }

    public final void execute() {
        PendingRequests.reset(this.handler);
    }
}
