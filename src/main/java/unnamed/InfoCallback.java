package unnamed;

/**
 * "Thông tin": shows the chosen gem's template in a popup.
 */
final class InfoCallback implements Action {
    private final ItemMenuCallback parent;

    InfoCallback(ItemMenuCallback parent) {
        this.parent = parent;
    }

    public final void execute() {
        // With nothing chosen in the left column no popup opens.
        GemItem gem = this.parent.owner.selectedGem();
        if (gem == null) {
            return;
        }
        ShopItemInfo info = GameData.getItemInfo(gem.code);
        PopupScreen popup = new PopupScreen("Thông tin");
        popup.entries.addElement(info.name + " x" + gem.count);
        popup.entries.addElement("Giá: " + info.price);
        // Closing the popup returns to the game screen.
        PopupScreen.setReturnScreen(popup, GameState.gameScreen);
        ScreenManager.getInstance().openPopup(popup);
    }
}
