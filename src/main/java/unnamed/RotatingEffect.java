/*
 * Animates a multi-hit attack in one of two modes fixed at construction. In mode 0, each time the
 * unit reaches frame 3 it fires one angled projectile from a per-direction angle table, then
 * rewinds the frame until hitCount shots have been counted. In mode 1, every second step adds 1, 2
 * or 4 FloatingText objects above the target plus effect 23 at the unit. Each hit deals damage
 * divided by hitCount, except that a damage of 2000000 is passed whole.
 */
package unnamed;

public final class RotatingEffect extends CharAnimator {
	private int level;
	private int mode;
	private byte shotIndex;
	private byte tickCount;
	/**
	 * Starts at 1, so damage / hitCount is defined before getHitCount sets it from
	 * hitCounts[level].
	 */
	private byte hitCount = 1;

	public RotatingEffect(int mode) {
		this.mode = mode;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Call after setLevel: it caches hitCounts[level] into hitCount, which both modes divide
	 * damage by and mode 0 uses as its shot count.
	 */
	public final int getHitCount() {
		this.hitCount = ((byte) CharAnimator.hitCounts[this.level]);
		return CharAnimator.hitCounts[this.level];
	}

	public final void beginAction(CombatUnit unit) {
		super.beginAction(unit);
		if (unit.actionType == 0) {
			return;
		}
		// Reaching frame 8 resets shotIndex and tickCount, so the next use starts from the first
		// angle and an even tick.
		if (unit.frame == 8) {
			this.shotIndex = 0;
			this.tickCount = 0;
		}
		CharAnimator.playHurt(unit);
		if ((unit.frame == 3) && (this.mode == 0)) {
			// shot angles for each facing direction
			short[][] angles = new short[4][];
			angles[0] = new short[] { 90, 315, 225, 270, 315, 225, 90, 315, 225, 315, 225 };
			angles[1] = new short[] { 270, 135, 45, 90, 135, 45, 270, 135, 45, 135, 45 };
			angles[2] = new short[] { 180, 45, 315, 180, 45, 315, 180, 45, 315, 45, 315 };
			short[] lastAngles = new short[11];
			lastAngles[1] = 135;
			lastAngles[2] = 225;
			lastAngles[4] = 135;
			lastAngles[5] = 225;
			lastAngles[7] = 135;
			lastAngles[8] = 225;
			lastAngles[9] = 135;
			lastAngles[10] = 225;
			angles[3] = lastAngles;
			// A direction or shotIndex outside the tables skips the shot instead of throwing;
			// shotIndex still advances, so with hitCount above 11 the extra passes fire nothing
			// but still rewind.
			if ((unit.direction <= CharAnimator.hitOffsetsX.length - 1)
					&& (unit.direction <= CharAnimator.hitOffsetsY.length - 1)
					&& (unit.direction <= angles.length - 1)
					&& (this.shotIndex <= angles[unit.direction].length - 1)) {
				BattleManager.spawnAngledProjectile(3, unit,
						unit.target, unit.idX + CharAnimator.hitOffsetsX[unit.direction],
						unit.idY + CharAnimator.hitOffsetsY[unit.direction],
						unit.damage != 2000000 ? unit.damage / this.hitCount : unit.damage,
						unit.hitType, angles[unit.direction][this.shotIndex]);
			}
			this.shotIndex = ((byte) (this.shotIndex + 1));
			// Setting frame to 0 lets the increment below leave it at 1, so frames 1 to 3 replay;
			// with hitCount 3, shots fire at row indexes 0, 1 and 2, then the frame moves on to 4.
			if (this.shotIndex < this.hitCount) {
				unit.frame = 0;
			}
		}
		// tickCount only advances in mode 1, so this branch runs on ticks 0, 2, 4 and so on.
		if ((this.tickCount % 2 == 0) && (this.mode == 1)) {
			int count = 1;
			// Levels 4 to 6 give 2 texts per step, 7 and above give 4, and all others give 1.
			if ((this.level < 7)
					&& (this.level > 3)) {
				count = 2;
			} else if (this.level >= 7) {
				count = 4;
			}
			for (int j = 0; j < count; j++) {
				FloatingText floatingText;
				(floatingText = new FloatingText(this, unit.target.idX,
						unit.target.idY - 200,
						unit.target)).damage = (unit.damage != 2000000 ? unit.damage
						/ this.hitCount
						: unit.damage);
				EffectManager.effects
						.addElement(floatingText);
				EffectManager.addEffect(
						unit.idX, unit.idY - 15, 23);
			}
		}
		unit.frame += 1;
		if (this.mode == 1) {
			this.tickCount = ((byte) (this.tickCount + 1));
		}
	}

	public final void onHit(BaseSprite sprite) {
	}
}
