/*
 * Base for skill animators and a set of static frame sequences. Subclasses override beginAction,
 * onHit, setList, refreshList, getHitCount or setLevel, and the defaults here do little or
 * nothing. Each play method reads unit.frame, sets unit.state and unit.pose for that frame, and
 * spawns effects on some frames; on its last frame it clears actionType, frame and pose. None of
 * them advances unit.frame, so a sequence moves only as unit.frame is changed elsewhere. The byte
 * tables hold offsets indexed by unit.direction, 0 to 3, or by frame.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

public abstract class CharAnimator {
    public static int[] hitCounts = new int[]{3, 3, 3, 3, 4, 4, 5, 6, 7, 8, 8};
    protected static final byte[] jumpOffsetsA = new byte[]{-2, 2, 20, -20};
    protected static final byte[] jumpOffsetsB = new byte[]{-30, -30, -30, -30};
    /**
     * Launch point relative to the sprite for each of the four directions; EffectSprayer reads it
     * when spawning projectiles.
     */
    protected static final byte[] hitOffsetsX = new byte[]{-2, 2, -8, 8};
    protected static final byte[] hitOffsetsY = new byte[]{-10, -30, -10, -10};
    /**
     * Per-direction anchor for the effects and particles of playDefend.
     */
    private static byte[] arcOffsetsX = new byte[]{-2, 2, -14, 14};
    private static byte[] arcOffsetsY = new byte[]{-2, -28, -10, -10};
    /**
     * Per-direction anchor where playAttack places effect 11.
     */
    private static byte[] defendOffsetX = new byte[]{-10, 10, 10, -10};
    private static byte[] defendOffsetY = new byte[]{-30, -26, -30, -30};
    /**
     * Eight points on an ellipse 30 pixels wide and 20 tall each way from its centre. playSkill
     * indexes them by frame, so the effect circles the unit over frames 0 to 7.
     */
    private static byte[] skillArcX = new byte[]{-30, -15, 0, 15, 30, 15, 0, -15};
    private static byte[] skillArcY = new byte[]{0, 13, 20, 13, 0, -13, -20, -13};

    /**
     * Without a target the action is cleared and pose becomes -1. State becomes 4 whether or not a
     * target exists.
     */
    public void beginAction(CombatUnit unit) {
        if (unit.target == null) {
            unit.actionType = 0;
            unit.frame = 0;
            unit.pose = -1;
        }
        unit.state = 4;
    }

    public void onHit(BaseSprite sprite) {
    }

    public void setList(Vector list) {
    }

    public void refreshList(Vector list) {
    }

    public int getHitCount() {
        return 1;
    }

    public void setLevel(int level) {
    }

    /**
     * Frames 0-11 use pose 4 and frames 12-13 pose 5. Frames 14-15 use pose 6 and frames 16-19
     * pose 7, both with state 5. Frame 20 ends the action.
     */
    public static void playAttack(CombatUnit unit, int attackType) {
        if (unit.frame == 20) {
            unit.actionType = 0;
            unit.frame = 0;
            unit.pose = 0;
        } else if (unit.frame == 17 || unit.frame == 16 || unit.frame == 18 || unit.frame == 19) {
            unit.state = 5;
            unit.pose = 7;
        } else if (unit.frame == 15 || unit.frame == 14) {
            unit.state = 5;
            unit.pose = 6;
        } else if (unit.frame == 13 || unit.frame == 12) {
            unit.state = 4;
            unit.pose = 5;
        } else {
            // On frames 0-5 each particle sits 20 - frame pixels from the unit, left, right and
            // below. They close in from 20 pixels to 15.
            if (unit.frame < 6) {
                EffectManager.addParticle(unit.idX - (20 - unit.frame), unit.idY - 4, 4);
                EffectManager.addParticle(unit.idX + (20 - unit.frame), unit.idY - 4, 4);
                EffectManager.addParticle(unit.idX, unit.idY - 4 + (20 - unit.frame), 4);
                // Attack type 1 also shakes the screen and rings the target with particles, so
                // unit.target must be non-null for it.
                if (attackType == 1) {
                    GameState.gameScreen.screenShake = 20;
                    EffectManager.addParticle(unit.target.idX - (20 - unit.frame), unit.target.idY - 4, 4);
                    EffectManager.addParticle(unit.target.idX + (20 - unit.frame), unit.target.idY - 4, 4);
                    EffectManager.addParticle(unit.target.idX, unit.target.idY - 4 - (20 - unit.frame), 4);
                    EffectManager.addParticle(unit.target.idX, unit.target.idY - 4 + (20 - unit.frame), 4);
                }
            }
            // Frames 0, 3, 6 and 9 add effect 11 at the direction's anchor.
            if (unit.frame % 3 == 0) {
                EffectManager.addEffect(unit.idX + defendOffsetX[unit.direction], unit.idY + defendOffsetY[unit.direction], 11);
            }
            unit.state = 4;
            unit.pose = 4;
        }
    }

    public final void playHitEffect(CombatUnit unit, boolean randomOffset, int divisor, int attackType) {
        CharAnimator.playAttack(unit, attackType);
        if (unit.frame == 13) {
            // A new Random is seeded with the current time on each hit. nextInt() % 20 keeps its
            // sign, so the jitter runs from -19 to 19.
            Random random = new Random(System.currentTimeMillis());
            int offsetX = 0;
            int offsetY = 0;
            if (randomOffset) {
                offsetY = offsetX = random.nextInt() % 20;
            }
            // directions 0 and 1 keep the horizontal jitter, the others the vertical one
            if (unit.direction != 0 && unit.direction != 1 || !randomOffset) {
                offsetX = 0;
            } else {
                offsetY = 0;
            }
            // Only targets with isDameAoe 1 get the hurt or react effect. timer is set for any
            // target.
            if (unit.target != null) {
                if (unit.target.isDameAoe == 1) {
                    if (unit.hitType == 0) {
                        EffectManager.addEffect(unit.target.idX + offsetX, unit.target.idY - 10 + offsetY, 11);
                        ((BaseSprite)unit.target).hurt();
                    } else if (unit.hitType == 2) {
                        EffectManager.addEffect(unit.target.idX + offsetX, unit.target.idY - 10 + offsetY, 12);
                        ((BaseSprite)unit.target).react();
                    }
                }
                unit.target.timer = 2;
            } else {
                // Without a target, frame 13 only updates the pose.
                return;
            }
            if (attackType == 0) {
                EffectManager.addParticle(unit.target.idX - 10 + offsetX, unit.target.idY - 25 + offsetY, 14);
                EffectManager.addParticle(unit.target.idX + 10 + offsetX, unit.target.idY - 25 + offsetY, 14);
                EffectManager.addParticle(unit.target.idX + offsetX, unit.target.idY - 25 - 10 + offsetY, 14);
            }
            // Damage of 0 or 2000000 shows no number. divisor splits the shown value, so 300 with
            // divisor 3 shows "-100", and divisor must be non-zero here.
            if (unit.damage != 0 && unit.damage != 2000000) {
                GameState.gameScreen.addFloatingText("-" + unit.damage / divisor, 0, unit.target.idX, unit.target.idY - 15, -1, -2);
            }
            // A label is shown only for a non-zero hitType that indexes DamageNumbers.labels.
            if (unit.hitType != 0 && unit.hitType < DamageNumbers.labels.length) {
                GameState.gameScreen.addFloatingText(DamageNumbers.labels[unit.hitType], 0, unit.target.idX, unit.target.idY - 15, 2, -2);
            }
        }
    }

    /**
     * Frames 0-8 use pose 4 and frames 9-10 pose 5. Frames 11-12 use pose 6 and frames 13-14 pose
     * 7, both with state 5. Frame 15 ends the action.
     */
    public static void playDefend(CombatUnit unit) {
        if (unit.frame == 15) {
            unit.actionType = 0;
            unit.frame = 0;
            unit.pose = 0;
        } else if (unit.frame == 14 || unit.frame == 13) {
            unit.state = 5;
            unit.pose = 7;
        } else if (unit.frame == 12 || unit.frame == 11) {
            unit.state = 5;
            unit.pose = 6;
        } else if (unit.frame == 10 || unit.frame == 9) {
            unit.state = 4;
            unit.pose = 5;
        } else {
            if (unit.frame % 5 == 0) {
                EffectManager.addEffect(unit.idX + arcOffsetsX[unit.direction], unit.idY + arcOffsetsY[unit.direction], 16);
            }
            // Of frames 0-8, only 0 and 7 reach here. The four particles sit 30 - frame pixels
            // from the anchor on each side, above and below: 30 pixels at frame 0 and 23 at frame
            // 7.
            if (unit.frame % 7 == 0) {
                EffectManager.addParticle(unit.idX + arcOffsetsX[unit.direction] + 30 - unit.frame, unit.idY + arcOffsetsY[unit.direction], 17);
                EffectManager.addParticle(unit.idX + arcOffsetsX[unit.direction] - 30 + unit.frame, unit.idY + arcOffsetsY[unit.direction], 17);
                EffectManager.addParticle(unit.idX + arcOffsetsX[unit.direction], unit.idY + arcOffsetsY[unit.direction] + 30 - unit.frame, 17);
                EffectManager.addParticle(unit.idX + arcOffsetsX[unit.direction], unit.idY + arcOffsetsY[unit.direction] - 30 + unit.frame, 17);
            }
            unit.state = 4;
            unit.pose = 4;
        }
    }

    /**
     * Frames 0-9 use pose 4 and frames 10-11 pose 5. Frames 12-13 use pose 6 and frames 14-15 pose
     * 7. Frame 16 ends the action.
     */
    public static void playSkill(CombatUnit unit) {
        if (unit.frame == 16) {
            unit.actionType = 0;
            unit.frame = 0;
            unit.pose = 0;
        } else if (unit.frame >= 14 && unit.frame < 16) {
            unit.state = 5;
            unit.pose = 7;
        } else if (unit.frame == 13 || unit.frame == 12) {
            unit.state = 5;
            unit.pose = 6;
        } else if (unit.frame == 11 || unit.frame == 10) {
            unit.state = 4;
            unit.pose = 5;
        } else {
            // Frames 0-3 place effects and frames 4-7 place particles along the skillArc points,
            // centred 10 pixels above the unit. Frames 8 and 9 add nothing, which keeps the index
            // within the eight table entries.
            if (unit.frame < 4) {
                EffectManager.addEffect(unit.idX + skillArcX[unit.frame], unit.idY - 10 + skillArcY[unit.frame], 15);
            } else if (unit.frame < 8) {
                EffectManager.addParticle(unit.idX + skillArcX[unit.frame], unit.idY - 10 + skillArcY[unit.frame], 15);
            }
            unit.state = 4;
            unit.pose = 4;
        }
    }

    /**
     * Eight-frame sequence: frames 0-1 use pose 4, 2-3 pose 5, 4-5 pose 6 and 6-7 pose 7. State is
     * 5 from frame 4 on, and frame 8 ends the action.
     */
    public static void playHurt(CombatUnit unit) {
        if (unit.frame == 8) {
            unit.actionType = 0;
            unit.frame = 0;
            unit.pose = 0;
        } else if (unit.frame >= 6 && unit.frame < 8) {
            unit.state = 5;
            unit.pose = 7;
        } else if (unit.frame == 5 || unit.frame == 4) {
            unit.state = 5;
            unit.pose = 6;
        } else if (unit.frame == 3 || unit.frame == 2) {
            unit.state = 4;
            unit.pose = 5;
        } else {
            unit.state = 4;
            unit.pose = 4;
        }
    }

    /**
     * Maps frames to poses exactly as playHurt does.
     */
    public static void playDie(CombatUnit unit) {
        if (unit.frame == 8) {
            unit.actionType = 0;
            unit.frame = 0;
            unit.pose = 0;
        } else if (unit.frame == 7 || unit.frame == 6) {
            unit.state = 5;
            unit.pose = 7;
        } else if (unit.frame == 5 || unit.frame == 4) {
            unit.state = 5;
            unit.pose = 6;
        } else if (unit.frame == 3 || unit.frame == 2) {
            unit.state = 4;
            unit.pose = 5;
        } else {
            unit.state = 4;
            unit.pose = 4;
        }
    }

}
