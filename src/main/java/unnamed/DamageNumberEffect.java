/*
 * Shows a damage value as a sprite that drops onto a point and then turns into floating text. The
 * constructor spawns a companion effect and picks a random start delay. Each update cycles four
 * animation frames, counts the delay down, then shrinks lifeTime, which is the sprite's height
 * above y, by a step that grows each tick. On landing the sprite moves itself from
 * EffectManager.pendingEffects to EffectManager.effects, and on an odd tick it removes itself and
 * posts "- damage" floating text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DamageNumberEffect extends Effect {
    private int lifeTime;
    private byte frameIndex;
    private byte riseSpeed;
    private byte delay;
    private byte frameCursor;
    private byte[] frames = new byte[]{0, 1, 2, 3};
    private int damage;

    public DamageNumberEffect(int centerX, int centerY, int damageValue) {
        this.lifeTime = 120;
        this.frameIndex = 0;
        this.riseSpeed = 5;
        this.delay = 10;
        this.x = centerX;
        this.y = centerY;
        this.delay = (byte)GameState.randomRange(5, 20);
        Effect effect = new Effect(centerX, centerY, 34);
        effect.layer = 3;
        EffectManager.effects.addElement(effect);
        this.damage = damageValue;
    }

    public final void update() {
        this.frameCursor++;
        if (this.frameCursor > this.frames.length - 1) {
            this.frameCursor = 0;
        }
        this.frameIndex = this.frames[this.frameCursor];
        if (this.delay > 0) {
            this.delay--;
        }
        if (this.delay <= 0 && this.lifeTime > 0) {
            // The steps are 5, 13, 21, 29, 37 and 45, so 120 falls to 115, 102, 81, 52, 15 and
            // then -30, which is clamped to 0 on the sixth step.
            this.lifeTime -= this.riseSpeed;
            this.riseSpeed = (byte) (this.riseSpeed + 8);
            if (this.lifeTime < 0) {
                this.lifeTime = 0;
                EffectManager.pendingEffects.removeElement(this);
                EffectManager.effects.addElement(this);
            }
        }
        if (this.lifeTime == 0 && GameState.tick % 2 == 1) {
            EffectManager.addEffect(this.x, this.y, 62);
            EffectManager.effects.removeElement(this);
            GameState.gameScreen.addFloatingText(new StringBuffer("- ").append(this.damage).toString(), 0, this.x, this.y - 25, 1, -2);
        }
    }

    public final void paint(Graphics g) {
        Image image;
        if ((image = GameData.getImage(61)) != null) {
            // Anchor 3 is HCENTER | VCENTER, and the sprite is drawn lifeTime pixels above y.
            g.drawRegion(image, 0, this.frameIndex * Effect.frameHeights[61], Effect.frameWidths[61], Effect.frameHeights[61], 0, this.x, this.y - this.lifeTime, 3);
        }
    }
}
