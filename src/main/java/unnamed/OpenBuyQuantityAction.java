package unnamed;

final class OpenBuyQuantityAction implements Action {

	OpenBuyQuantityAction(final ShopGrid grid) {
		this.grid = grid;
	}

	public final void execute() {
		// The menu is hidden even when the busy check returns early.
		this.grid.hideMenu();
		if (ShopGrid.isBusy(this.grid))
			return;
		InventoryItem item;
		item = (InventoryItem) GameState.gameScreen
				.shopItems.elementAt(this.grid.selectedIndex);
		short quantity = 0;
		int cartIndex = -1;
		// Finds a cart entry with the same templateId. If none exists, the item is appended and
		// cartIndex points at it, once the checks below pass.
		if (this.grid.cart.size() > 0) {
			int size = this.grid.cart.size();
			for (int k = 0; k < size; k++) {
				if (((InventoryItem) this.grid.cart
						.elementAt(k)).templateId == item.templateId) {
					quantity = item.quantity;
					cartIndex = k;
					break;
				}
			}
		}
		if (cartIndex == -1) {
			cartIndex = this.grid.cart.size();
		}
		// Refuses once quantity plus the held count reaches 999, e.g. 990 + 9.
		if (quantity + GameState.gameScreen.player.itemCounts[item.templateId] >= 999) {
			ShopGrid.showTooltip(
					this.grid,
					"MAX: 999",
					this.grid.selectedIndex % this.grid.columns * 18,
					this.grid.selectedIndex / this.grid.columns * 18);
			return;
		}
		short price;
		// Compares the price of one unit with money before asking for a quantity.
		if ((price = GameData.getItemInfo(item.templateId).price) > GameState.gameScreen.player.money) {
			ShopGrid.showTooltip(
					this.grid,
					"Hết tiền",
					this.grid.selectedIndex % this.grid.columns * 18,
					this.grid.selectedIndex / this.grid.columns * 18);
			return;
		}
		// A new item enters the cart only after both checks pass, so a refused item is never
		// added.
		if (cartIndex == this.grid.cart.size())
			this.grid.cart.addElement(item);
		GameState.textInput.open(
				"Số lượng: ", new BuyQuantityAction(this, cartIndex, price),
				1, 10, true);
		GameState.activeDialog = GameState.textInput;
	}

	final ShopGrid grid;

}
