package unnamed;

/**
 * An effect of image kind that loops over its frames and follows the position it is given.
 */
public final class FloatingIcon extends Effect {
    public FloatingIcon(int x, int y, int kind) {
        super(x, y, kind);
    }

    public final void update() {
        super.update();
        // Loops: the finish that Effect.update sets is undone and the frames start again.
        if (this.finished) {
            this.finished = false;
            this.frame = 0;
        }
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
