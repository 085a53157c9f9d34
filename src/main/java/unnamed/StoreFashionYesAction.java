package unnamed;

final class StoreFashionYesAction implements Action
{

    StoreFashionYesAction(ConfirmStoreFashion parent)
    {
        super();
    }

    public final void execute()
    {
        ServerSender.getInstance().sendByte((byte) 1);
        GameState.clearInput();
        GameState.gameScreen.closePopup();
    }
}
