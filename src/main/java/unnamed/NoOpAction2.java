package unnamed;

/**
 * Placeholder: execute does nothing and the grid argument is ignored.
 */
final class NoOpAction2 implements Action {

	NoOpAction2(ShopGrid grid) {
	}

	public final void execute() {
	}
}
