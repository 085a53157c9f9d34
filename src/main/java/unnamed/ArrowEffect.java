package unnamed;

public final class ArrowEffect extends CharAnimator {
	public final void attack(BaseSprite sprite) {
		BattleManager.spawnProjectile(
				3,
				sprite,
				sprite.target,
				sprite.idX + CharAnimator.offsetX[sprite.direction],
				sprite.idY + CharAnimator.offsetY[sprite.direction],
				sprite.damage, (byte) 0);
	}

	public final void beginAction(CombatUnit unit) {
		super.beginAction(unit);
		// Nothing happens while actionState is 0, not even the frame advance.
		if (unit.actionState == 0) {
			return;
		}
		CharAnimator.playHurt(unit);
		// The arrow spawns only on frame 3. The frame advances after this check.
		if (unit.actionFrame == 3) {
			BattleManager.spawnProjectile(
					3,
					unit,
					unit.attackTarget,
					unit.idX + CharAnimator.offsetX[unit.direction],
					unit.idY + CharAnimator.offsetY[unit.direction],
					unit.attackDamage, unit.attackEffect);
		}
		unit.actionFrame += 1;
	}
}
