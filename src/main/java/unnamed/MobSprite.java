/*
 * Animated creature drawn from a shared sprite-sheet cache and moved toward a target point one
 * step per update. loadCache registers raw sheet data once per id, and setSpriteId then picks up
 * those cached sheets, so loadCache must run first for the creature to be drawn. setTarget picks
 * action 2 while the position differs from the target, and onHit sets action 3. update advances
 * the animation frame and calls stepToward during action 2. paint draws a shadow plus the current
 * frame, using the facing and side values that stepToward derives from movement.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MobSprite extends CombatUnit
{
    /**
     * Maps the decimal string of a sprite id to a Vector of its sheets; shared by every instance.
     */
    public static Hashtable cache = new Hashtable();
    private byte spriteId;
    private Vector sheets;
    private byte facing;
    private byte side;
    private short targetX;
    private short targetY;

    public MobSprite()
    {
        spriteId = 0;
        sheets = new Vector();
        facing = 0;
        side = 0;
        targetX = 0;
        targetY = 0;
        isDameAoe = 0;
        speed = 3;
        height = 55;
        width = 40;
        hp = 1;
        range = 15;
        mp = 1;
        // The starting direction is a random value from 0 to 3.
        direction = (short)BattleManager.random.nextInt(4);
        hidden = false;
    }

    public static void loadCache(int id, byte data[])
    {
        try
        {
            Vector spriteVector = new Vector();
            Vector cached;
            // An id already in the cache is left untouched, so later data for the same id is
            // ignored.
            if((cached = (Vector)cache.get((new StringBuffer()).append(id).toString())) == null)
            {
                DataInputStream stream = new DataInputStream(new ByteArrayInputStream(data));
                // The body runs once and wraps all remaining bytes of the array into a single
                // SpriteSheet.
                for(int i = 0; i < 1; i++)
                {
                    short len = (short)stream.available();
                    byte buf[] = new byte[len];
                    stream.read(buf, 0, buf.length);
                    spriteVector.addElement(new SpriteSheet(buf));
                }

                cache.put((new StringBuffer()).append(id).toString(), spriteVector);
                stream.close();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public final void setSpriteId(int id)
    {
        spriteId = (byte)id;
        try
        {
            // An id with no cached entry gives an empty Vector, which makes paint and update skip
            // all frame work.
            if((sheets = (Vector)cache.get((new StringBuffer()).append(id).toString())) == null)
                sheets = new Vector();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public final void moveTo(short x, short y)
    {
        setTarget(x, y);
    }

    public final void setTarget(short x, short y)
    {
        targetX = x;
        targetY = y;
        // Reaching the target leaves action 3 alone so a hit animation can finish, keeps action 1,
        // and otherwise resets to 0.
        if(idX == x && idY == y)
        {
            if(action == 3)
                return;
            if(action != 1)
                action = 0;
        } else
        {
            action = 2;
        }
    }

    public final void paint(Graphics g)
    {
        if(hidden)
            return;
        if(sheets.size() == 0)
            return;
        try
        {
            SpriteSheet frameSet = null;
            if((frameSet = (SpriteSheet)sheets.elementAt(0)) != null)
            {
                byte state = action;
                // The colour image is looked up under 12000 plus the sprite id; without it only
                // the shadow is drawn.
                ImageEntry icon = IconRenderer.get((short)(12000 + spriteId));
                // The shadow sits 10 pixels right of the position, or 10 left when side is 2, and
                // 10 pixels above it.
                g.drawImage(GameData.shadow, idX + (side != 2 ? 10 : -10), idY - 10, 3);
                if(icon != null && icon.image != null)
                    frameSet.drawFrame(g, frameSet.getFrame(frameIndex, state, facing), idX + offsetX, idY + offsetY, side, icon.image);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void paintOverlay(Graphics g, int offsetX, int offsetY)
    {
    }

    public final void onHit(Character target, DamageNumbers numbers, byte direction, byte intensity)
    {
        action = 3;
        frameIndex = 0;
    }

    public final void update()
    {
        if(sheets.size() > 0)
        {
            SpriteSheet sheet = (SpriteSheet)sheets.elementAt(0);
            byte state = action;
            // When the action-3 animation is on its last frame, the state drops to 0 before
            // advancing. The index then wraps within the action-0 animation: with frameIndex 3 and
            // an action-0 length of 4, it becomes 0.
            if(action == 3 && frameIndex >= sheet.getAnimation(state, facing).frames.length - 1)
            {
                state = 0;
                action = 0;
            }
            frameIndex = (byte)((frameIndex + 1) % sheet.getAnimation(state, facing).frames.length);
        }
        switch(action)
        {
        case 0: // '\0'
            break;

        case 1: // '\001'
            // Action 1 is kept only while hp or mp is zero or below; otherwise it reverts to 0
            // here.
            if(hp <= 0 || mp <= 0)
                break;
            action = 0;
            break;

        case 3: // '\003'
            break;

        case 2: // '\002'
            stepToward(targetX, targetY);
            break;
        }
    }

    private void stepToward(short x, short y)
    {
        // Speed is forced to 4 on every step, replacing the 3 set in the constructor.
        speed = 4;
        boolean xReached = false;
        boolean yReached = false;
        int dx = Math.abs(idX - x);
        int dy = Math.abs(idY - y);
        // An axis within one step snaps onto the target. x snaps at a distance equal to speed, but
        // y only below it: at dy 4 the creature moves 4 and snaps on the following step.
        if(dx <= speed)
        {
            idX = x;
            xReached = true;
        }
        if(dy < speed)
        {
            idY = y;
            yReached = true;
        }
        if(xReached && yReached)
        {
            action = 0;
        } else
        {
            // Only one axis moves per step, and y moves only once x equals the target. direction
            // records the move: 3 for increasing x, 2 for decreasing x, 1 for decreasing y and 0
            // for increasing y.
            if(idX < x)
            {
                idX += speed;
                direction = 3;
            } else
            if(idX > x)
            {
                idX -= speed;
                direction = 2;
            } else
            if(idY > y)
            {
                idY -= speed;
                direction = 1;
            } else
            if(idY < y)
            {
                direction = 0;
                idY += speed;
            }
        }
        // Facing and side are first taken from the target offset. When sheets exist they are then
        // overridden from direction: side is 2 for direction 3 and 0 otherwise, and facing is set
        // for the vertical directions.
        facing = idY <= y ? (byte)0 : 1;
        side = idX - x <= 0 ? (byte)2 : 0;
        if(sheets.size() > 0)
        {
            side = 0;
            if(direction == 3)
                side = 2;
            else
            if(direction == 2)
                side = 0;
            else
            if(direction == 0)
            {
                facing = 0;
            } else
            {
                if(direction == 1)
                {
                    facing = 1;
                    return;
                }
            }
        }
    }
}
