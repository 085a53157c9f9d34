package unnamed;

/**
 * What DragScroller.computeScroll found this frame: the selected index (-1 for none), whether a
 * tap or hold-select ended, and whether a drag goes on.
 */
public final class MoveResult {
    public int index;
    /**
     * True only for the frame in which a tap or hold-select ended.
     */
    public boolean tapped;
    public boolean dragging;
}
