/*
 * Runs one area attack frame by frame. collectTargets turns the given list into live actors, and
 * each beginAction call maps unit.frame to a state and pose, then advances the frame. On even
 * frames below 10 it records the caster's position and adds effect 3 forty pixels above it. At
 * frame 9 a trail runs from that recorded point to each target, and every non-NPC target shows
 * damage text and plays its hurt reaction.
 */
package unnamed;

import java.util.Vector;

public final class AreaSkill extends CharAnimator {
    private Vector targets = new Vector();
    private int originX, originY;
    private int mode;
    private PathTrail trail;

    public AreaSkill(int mode) {
        this.mode = mode;
    }

    public final void setList(Vector list) {
        collectTargets(list);
    }

    public final void refreshList(Vector list) {
        collectTargets(list);
    }

    /**
     * Rebuilds targets on every call. Entries whose actorId no longer finds an actor on the game
     * screen are dropped, so targets can be shorter than list.
     */
    private void collectTargets(Vector list) {
        this.targets.removeAllElements();
        for (int i = 0; i < list.size(); ++i) {
            Character entry = (Character)list.elementAt(i);
            Character target = GameState.gameScreen.findActor(entry.actorId);
            if (target != null) {
                this.targets.addElement(target);
            }
        }
    }

    /**
     * Frames 0-9 use pose 4 and frames 10-11 pose 5. Frames 12-13 use pose 6 and frames 14-15 pose
     * 7, both with state 5. At frame 16 actionType, frame and pose go to 0 while state stays 4.
     */
    public final void beginAction(CombatUnit unit) {
        unit.state = 4;
        if (unit.frame == 16) {
            unit.actionType = 0;
            unit.frame = 0;
            unit.pose = 0;
        } else if (unit.frame >= 14 && unit.frame < 16) {
            unit.state = 5;
            unit.pose = 7;
        } else if (unit.frame == 13 || unit.frame == 12) {
            unit.state = 5;
            unit.pose = 6;
        } else if (unit.frame == 11 || unit.frame == 10) {
            unit.state = 4;
            unit.pose = 5;
        } else {
            // Frame 9 is odd, so the trail starts from the position recorded on frame 8.
            if (unit.frame % 2 == 0) {
                this.originX = unit.idX;
                this.originY = unit.idY;
                EffectManager.addEffect(unit.idX, unit.idY - 40, 3);
            }
            unit.state = 4;
            unit.pose = 4;
        }
        if (unit.frame == 9) {
            if (this.trail == null) {
                this.trail = new PathTrail();
            }
            this.trail.clear();
            for (int i = 0; i < this.targets.size(); ++i) {
                Character target = (Character)this.targets.elementAt(i);
                this.trail.points.addElement(new MapPoint(target.idX, target.idY));
            }
            // The trail object is reused across casts. It is started only when at least one target
            // resolved, and it passes true only when mode is 4.
            if (this.trail.points.size() > 0) {
                this.trail.start(this.trail.points, new MapPoint(this.originX, this.originY - 40), this.mode == 4);
                EffectManager.effects.addElement(this.trail);
            }
            for (int i = 0; i < this.targets.size(); ++i) {
                // Each target has its own try, so an exception on one is printed and the remaining
                // targets are still processed.
                try {
                    if (((Character)this.targets.elementAt(i)).isNPC()) continue;
                    Character hit = (Character)this.targets.elementAt(i);
                    if (unit.damage != 0 && unit.damage != 2000000) {
                        GameState.gameScreen.addFloatingText(new StringBuffer().append("-").append(unit.damage).toString(), 0, hit.idX, hit.idY - 15, 1, -2);
                    }
                    if (unit.hitType != 0 && unit.hitType < DamageNumbers.labels.length) {
                        GameState.gameScreen.addFloatingText(DamageNumbers.labels[unit.hitType], 0, hit.idX, hit.idY - 15, 2, -2);
                    }
                    hit.hurt();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        unit.frame++;
    }

    public final void onHit(BaseSprite sprite) {
    }
}
