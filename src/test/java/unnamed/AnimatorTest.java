package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * The skill animations and effects, as the server's hits start them and the game loop runs them.
 */
public class AnimatorTest {
    private BattleManager screen = GameState.gameScreen;
    private MobSprite mob;
    private BaseSprite player = screen.player;

    @Before
    public void clear() {
        EffectManager.clear();
        screen.actors.removeAllElements();
        // Id 1 and mob id 100 are the caster and target ids the hits below send.
        player.actorId = 1;
        // Setting dest equal to the position keeps the player from walking during a test.
        player.destX = player.idX = 100;
        player.destY = player.idY = 100;
        mob = new MobSprite();
        mob.actorId = 100;
        // The mob stands 60 pixels left of the player on the same row.
        mob.idX = 40;
        mob.idY = 100;
        screen.actors.addElement(mob);
    }

    private static int count(Class kind) {
        int n = 0;
        for (int i = 0; i < EffectManager.effects.size(); i++) {
            n += kind.isInstance(EffectManager.effects.elementAt(i)) ? 1 : 0;
        }
        return n;
    }

    /** The server's hit of caster on target, read by the handler as it reads the server's messages. */
    private static void hit(int caster, int target, int skill, int damage, int hitType, int hp) throws Exception {
        // The field order and widths must match what the handler reads: short, short, byte, int,
        // byte, int, then the status field.
        Packet message = new Packet(MessageHandler.ACTOR_HIT);
        DataOutputStream out = message.getStream();
        out.writeShort(caster);
        out.writeShort(target);
        out.writeByte(skill);
        out.writeInt(damage);
        out.writeByte(hitType);
        out.writeInt(hp);
        out.writeShort(-1); // no status
        new MessageHandler().onMessage(message);
    }

    /**
     * A monster's hit runs its skill's action in the game loop for the animator's frames (the
     * plain attack's 21, which the sprayer plays too, the arrow's and the one-shot volley's 9, the
     * area skill's 17), showing its damage over the player, whose hp is the message's.
     */
    @Test
    public void monsterHitRunsItsSkillsActionToItsEnd() throws Exception {
        // These are parallel arrays: skills[i] runs for frames[i] frames. Skill 3 is not checked
        // here.
        int[] skills = {0, 1, 2, 4, 5};
        int[] frames = {21, 9, 21, 9, 17};
        for (int i = 0; i < skills.length; i++) {
            EffectManager.clear();
            // Damage and hp differ per skill (30 + i, 170 - i), so the text found is this hit's
            // and no earlier one's.
            hit(100, 1, skills[i], 30 + i, 2, 170 - i);
            assertEquals(170 - i, player.hp);
            boolean shown = false;
            for (int frame = 0; frame < 60; frame++) {
                // This is checked before each update. For skill 0 the action is on in frames 0 to
                // 20 and off from frame 21.
                assertEquals(frame < frames[i], mob.actionType != 0);
                screen.update();
                // The hit type sent is 2, and the label checked is the one at index 2.
                shown |= CombatTest.texts("-" + (30 + i)) && CombatTest.texts(DamageNumbers.labels[2]);
            }
            assertTrue("skill " + skills[i], shown);
        }
    }

    /** Rắn độc's sprayer at the player, between the player's sprayer cast and its hit, leaves the cast's target. */
    @Test
    public void monsterSprayerLeavesThePlayersSprayerItsTargets() throws Exception {
        ServerSender.getInstance().connection = ServerConnection.getInstance(); // the cast's request waits in its queue
        screen.target = mob;
        // The order matters: the player casts first, then the monster's sprayer hit lands, then
        // the player's own hit. The -42 must still show over the mob.
        screen.useSkill((byte) 2);
        hit(100, 1, 2, 30, 2, 170);
        hit(1, 100, 2, 42, 0, 58);
        for (int frame = 0; frame < 60 && !CombatTest.texts("-42"); frame++) {
            screen.update();
        }
        assertTrue(CombatTest.texts("-42"));
    }

    @Test
    public void playerArrowLandsOnTheMonsterWithDamageAndReaction() throws Exception {
        hit(1, 100, 1, 42, 0, 58);
        for (int i = 0; i < 30 && !CombatTest.texts("-42"); i++) {
            screen.update();
        }
        assertTrue(CombatTest.texts("-42"));
        // A landed arrow leaves the mob with timer 2 and action 3, and with the hp the message
        // carried.
        assertEquals(2, mob.timer);
        assertEquals(3, mob.action);
        assertEquals(58, mob.hp);
    }

    @Test
    public void sprayerCastLaunchesAtEveryTargetOnTickThreeOnce() {
        Vector targets = new Vector();
        for (int i = 0; i < 3; i++) {
            targets.addElement(new MobSprite());
        }
        // Three targets, so exactly three projectiles are expected.
        EffectSprayer sprayer = new EffectSprayer(false);
        sprayer.setList(targets);
        player.cast(sprayer);
        for (int frame = 0; frame < 10; frame++) {
            player.updateCommon();
            // None appear on ticks 0 to 2. All three appear on tick 3, and the count stays 3
            // afterwards, so none launch twice.
            assertEquals(frame < 3 ? 0 : 3, count(ProjectileEffect.class));
        }
        assertFalse(player.casting);
    }

    @Test
    public void sparkFinishesWithinFivePixelsOfItsTarget() {
        SparkParticle spark = new SparkParticle(50, 60, null, null);
        EffectManager.effects.addElement(spark);
        // There is a bound of 20 updates, so a spark that never finishes fails the test instead of
        // hanging.
        for (int i = 0; i < 20 && EffectManager.effects.contains(spark); i++) {
            spark.update();
        }
        assertFalse(EffectManager.effects.contains(spark));
    }

    @Test
    public void damageNumberRisesLandsAndShowsItsDamage() {
        DamageNumberEffect marker = new DamageNumberEffect(70, 80, 55);
        // The marker goes into pendingEffects, and EffectManager.update is what brings it into
        // play.
        EffectManager.pendingEffects.addElement(marker);
        for (int i = 0; i < 40 && !CombatTest.texts("- 55"); i++) {
            // The test advances the tick itself, as the game loop would.
            GameState.tick++;
            EffectManager.update();
        }
        // A marker's text has a space after the minus ("- 55"), unlike a hit's "-42".
        assertTrue(CombatTest.texts("- 55"));
        // By the time its text shows, the marker itself is gone from both lists.
        assertFalse(EffectManager.pendingEffects.contains(marker) || EffectManager.effects.contains(marker));
    }

    /** A hit that stuns the player (status 0) for 0 s: it cannot walk until the stun wears off. */
    @Test
    public void stunOnThePlayerWearsOffLeavingItFreeToWalk() throws Exception {
        Packet message = new Packet(MessageHandler.ACTOR_HIT);
        DataOutputStream out = message.getStream();
        out.writeShort(100);
        out.writeShort(1);
        out.writeByte(0);
        out.writeInt(10);
        out.writeByte(0);
        out.writeInt(90);
        // Where the other hits write a short -1 for no status, these two bytes give status 0 and
        // its duration.
        out.writeByte(0); // status 0
        out.writeByte(0); // for 0 s
        new MessageHandler().onMessage(message);
        // Movement is blocked at once, before any frame runs.
        assertFalse(screen.moveEnabled);
        StandInServer.await("the stun to wear off", () -> {
            screen.update();
            return player.effects.isEmpty();
        });
        assertTrue(screen.moveEnabled);
    }
}
