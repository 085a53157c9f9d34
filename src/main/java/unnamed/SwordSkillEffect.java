/*
 * Animates a sword that waits 10 ticks, falls with growing speed to its point, then shows an icon
 * while odd ticks emit three widening, flattened rings of 10 particles before it removes itself.
 * The constructor also queues a separate layer-3 effect of kind 34 at the same point.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SwordSkillEffect extends Effect {

	private static SpriteFrame skillSprite;
	private static Image icon;
	/**
	 * Sword height above the target; painting offsets the sprite by it, and 0 means landed.
	 */
	private int delay = 120;
	private byte frame = 0;
	private byte step = 5;
	private byte wait = 10;
	private byte phase;

	static {
		try {
			skillSprite = new SpriteFrame(Image
					.createImage("/sword skill/kiem01.png"), 12, 39);
			icon = Image.createImage("/sword skill/all1.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public SwordSkillEffect(int x, int y) {
		Effect e;

		this.x = x;
		this.y = y;
		e = new Effect(x, y, 34);
		e.layer = 3;

		EffectManager.effects.addElement(e);
		return;
	}

	public final void update() {
		int x;
		int y;

		if (this.wait > 0) {
			this.wait--;
		}
		// the sword falls faster each tick until it lands
		if (this.wait <= 0 && this.delay > 0) {

			// From 120 the height runs 115, 105, 90, 70, 45, 15, then clamps to 0.
			this.delay -= this.step;
			this.step += 5;
			if (this.delay < 0) {
				this.delay = 0;
				EffectManager.pendingEffects.removeElement(this);
				EffectManager.effects.addElement(this);
			}
		}

		if (this.delay == 0) {

			if (GameState.tick % 2 == 1) {
				// expanding ring of 10 particles, squashed vertically
				for (int i = 0; i < 10; i++) {
					x = this.phase * MathUtil.cos(i * 36) >> 10;

					y = -(this.phase * MathUtil.sin(i * 36)) >> 10;
					// Subtracting about two thirds of y flattens the ring to roughly a third of
					// its height.
					y = y + (-(y / 3) << 1);
					EffectManager.addParticle(this.x + x, this.y + y - 10, 15);
				}
				this.phase += 10;

				// Rings of radius 0, 10 and 20 are emitted before phase reaches 30.
				if (this.phase == 30) {
					EffectManager.effects.removeElement(this);
				}
			}
		}
		return;
	}

	@Override
	public final void paint(Graphics g) {
		if (this.delay > 0) {
			skillSprite.drawFrame(this.frame / 3, this.x, this.y
					- this.delay, 0, g.HCENTER | g.BOTTOM, g);
		} else {
			g.drawImage(icon, this.x, this.y, g.HCENTER | g.BOTTOM);
		}
		this.frame++;
		if (this.frame >= 6) {
			this.frame = 0;
		}


		return;
	}

}
