package unnamed;

final class SplitStackAction implements Action {

    final ShopGrid panel;

    SplitStackAction(ShopGrid panel) {

        this.panel = panel;
    }

    public final void execute() {

        panel.hideMenu();

        if (ShopGrid.isBusy(this.panel)) {
            return;
        }

        InventoryItem selectedItem = (InventoryItem) Inventory.items.elementAt(this.panel.selectedIndex);
        int gemCount = 0;
        boolean isGem = false;

        GemItem gemItem;

        if ((gemItem = GemItem.find(selectedItem.templateId)) != null) {

            gemCount = gemItem.count;
            isGem = true;
        }

        if (!isGem && GameState.gameScreen.player.isBagFull()) {

            ShopGrid.showTooltip(this.panel, "Hành trang đã đầy", this.panel.selectedIndex % this.panel.columns * 18, this.panel.selectedIndex / this.panel.columns * 18);
            return;
        }

        ShopItemInfo template = GameData.getItemInfo(selectedItem.templateId);

        GameState.textInput.open("Số lượng: ", new StackQuantityAction(this, template, selectedItem, gemCount), 1, 4, true);
        GameState.activeDialog = GameState.textInput;
    }
}
