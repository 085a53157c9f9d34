/*
 * Thrown projectile with a separate ground shadow. launch aims the body from the start point and
 * the shadow from 30 px below it, both toward the same end. Each update moves both by speed along
 * their own angles, shifting the cos/sin products right by 10 bits. Within two steps of the target
 * both snap onto it: a hit floats its damage and an effect, while a miss lies in groundObjects for
 * a random number of frames. It leaves BattleManager.projectiles on landing, or when it strays
 * more than 1000 px from the target.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ProjectileSprite extends Drawable {
     private byte kind = 6;
     private byte angleIndex;
     private byte speed;
     private byte lifeTimer = 0;
     private short posX;
     private short posY;
     private short drawX;
     private short drawY;
     private short targetX;
    private short targetY;
     private short angle;
     /**
      * Direction of the shadow's path, which differs from angle because the shadow starts 30 px
      * lower.
      */
     private short targetAngle;
     private boolean isHit;
     private int damage;

   public ProjectileSprite(byte kind) {
      this.kind = kind;
   }

   public final void init(int type, int x, int y, int damage, byte hitType, Character source, Character target) {
   }

   public final void update() {
      int stepX = this.speed * MathUtil.cos(this.angle) >> 10;
      // The y step is negated because screen y grows downward, matching the negated deltaY that
      // launch uses to compute the angle.
      int stepY = -(this.speed * MathUtil.sin(this.angle)) >> 10;
      this.posX = (short)(this.posX + stepX);
      this.posY = (short)(this.posY + stepY);
      int shadowStepX = this.speed * MathUtil.cos(this.targetAngle) >> 10;
      int shadowStepY = -(this.speed * MathUtil.sin(this.targetAngle)) >> 10;
      this.drawX = (short)(this.drawX + shadowStepX);
      this.drawY = (short)(this.drawY + shadowStepY);
      // Within two steps of the target, both the body and the shadow snap onto it. The lifeTimer
      // == 0 test keeps this from firing again once the projectile has landed. A non-hit
      // projectile then stays on the ground for randomInt(30) plus 20 frames.
      if(this.lifeTimer == 0 && MathUtil.distance(this.targetX, this.targetY, this.posX, this.posY) <= this.speed << 1) {
         this.posX = this.drawX = this.targetX;
         this.posY = this.drawY = this.targetY;
         this.speed = 0;
         if(!this.isHit) {
            this.lifeTimer = (byte)(GameData.randomInt(30) + 20);
            GameState.gameScreen.groundObjects.addElement(this);
            GameState.gameScreen.spawnHitEffect(this.posX, (short)(this.posY + 10));
         } else {
            if(this.damage != 0) {
               GameState.gameScreen.addFloatingText("-" + this.damage, 0, this.posX, this.posY - 15, 1, -2);
            }

            EffectManager.addEffect(this.posX, this.posY - 20, 12);
         }

         // The projectile leaves the projectiles list whether it hit or missed; a miss stays in
         // groundObjects until lifeTimer runs out.
         BattleManager.projectiles.removeElement(this);
      } else if(MathUtil.distance(this.targetX, this.targetY, this.posX, this.posY) > 1000) {
         BattleManager.projectiles.removeElement(this);
      }

      // lifeTimer is 20 to 49 after a miss, which fits in a byte. When it reaches 0 the object is
      // removed from the ground.
      if(this.lifeTimer > 0) {
         --this.lifeTimer;
         if(this.lifeTimer == 0) {
            GameState.gameScreen.groundObjects.removeElement(this);
         }
      }

   }

   public final void launch(int startX, int startY, int damage, int endX, int endY, byte speed, boolean isHit) {
      this.damage = damage;
      this.isHit = isHit;
      this.speed = speed;
      int deltaX = endX - startX;
      int negDeltaY = -(endY - startY);
      // The shadow starts at the same x but 30 px lower. targetAngle is computed after drawY is
      // set, so it aims from the shadow's own start to the target.
      this.posX = this.drawX = (short)startX;
      this.posY = (short)startY;
      this.targetX = (short)endX;
      this.targetY = (short)endY;
      this.drawY = (short)(startY + 30);
      // angleIndex selects both the sheet row and the transform in paint through SpriteData.
      this.angleIndex = (byte)SpriteData.directionIndex(MathUtil.angleOf(deltaX, negDeltaY));
      this.angle = (short)MathUtil.angleOf(endX - startX, -(endY - startY));
      this.targetAngle = (short)MathUtil.angleOf(endX - this.drawX, -(endY - this.drawY));
   }

   public final void setSpeed(int speed) {
   }

   /**
    * Draws the shadow anchored at horizontal center and top (17) at drawX/drawY, then the body
    * centered at posX/posY; nothing is drawn if the image kind is not loaded.
    */
   public final void paint(Graphics graphics) {
      if(GameData.getImage(this.kind) != null) {
         graphics.drawImage(GameData.shadow, this.drawX, this.drawY, 17);
         Image image;
         if((image = GameData.getImage(this.kind)) != null) {
            graphics.drawRegion(image, 0, SpriteData.directionFrames[this.angleIndex] * Effect.frameHeights[this.kind], Effect.frameWidths[this.kind], Effect.frameHeights[this.kind], SpriteData.directionTransforms[this.angleIndex], this.posX, this.posY, 3);
         }
      }

   }
}
