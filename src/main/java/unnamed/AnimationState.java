package unnamed;

/**
 * The path of a projectile from its start to its target: it flies speed pixels a frame, turning
 * toward the target's body by up to 20 degrees a frame, and has arrived once it is within one step.
 * frame (0 sideways, 1 up, 2 down) and transform say how its image faces.
 */
public final class AnimationState {
    public int x;
    public int y;
    public boolean arrived;
    public int frame;
    public int transform;
    public Character target;
    public short sourceId;
    public int type;
    /** Heading in degrees (MathUtil). */
    public int angle;
    private int speed = 8;

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final void start(int type, int x, int y, short sourceId, Character target) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.sourceId = sourceId;
        this.target = target;
        this.arrived = false;
        // It aims 15 pixels above the target's foot point. The y difference is negated because
        // screen y grows downward.
        this.angle = MathUtil.angleOf(target.idX - x, -(target.idY - 15 - y));
        face();
    }

    public final void update() {
        // Once arrived it stops following; a target that moves afterwards is not chased.
        if (this.arrived) {
            return;
        }
        int tx = this.target.idX;
        int ty = this.target.idY - 15;
        // Within one step it snaps onto the target, so it can never overshoot and circle round it.
        if (MathUtil.distance(this.x, this.y, tx, ty) <= this.speed) {
            this.x = tx;
            this.y = ty;
            this.arrived = true;
            return;
        }
        // The wanted turn, brought into -180..179 so it goes the short way. Example: heading 350,
        // wanted 10 gives (10 - 350 + 540) % 360 - 180 = 20.
        int turn = (MathUtil.angleOf(tx - this.x, -(ty - this.y)) - this.angle + 540) % 360 - 180;
        // Adding 360 keeps the heading in 0..359 when the turn takes it below 0.
        this.angle = (this.angle + (turn > 20 ? 20 : turn < -20 ? -20 : turn) + 360) % 360;
        // The >> 10 divides out a scale of 1024: speed 8 at heading 0 moves 8 * 1024 >> 10 = 8
        // pixels.
        this.x += this.speed * MathUtil.cos(this.angle) >> 10;
        this.y -= this.speed * MathUtil.sin(this.angle) >> 10;
        face();
    }

    private void face() {
        int direction = SpriteData.directionIndex(this.angle);
        this.frame = SpriteData.directionFrames[direction];
        this.transform = SpriteData.directionTransforms[direction];
    }
}
