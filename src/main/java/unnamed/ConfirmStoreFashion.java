/*
 * Asks whether to put fashion items into the chest, running StoreFashionYesAction if the player
 * confirms.
 */
package unnamed;

final class ConfirmStoreFashion implements Action
{

    ConfirmStoreFashion(PanelScreen panel)
    {
        super();
    }

    public final void execute()
    {
        GameState.showConfirm("Bạn muốn bỏ đồ thời trang vào rương không ?", new StoreFashionYesAction(this));
    }
}
