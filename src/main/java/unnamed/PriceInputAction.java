package unnamed;

/**
 * OK of the price input: a price above 0 puts the sale screen's item up for sale.
 */
final class PriceInputAction implements Action {
    private final OpenPriceInputCallback parent;

    PriceInputAction(OpenPriceInputCallback parent) {
        this.parent = parent;
    }

    public final void execute() {
        int price = GameState.textInput.getNumber();
        // 0 and below are refused and the input stays open for another try.
        if (price <= 0) {
            GameState.showMessage("Nhập sai,vui lòng chỉ nhập số lớn hơn 0 ");
            return;
        }
        // The input is cleared before the sale goes out.
        GameState.clearInput();
        new SellItemCallback(this, this.parent.owner.item, price).execute();
    }
}
