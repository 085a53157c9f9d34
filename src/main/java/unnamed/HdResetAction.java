package unnamed;

final class HdResetAction implements Action {

    private PendingRequests requests;


    HdResetAction(PendingRequests requests) {
        this.requests = requests;
    }

    public final void execute() {
        PendingRequests.reset(this.requests);
    }
}
