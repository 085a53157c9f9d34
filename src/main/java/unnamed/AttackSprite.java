/*
 * Animates one battle sprite. Each update advances its short-lived DrawAnim effects, eases the
 * jump and shake offsets back to rest, and counts down the hit timer. It then runs a small state
 * machine that picks the frame: idle, walk, melee attack or special lunge. paint draws, in order,
 * the shadow, the back overlays, the sheet frame, the front overlays and then the effects.
 * startSpecialAttack switches to state 5, where each update spawns up to 15 effects scattered
 * around the sprite. popupDone is set once a removal empties the effect list.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class AttackSprite extends BaseSprite {
	/**
	 * Live DrawAnim effects; update removes each one once it reports finished.
	 */
	private Vector effects = new Vector();
	/**
	 * Counts spawnEffect additions and caps them at 15; nothing in this class lowers it.
	 */
	private byte effectCount = 0;
	
	public final void hurt() {
	}

	public final void onEvent(Character character) {
		super.onEvent(character);
	}

	public final void startSpecialAttack(int targetX, int targetY) {
		this.state = 5;
	}

	public final void update() {
		DrawAnim anim;
		// Removing inside this forward loop shifts the next element into the current index, so
		// that element waits until the next tick to update.
		for(int index = 0; index < this.effects.size(); ++index) {
			if((anim = (DrawAnim)this.effects.elementAt(index)) != null) {
				anim.update();
				if(anim.finished) {
					this.effects.removeElement(anim);
					if(this.effects.size() == 0) {
						this.popupDone = true;
					}
				}
			}
		}

		super.updateCommon();
		// A negative jumpOffset means the sprite is raised, and jumpSpeed grows each tick so the
		// fall speeds up. From -10 with speed 2 the offset goes -8, -5, -1, then clamps 4 to 0.
		if(this.jumpOffset < 0) {
			this.jumpOffset += this.jumpSpeed;
			++this.jumpSpeed;
			if(this.jumpOffset > 0) {
				this.jumpOffset = 0;
			}
		}

		// Shake velocities step one unit toward zero each tick. Once both are zero, offsets above
		// 1 halve each tick and anything else snaps to 0, so 8 goes to 4, 2, 1, 0.
		this.shakeX += this.shakeVelX;
		this.shakeY += this.shakeVelY;
		if(this.shakeVelX > 0) {
			--this.shakeVelX;
		}

		if(this.shakeVelX < 0) {
			++this.shakeVelX;
		}

		if(this.shakeVelY > 0) {
			--this.shakeVelY;
		}

		if(this.shakeVelY < 0) {
			++this.shakeVelY;
		}

		if(this.shakeVelX == 0 && this.shakeVelY == 0) {
			if(this.shakeX > 1) {
				this.shakeX >>= 1;
			} else {
				this.shakeX = 0;
			}

			if(this.shakeY > 1) {
				this.shakeY >>= 1;
			} else {
				this.shakeY = 0;
			}
		}

		// When the timer runs out, damageLeft is clamped to be non-negative and damageShown is
		// lowered to it. If damageShown is then 0, the sprite enters state 4, where update does
		// nothing further.
		if(this.timer > 0) {
			--this.timer;
			if(this.timer == 0) {
				if(this.damageLeft < 0) {
					this.damageLeft = 0;
				}

				if(this.damageShown > this.damageLeft || this.damageLeft == 0) {
					this.damageShown = this.damageLeft;
				}

				if(this.damageShown == 0) {
					this.state = 4;
				}
			}
		}

		switch(this.state) {
		// State 0 falls through into the break shared by state 1 and the default case.
		case 0:
			this.frame = 0;
		case 1:
		default:
			break;
		case 2:
			// animTick cycles 1 to 6 and then 0, so ticks 3 to 6 show frame 1 and ticks 0 to 2
			// show frame 0.
			++this.animTick;
			if(this.animTick > 6) {
				this.animTick = 0;
			}

			if(this.animTick > 2) {
				this.frame = 1;
			} else {
				this.frame = 0;
			}

			moveStep();
			break;
		case 3:
			this.frame = 2;
			++this.animTick;
			// animTick runs 1 to 11, so the hit fires on ticks 3 and 9. It floats the damage or
			// MISS over the target and adds a DamageText 20 px left of the sprite for frame ids
			// under 4, or 20 px right otherwise.
			if(this.animTick % 6 == 3) {
				if(this.damageAmount != 0) {
					GameState.gameScreen.addFloatingText("-" + this.damageAmount, 0, this.target.idX, this.target.idY + this.target.height - 15, 1, -2);
				} else {
					GameState.gameScreen.addFloatingText("MISS", 0, this.target.idX, this.target.idY + this.target.height - 15, 1, -2);
				}

				DamageText damageText;
				if(BaseSprite.frameMap[GameData.sheets[this.spriteIndex].type][this.direction][this.frame] < 4) {
					damageText = new DamageText(this.target, this.idX - 20, this.idY - 30);
				} else {
					damageText = new DamageText(this.target, this.idX + 20, this.idY - 30);
				}

				EffectManager.effects.addElement(damageText);
			}

			// After tick 10 the attack returns to walking; the missing break falls into case 4's
			// break.
			if(this.animTick > 10) {
				this.animTick = 0;
				this.state = 2;
			}
		case 4:
			break;
		case 5:
			// Each tick adds the offsets and then halves them, so the lunge slows. For example, an
			// offset of 16 moves 16, 8, 4, 2, 1 and then 0.
			this.frame = 3;
			++this.animTick;
			this.idX += this.offsetX;
			this.idY += this.offsetY;
			this.offsetX >>= 1;
			this.offsetY >>= 1;
			this.spawnEffect();
			break;
		}

	}

	private void spawnEffect() {
		// abs(nextInt % 25) is 0 to 24 and abs(nextInt % 35) is 0 to 34, so effects land within
		// idX-12..idX+12 and idY-30..idY+4.
		if(this.effectCount < 15) {
			++this.effectCount;
			Random random = new Random(System.currentTimeMillis());
			this.effects.addElement(new DrawAnim(this.idX - 12 + MathUtil.abs(random.nextInt() % 25), this.idY - 30 + MathUtil.abs(random.nextInt() % 35), 0));
		}
	}

	// drawRegion transforms for the frame groups: none and mirrored
	private static int[] FRAME_TRANSFORMS = new int[]{0, 2};

	public final void paint(Graphics graphics) {
		// While airborne, paint toggles the frame between 0 and 1 on each draw, overriding the
		// frame update chose.
		if(this.jumpOffset != 0) {
			++this.frame;
			if(this.frame > 1) {
				this.frame = 0;
			}
		}

		if(GameData.sheets[this.spriteIndex] != null) {
			byte frameId = BaseSprite.frameMap[GameData.sheets[this.spriteIndex].type][this.direction][this.frame];
			graphics.drawImage(GameData.shadow, this.idX, this.idY, 3);
			if(this.overlaysBack != null) {
				for(int index = 0; index < this.overlaysBack.size(); ++index) {
					((Overlay)this.overlaysBack.elementAt(index)).paint(graphics, this.idX, this.idY);
				}
			}

			// frameId % 4 selects the row in the sheet's single column, and frameId / 4 selects
			// the transform, so ids 0 to 3 draw as-is and 4 to 7 draw mirrored. The position
			// subtracts the pivot and adds the shake and jump offsets.
			graphics.drawRegion(GameData.sheets[this.spriteIndex].image, 0, frameId % 4 * GameData.sheets[this.spriteIndex].frameHeight, GameData.sheets[this.spriteIndex].frameWidth, GameData.sheets[this.spriteIndex].frameHeight, FRAME_TRANSFORMS[frameId / 4], this.idX - GameData.sheets[this.spriteIndex].pivotX + this.shakeX, this.idY - GameData.sheets[this.spriteIndex].pivotY + this.jumpOffset + this.shakeY, 0);
			if(this.overlaysFront != null) {
				for(int index = 0; index < this.overlaysFront.size(); ++index) {
					((Overlay)this.overlaysFront.elementAt(index)).paint(graphics, this.idX, this.idY);
				}
			}
		}

		// Effects are painted after the body so they appear on top of it.
		int count = this.effects.size();

		DrawAnim anim;
		for(int index = 0; index < count; ++index) {
			if((anim = (DrawAnim)this.effects.elementAt(index)) != null) {
				anim.paint(graphics);
			}
		}
	}
}
