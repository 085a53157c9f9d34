package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Fighting the stand-in server's monsters from the game screen: skill keys, the hits the server
 * reports and the monsters' deaths.
 */
public class CombatTest {
    private StandInServer server;

    @Before
    public void enterMap() throws Exception {
        server = new StandInServer();
        server.enterMap();
        // Auto play stays off, so only the test's own key presses pick targets and cast.
        GameState.autoPlay.enabled = false;
        // the keys' own skills, whatever an earlier test assigned to the skill bar
        for (int i = 0; i < 5; i++) {
            // Slot i of the current set gets the key skill at odd index 2i + 1; for example slot 0
            // gets KEY_SKILLS[1].
            ItemBox.slots[BattleManager.currentSet][i].assignSkill(BattleManager.KEY_SKILLS[2 * i + 1], false);
        }
    }

    @After
    public void stop() {
        // The connection is closed first, then the server is stopped.
        ServerConnection.getInstance().close();
        server.stop();
    }

    /** A floating text with this text is among the effects. */
    static boolean texts(String text) {
        for (int i = 0; i < EffectManager.effects.size(); i++) {
            Object e = EffectManager.effects.elementAt(i);
            if (e instanceof FloatingText && text.equals(((FloatingText) e).text)) {
                return true;
            }
        }
        return false;
    }

    /** Key 1 shoots arrows at the nearest monster until it dies; each lands with its damage. */
    @Test
    public void arrowKeyHitsNearestMonsterUntilItDies() throws Exception {
        BattleManager screen = GameState.gameScreen;
        Character scarecrow = screen.findActor(100);
        // its hp reaches 0 with the killing hit, a little before the death message removes it
        for (int shot = 0; scarecrow.hp > 0; shot++) {
            // At most 10 shots, so a monster that never dies fails the test instead of hanging.
            assertTrue(shot < 10);
            // The hp is captured before the press, so the await sees this shot's drop.
            int hp = scarecrow.hp;
            // one frame of the game loop, which clears the press after it (else each frame casts again)
            GameState.keyHit[1] = true;
            GameState.update();
            StandInServer.await("the hit", () -> scarecrow.hp < hp);
            assertEquals(scarecrow, screen.player.target);
            String damage = "-" + screen.player.damage;
            for (int frame = 0; frame < 30 && !texts(damage); frame++) {
                screen.update();
            }
            // the killing arrow may find its target gone, as the death follows the hit at once
            assertTrue(damage + " over the monster", texts(damage) || scarecrow.hp <= 0);
        }
        StandInServer.await("the death", () -> !screen.actors.contains(scarecrow));
        // One logged request: command 106, 4 payload bytes, skill 1, target 100.
        assertTrue(server.log.toString().contains("recv cmd=106 len=4 skill=1 targets=[100]"));
        assertTrue(server.log.toString().contains("ACTOR_DIE id=100"));
        // The screen's target is cleared once its monster dies.
        assertEquals(null, screen.target);
    }

    /**
     * Auto play keeps a monster targeted wherever it is; the skills Auto Up casts kill them all
     * (but 3, whose SwordSkillEffect loads its art as its class loads, which needs a display).
     */
    @Test
    public void autoPlayTargetsMonstersForTheSkills() throws Exception {
        BattleManager screen = GameState.gameScreen;
        GameState.autoPlay.setMode(2);
        GameState.autoPlay.enabled = true;
        // Rounds are capped at 40. Each round runs one update per slot 0 to 8.
        for (int round = 0; round < 40 && screen.nearestMonster(Integer.MAX_VALUE) != null; round++) {
            for (byte slot = 0; slot < 9; slot++) {
                screen.update();
                if (slot != 3 && slot != 4 && slot != 5 && screen.target != null) {
                    screen.useSkill(slot);
                    Thread.sleep(20);
                }
            }
        }
        StandInServer.await("all monsters dead", () -> screen.nearestMonster(Integer.MAX_VALUE) == null);
        String log = server.log.toString();
        for (int id = 100; id <= 102; id++) {
            assertTrue(log.contains("ACTOR_DIE id=" + id));
        }
        // The trailing space keeps skill numbers such as 40 from matching.
        assertFalse(log.contains("skill=4 "));
        // Actor 200 remains once every monster is gone, so it is not one nearestMonster counts.
        assertTrue(screen.findActor(200) != null);
    }
}
