package unnamed;

final class ItemClickAction implements Action {

    private PanelScreen owner;
    private final InventoryItem item;

    ItemClickAction(PanelScreen owner, InventoryItem item) {

        this.owner = owner;
        this.item = item;
    }

    public final void execute() {

        if (!item.infoRequested) {

            item.infoRequested = true;
            ServerSender.getInstance().sendShortPairCmd21(item.itemId, GameState.gameScreen.player.actorId);

        } else {

            PanelScreen.showTooltip(owner, item.getDescription(
                    false),
                    owner.selectedIndex % owner.columns * 18 - PanelScreen.scrollX,
                    owner.tooltipY);
        }
    }
}
