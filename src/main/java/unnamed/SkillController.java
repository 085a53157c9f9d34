package unnamed;

import java.util.Vector;

/**
 * The player's skills: castSkill asks the server to use one on targets; playHit shows a hit that
 * the server reported. Skill 0 is the melee hit (AttackSprite), 1 the arrow (ArrowEffect), 2 a
 * sprayer at every target of its cast (EffectSprayer), 3 the falling sword (SwordSkillEffect), 6
 * the rising marker (DamageNumberEffect), 7 a thrown ProjectileSprite, 8 the special attack with
 * sparks (SparkParticle). A monster's hit (playAction) runs the animator of its skill: 0 the plain
 * attack, 1 the arrow, 2 the sprayer, 4 the volley (RotatingEffect), 5 the area skill (AreaSkill).
 */
public final class SkillController {
    /**
     * Indexed by skill. Skill 0 has no animator, so a melee cast keeps no target list. playHit
     * shares these same objects.
     */
    private CharAnimator[] animators = {null, new ArrowEffect(), new EffectSprayer(false)};

    /** Skills 0-8 (and others the server knows); the arrow's and the sprayer's animator keeps the targets. */
    public final void castSkill(byte slot, Vector targets) {
        // Skills with no animator here are only sent to the server.
        if (slot < this.animators.length && this.animators[slot] != null) {
            this.animators[slot].setList(targets);
        }
        ServerSender.getInstance().sendVectorIds(slot, targets);
    }

    /** The caster turns to the target and carries the hit's damage. */
    private static void aim(Character caster, Character target, int damage) {
        caster.target = target;
        caster.damage = damage;
        target.incomingDamage = damage;
        int dx = target.idX - caster.idX;
        int dy = target.idY - caster.idY;
        // The larger axis wins, and ties go vertical: 2 when the target is left, 3 right, 1 above,
        // 0 below. E.g. dx -5, dy 5 gives 0.
        caster.direction = (short) (MathUtil.abs(dx) > MathUtil.abs(dy) ? dx < 0 ? 2 : 3 : dy < 0 ? 1 : 0);
    }

    /** Starts the monster's action with its skill's animator; the game loop runs it (CombatUnit.updateAction). */
    public final void playAction(CombatUnit caster, Character target, int skill, int damage, byte hitType) {
        aim(caster, target, damage);
        Vector targets = new Vector();
        targets.addElement(target);
        // A fresh animator per action, so monsters never share the player's animators.
        caster.animator = newAnimator(skill);
        caster.animator.setList(targets);
        caster.hitType = hitType;
        caster.frame = 0;
        caster.actionType = 1;
    }

    /** A monster's action has its own animator, so that the player's cast keeps its targets. */
    private static CharAnimator newAnimator(int skill) {
        switch (skill) {
            case 1:
                return new ArrowEffect();
            case 2:
                return new EffectSprayer(false);
            case 4:
                return new RotatingEffect(0);
            case 5:
                return new AreaSkill(0);
            default:
                // Skills 0, 3 and any unknown skill get an empty animator, so that setList still
                // has an object to call.
                return new CharAnimator() {};
        }
    }

    public final void playHit(BaseSprite caster, Character target, int skill, int damage, byte hitType) {
        aim(caster, target, damage);
        switch (skill) {
            case 0:
                caster.damageAmount = damage;
                caster.state = 3;
                caster.animTick = 0;
                target.hurt();
                break;
            case 1:
                caster.cast(this.animators[1]);
                break;
            case 2:
                // A sprayer already running on the shared animator is not restarted, so repeated
                // hits do not reset it.
                if (!caster.casting || caster.skillAnimator != this.animators[2]) {
                    caster.cast(this.animators[2]);
                }
                break;
            case 3:
                EffectManager.pendingEffects.addElement(new SwordSkillEffect(target.idX, target.idY));
                GameState.gameScreen.addFloatingText("-" + damage, 17, target.idX, target.idY - 15, 1, -2);
                target.hurt();
                break;
            case 6:
                EffectManager.pendingEffects.addElement(new DamageNumberEffect(target.idX, target.idY, damage));
                target.hurt();
                break;
            case 7:
                ProjectileSprite thrown = new ProjectileSprite((byte) 6);
                // The last argument is true only for a hit that does damage.
                thrown.launch(caster.idX, caster.idY - 15, damage, target.idX, target.idY, (byte) 8, damage > 0);
                BattleManager.projectiles.addElement(thrown);
                break;
            case 8:
                if (caster instanceof AttackSprite) {
                    ((AttackSprite) caster).startSpecialAttack(target.idX, target.idY);
                }
                // Five sparks per hit.
                for (int i = 0; i < 5; i++) {
                    EffectManager.effects.addElement(new SparkParticle(target.idX, target.idY - 15, target, null));
                }
                GameState.gameScreen.addFloatingText("-" + damage, 5, target.idX, target.idY - 15, 1, -2);
                target.hurt();
                break;
        }
    }
}
