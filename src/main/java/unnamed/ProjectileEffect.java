/*
 * Flying attack effect that follows an AnimationState path from a source to a target. Each update
 * copies the path position into drawX/drawY. On arrival it spawns impact effects chosen by
 * effectType, floats the hit label and the damage or MISS, sets the target's timer, triggers the
 * target's hit reaction and marks itself finished. Every tick also adds a trail effect by type,
 * including the arrival tick. paint maps effectType to a sheet through IMAGE_KINDS, or draws the
 * shared sprite for types 20 and up.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ProjectileEffect extends Drawable {
    /**
     * Shared image drawn centered for any effectType of 20 or more.
     */
    public static Image sprite;
    private AnimationState path = new AnimationState();
    private byte effectFrame;
    private int effectType;
    private byte hitType;
    private int damageDone;
    private int damageValue;

    /**
     * Indexed by effectType below 20 to get the image kind for GameData.getImage; -1, as for types
     * 0, 1, 2 and 7, means paint draws nothing.
     */
    private static int[] IMAGE_KINDS =
            new int[]{-1, -1, -1, 4, 3, 4, 6, -1, 7, 16, 19};

    /**
     * Rows are indexed by path.frame and give the frames a type-10 effect cycles through.
     */
    private byte[][] frameTable;
    private byte attackFrame;
    private int frameIndex;
    private int drawX;
    private int drawY;

    public ProjectileEffect() {
        // Builds the rows {0,0,1,1}, {2,2,3,3} and {4,4,5,5}, so each attack frame is held for two
        // ticks.
        byte[][] rows = new byte[3][];
        rows[0] = new byte[4];
        rows[0][2] = 1;
        rows[0][3] = 1;
        rows[1] = new byte[]{2, 2, 3, 3};
        rows[2] = new byte[]{4, 4, 5, 5};
        this.frameTable = rows;
        this.effectFrame = 0;
    }

    public final void setSpeed(int speed) {
        this.path.setSpeed(speed);
    }

    /**
     * Both damage fields get the same value here, so either text branch in update shows the same
     * number unless one is changed elsewhere.
     */
    public final void init(int type, int x, int y, int damage, byte hitType, Character source, Character target) {
        this.path.start(type, x, y, source.actorId, target);
        this.effectType = type;
        this.hitType = hitType;
        this.damageDone = damage;
        this.damageValue = damage;
    }

    public final void update() {
        this.path.update();
        this.drawX = this.path.x;
        this.drawY = this.path.y;
        if(this.path.arrived) {
            // The impact point is the target's current position rather than the path's last
            // position.
            short hitX = this.path.target.idX;
            short hitY = this.path.target.idY;
            switch(this.effectType) {
                case 0:
                    GameState.gameScreen.spawnHitEffect(hitX, hitY);
                    break;
                // Types 1, 4 and 8 add a cluster of impact effects: one behind the target and
                // three in front, at its center and at ±10 px.
                case 1:
                    EffectManager.addEffect(hitX, hitY - 10, 3);
                    EffectManager.addBackEffect(hitX, hitY - 25, 11);
                    EffectManager.addEffect(hitX, hitY - 15, 11);
                    EffectManager.addEffect(hitX - 10, hitY - 20, 11);
                    EffectManager.addEffect(hitX + 10, hitY - 20, 11);
                    break;
                case 2:
                    EffectManager.addEffect(hitX, hitY - 10, 5);
                    break;
                case 3:
                    EffectManager.addEffect(hitX, hitY - 10, 7);
                    break;
                case 4:
                    EffectManager.addBackEffect(hitX, hitY - 25, 15);
                    EffectManager.addEffect(hitX, hitY - 15, 15);
                    EffectManager.addEffect(hitX - 10, hitY - 20, 15);
                    EffectManager.addEffect(hitX + 10, hitY - 20, 15);
                    break;
                case 5:
                case 7:
                    EffectManager.addEffect(hitX, hitY - 10, 30);
                    break;
                case 8:
                    EffectManager.addEffect(hitX, hitY - 10, 3);
                    EffectManager.addBackEffect(hitX, hitY - 25, 11);
                    EffectManager.addEffect(hitX, hitY - 15, 9);
                    EffectManager.addEffect(hitX - 10, hitY - 20, 11);
                    EffectManager.addEffect(hitX + 10, hitY - 20, 9);
                    break;
                case 9:
                    EffectManager.addEffect(hitX, hitY - 15, 50);
                    break;
                default:
                    break;
            }

            // hitType 0 shows no label, and values at or beyond the label array's length are
            // skipped.
            if(this.hitType != 0 && this.hitType < DamageNumbers.labels.length) {
                GameState.gameScreen.addFloatingText(DamageNumbers.labels[this.hitType], 0, hitX, hitY - 25, 1, -2);
            }

            // 2000000 marks a hit that shows no damage text
            if(this.damageValue != 2000000) {
                // Zero damage shows MISS. Types below 20 show damageValue and higher types show
                // damageDone.
                if(this.damageValue != 0) {
                    if(this.effectType < 20) {
                        GameState.gameScreen.addFloatingText("-" + this.damageValue, 0, hitX, hitY - 15, 1, -2);
                    } else {
                        GameState.gameScreen.addFloatingText("-" + this.damageDone, 0, hitX, hitY - 15, 1, -2);
                    }
                } else {
                    GameState.gameScreen.addFloatingText("MISS", 0, hitX, hitY - 15, 1, -2);
                }
            }

            // Sets the target's timer to 2. AttackSprite.update, for one, counts this down and
            // settles damageShown when it reaches 0.
            this.path.target.timer = 2;
            // Targets with isDameAoe 1 are treated as BaseSprite and 0 as CombatUnit. hitType 0
            // triggers the light reaction with effect 11 and hitType 2 the strong one with effect
            // 12; other hit types trigger no reaction.
            if(this.path.target.isDameAoe == 1) {
                if(this.hitType == 0) {
                    ((BaseSprite)this.path.target).hurt();
                    EffectManager.effects.addElement(new Effect(hitX, hitY - 10, 11));
                } else if(this.hitType == 2) {
                    ((BaseSprite)this.path.target).react();
                    EffectManager.effects.addElement(new Effect(hitX, hitY - 10, 12));
                }
            } else if(this.path.target.isDameAoe == 0) {
                if(this.hitType == 0) {
                    ((CombatUnit)this.path.target).reactToHit();
                    EffectManager.effects.addElement(new Effect(hitX, hitY - 10, 11));
                } else if(this.hitType == 2) {
                    ((CombatUnit)this.path.target).reactToStrongHit();
                    EffectManager.effects.addElement(new Effect(hitX, hitY - 10, 12));
                }
            }

            // The method keeps going after finished is set, so the trail switch below still adds
            // one effect on the arrival tick.
            this.finished = true;
        }

        // Simple types add their trail and return. Type 9 adds two BurstParticles and cycles
        // effectFrame 0 to 3, while type 10 steps through its frameTable row.
        switch(this.effectType) {
            case 0:
                EffectManager.addEffect(this.drawX, this.drawY, 1);
                return;
            case 1:
                EffectManager.addEffect(this.drawX, this.drawY, 2);
                return;
            case 2:
                EffectManager.addEffect(this.drawX, this.drawY, 4);
                return;
            case 3:
                EffectManager.addEffect(this.drawX, this.drawY, 6);
                EffectManager.addEffect(this.drawX, this.drawY, 7);
                return;
            case 4:
                EffectManager.addEffect(this.drawX, this.drawY, 8);
                return;
            case 5:
            case 7:
                EffectManager.addEffect(this.drawX, this.drawY, 29);
                return;
            case 8:
                return;
            case 9:
                EffectManager.addBackEffect(this.drawX, this.drawY + 25, 59);
                BurstParticle particle = new BurstParticle(this.drawX, this.drawY + 25);
                EffectManager.addParticle(particle);
                particle = new BurstParticle(this.drawX, this.drawY + 25);
                EffectManager.addParticle(particle);
                ++this.effectFrame;
                if(this.effectFrame > 3) {
                    this.effectFrame = 0;
                }
                break;
            case 10:
                ++this.frameIndex;
                // frameIndex wraps to 0 past the end of the row; with rows of four entries it
                // cycles 0 to 3.
                if(this.frameIndex > this.frameTable[this.path.frame].length - 1) {
                    this.frameIndex = 0;
                }

                this.attackFrame = this.frameTable[this.path.frame][this.frameIndex];
                break;
            default:
                break;
        }

    }

    public final void paint(Graphics graphics) {
        // Types 9 and 10 pick their row from effectFrame or attackFrame, and the others use
        // path.frame. Anchor 3 centers the region horizontally and vertically, and type 9 ignores
        // the path transform.
        if(this.effectType < 20) {
            if (IMAGE_KINDS[this.effectType] != -1) {
                int kind;
                Image spriteImage;
                if ((spriteImage = GameData.getImage(kind = IMAGE_KINDS[effectType])) != null) {
                    if (effectType != 10 && effectType != 9) {
                        graphics.drawRegion(spriteImage, 0, path.frame * Effect.frameHeights[kind], Effect.frameWidths[kind], Effect.frameHeights[kind], path.transform, drawX, drawY, 3);
                        return;
                    }

                    if (effectType == 10) {
                        graphics.drawRegion(spriteImage, 0, attackFrame * Effect.frameHeights[kind], Effect.frameWidths[kind], Effect.frameHeights[kind], path.transform, drawX, drawY, 3);
                        return;
                    }

                    if (effectType == 9) {
                        graphics.drawRegion(spriteImage, 0, effectFrame * Effect.frameHeights[kind], Effect.frameWidths[kind], Effect.frameHeights[kind], 0, drawX, drawY, 3);
                        return;
                    }
                }
            }
        } else {
            // Types of 20 or more skip the sheet lookup and draw the shared sprite centered.
            graphics.drawImage(sprite, this.drawX, this.drawY, 3);
        }

    }
}
