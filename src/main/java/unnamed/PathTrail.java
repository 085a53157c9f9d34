/*
 * Grows lines from one origin toward each point by an eighth per update. start must set the
 * origin, points and flags before update or paint, and the eighth update finishes the trail.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Lines that grow from an origin to each of its points over eight frames; with burst set, each
 * point then gets effect 11.
 */
public final class PathTrail extends Drawable {
    public Vector points = new Vector();
    private MapPoint origin;
    private boolean burst;
    private int step;

    public final void clear() {
        this.points.removeAllElements();
    }

    public final void start(Vector points, MapPoint origin, boolean burst) {
        this.points = points;
        this.origin = origin;
        this.burst = burst;
        this.step = 0;
        this.finished = false;
    }

    public final void update() {
        // Only the update that makes step exactly 8 finishes and bursts, so the effects are added
        // once even if updates keep coming. The 10 px lift puts each effect above its point.
        if (++this.step == 8) {
            this.finished = true;
            for (int i = 0; this.burst && i < this.points.size(); i++) {
                MapPoint point = (MapPoint) this.points.elementAt(i);
                EffectManager.addEffect(point.x, point.y - 10, 11);
            }
        }
    }

    public final void paint(Graphics g) {
        g.setColor(0xfff0a0);
        for (int i = 0; i < this.points.size(); i++) {
            MapPoint point = (MapPoint) this.points.elementAt(i);
            // Example: origin (0,0), point (16,8) and step 4 give a line end at (8,4).
            g.drawLine(this.origin.x, this.origin.y, this.origin.x + (point.x - this.origin.x) * this.step / 8,
                    this.origin.y + (point.y - this.origin.y) * this.step / 8);
        }
    }
}
