package unnamed;

/**
 * A button's or a menu entry's callback.
 */
public interface Action {
    /**
     * Runs when the button or menu entry is chosen; no argument, no result.
     */
    void execute();
}
