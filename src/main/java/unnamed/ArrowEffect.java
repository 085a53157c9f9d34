/*
 * Drives a ranged attack animation for a unit. Each beginAction step runs the base step, stops
 * while actionType is 0, otherwise calls CharAnimator.playHurt and, on frame 3, spawns a type-3
 * projectile offset by the unit's facing direction. onHit spawns the same projectile with hit type
 * 0.
 */
package unnamed;

public final class ArrowEffect extends CharAnimator {
	public final void onHit(BaseSprite sprite) {
		BattleManager.spawnProjectile(
				3,
				sprite,
				sprite.target,
				sprite.idX + CharAnimator.hitOffsetsX[sprite.direction],
				sprite.idY + CharAnimator.hitOffsetsY[sprite.direction],
				sprite.damage, (byte) 0);
	}

	public final void beginAction(CombatUnit unit) {
		super.beginAction(unit);
		// Nothing happens while actionType is 0, not even the frame advance.
		if (unit.actionType == 0) {
			return;
		}
		CharAnimator.playHurt(unit);
		// The check comes before the increment below, so one pass from frame 0 fires once.
		if (unit.frame == 3) {
			BattleManager.spawnProjectile(
					3,
					unit,
					unit.target,
					unit.idX + CharAnimator.hitOffsetsX[unit.direction],
					unit.idY + CharAnimator.hitOffsetsY[unit.direction],
					unit.damage, unit.hitType);
		}
		unit.frame += 1;
	}
}
