package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * The frame rules of the skill animations and effects.
 */
public class AnimatorTest {
    private CombatUnit unit;
    private BaseSprite player;

    @Before
    public void clear() {
        EffectManager.clear();
        player = new BaseSprite();
        player.idX = 100;
        player.idY = 100;
        unit = new CombatUnit();
        unit.idX = 40;
        unit.idY = 100;
        unit.target = player;
        unit.damage = 900;
        unit.actionType = 1;
    }

    private static int count(Class kind) {
        int n = 0;
        for (int i = 0; i < EffectManager.effects.size(); i++) {
            n += kind.isInstance(EffectManager.effects.elementAt(i)) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void arrowSpawnsOnFrameThreeOnlyAndEndsAtEight() {
        ArrowEffect arrow = new ArrowEffect();
        for (int frame = 0; frame < 8; frame++) {
            assertEquals(frame, unit.frame);
            arrow.beginAction(unit);
            assertEquals(frame < 3 ? 0 : 1, count(ProjectileEffect.class));
        }
        arrow.beginAction(unit);
        assertEquals(0, unit.actionType);
        arrow.beginAction(unit);
        assertEquals(1, count(ProjectileEffect.class));
    }

    @Test
    public void rotatingEffectFiresOneShotPerStepOfItsLevel() {
        for (int level = 0; level < CharAnimator.frameSteps.length; level += 5) {
            clear();
            RotatingEffect volley = new RotatingEffect(0);
            volley.setIndex(level);
            assertEquals(CharAnimator.frameSteps[level], volley.getLayer());
            for (int i = 0; i < 100 && unit.actionType != 0; i++) {
                volley.beginAction(unit);
            }
            assertEquals(CharAnimator.frameSteps[level], count(ProjectileEffect.class));
        }
    }

    @Test
    public void hitOnFrameThirteenShowsDividedDamageAndHurtsAPlayer() {
        unit.hitType = 2;
        unit.frame = 13;
        new ArrowEffect().playHitEffect(unit, false, 3, 0);
        assertEquals(2, player.timer);
        assertEquals(-1, player.jumpOffset);
        assertTrue(CombatTest.texts("-300"));
        assertTrue(CombatTest.texts(DamageNumbers.labels[2]));
        assertEquals(5, unit.pose);
    }

    @Test
    public void projectileLandsOnTheTargetWithDamageAndReaction() {
        MobSprite mob = new MobSprite();
        mob.idX = 200;
        mob.idY = 100;
        BattleManager.spawnProjectile(3, player, mob, 100, 85, 42, (byte) 0);
        for (int i = 0; i < 30 && count(ProjectileEffect.class) > 0; i++) {
            EffectManager.update();
        }
        assertEquals(0, count(ProjectileEffect.class));
        assertTrue(CombatTest.texts("-42"));
        assertEquals(2, mob.timer);
        assertEquals(3, mob.action);
    }

    @Test
    public void sprayerCastLaunchesAtEveryTargetOnTickThreeOnce() {
        Vector targets = new Vector();
        for (int i = 0; i < 3; i++) {
            targets.addElement(new MobSprite());
        }
        EffectSprayer sprayer = new EffectSprayer(false);
        sprayer.setList(targets);
        player.cast(sprayer);
        for (int frame = 0; frame < 10; frame++) {
            player.updateCommon();
            assertEquals(frame < 3 ? 0 : 3, count(ProjectileEffect.class));
        }
        assertFalse(player.casting);
    }

    @Test
    public void sparkFinishesWithinFivePixelsOfItsTarget() {
        SparkParticle spark = new SparkParticle(50, 60, null, null);
        EffectManager.effects.addElement(spark);
        for (int i = 0; i < 20 && EffectManager.effects.contains(spark); i++) {
            spark.update();
        }
        assertFalse(EffectManager.effects.contains(spark));
    }

    @Test
    public void damageNumberRisesLandsAndShowsItsDamage() {
        DamageNumberEffect marker = new DamageNumberEffect(70, 80, 55);
        EffectManager.pendingEffects.addElement(marker);
        for (int i = 0; i < 40 && !CombatTest.texts("- 55"); i++) {
            GameState.tick++;
            EffectManager.update();
        }
        assertTrue(CombatTest.texts("- 55"));
        assertFalse(EffectManager.pendingEffects.contains(marker) || EffectManager.effects.contains(marker));
    }
}
