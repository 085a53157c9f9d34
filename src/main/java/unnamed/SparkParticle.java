/*
 * A particle that homes in on a target point. The constructor puts it at a random offset from the
 * target; each update moves it toward the target with a step that grows by 1 per call, and once it
 * is within 5 px on both axes it is marked finished and removed from EffectManager.effects. paint
 * draws regions of GameData.sparkImage at the position, one of them randomly jittered, until
 * finished.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class SparkParticle extends Effect {
	private int posX;
	private int posY;
	private int speed;
	private boolean finished;

	public SparkParticle(int targetX, int targetY, Character target,
			Vector vector) {
		type = 2;
		this.targetX = targetX;
		this.targetY = targetY;
		for (int i = 0; i < 20; i++) {
			byte dx = (byte) (20 - GameData.randomInt(40));
			byte dy = (byte) (20 - GameData.randomInt(40));
			this.posX = (this.targetX + dx);
			this.posY = (this.targetY + dy);
		}
	}

	public final void update() {
		if (this.posX < this.targetX)
			this.posX += this.speed;
		if (this.posX >= this.targetX)
			this.posX -= this.speed;
		if (this.posY < this.targetY)
			this.posY += this.speed;
		if (this.posY > this.targetY)
			this.posY -= this.speed;
		// speed starts at 0, so the first update doesn't move the particle; later steps are 1, 2,
		// 3 px and so on.
		this.speed += 1;
		if ((Math.abs(this.targetX - this.posX) <= 5)
				&& (Math.abs(this.targetY - this.posY) <= 5)) {
			// finished stops paint from drawing even if this object is still painted after
			// removal.
			this.finished = true;
			this.speed = 0;
			EffectManager.effects
					.removeElement(this);
		}
	}

	public final void paint(Graphics graphics) {
		for (int i = 0; i < 5; i++)
			if (!this.finished) {
				graphics.drawRegion(GameData.sparkImage, 0, 7, 7, 7, 0,
						this.posX, this.posY, 0);
				graphics.drawRegion(GameData.sparkImage, 0, 14, 7, 7, 0,
						this.posX + 7 - GameData.randomInt(15), this.posY + 7
								- GameData.randomInt(15), 0);
			}
	}
}
