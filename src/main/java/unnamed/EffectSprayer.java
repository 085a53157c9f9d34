/*
 * Keeps a target list and, from onHit, spawns projectile 7 at the sprite's per-direction offset
 * toward each target, carrying that target's incomingDamage. onHit increments sprite.tick on every
 * call. beginAction is empty.
 */
package unnamed;

import java.util.Vector;

/**
 * Launches effect 7 from the sprite toward each listed target when the sprite's tick is 3.
 */
public final class EffectSprayer extends CharAnimator {
    private boolean done = false;
    private Vector targets = new Vector();

    public EffectSprayer(boolean flag) {
    }

    @Override
    public final void setList(Vector list) {
        // Keeps the caller's vector itself, so later changes to that vector are seen here.
        this.targets = list;
    }

    @Override
    public final void beginAction(CombatUnit unit) {
    }

    @Override
    public final void onHit(BaseSprite sprite) {
        if (sprite.tick == 3 && !this.done) {
            for (int i = 0; i < this.targets.size(); ++i) {
                Character target = (Character)this.targets.elementAt(i);
                BattleManager.spawnProjectile(7, sprite, target, sprite.idX + CharAnimator.hitOffsetsX[sprite.direction], sprite.idY + CharAnimator.hitOffsetsY[sprite.direction], target.incomingDamage, (byte)0);
            }
        }
        sprite.tick++;
    }
}
