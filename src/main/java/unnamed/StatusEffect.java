/*
 * Timed effect on a character whose behaviour is chosen by its type code. The constructor prepares
 * per-type state: a recoloured snapshot of the owner for 3 and 4, a spark palette for 2, a
 * movement lock for 0, a floating icon for 1 and halved speed for 5. update applies the periodic
 * damage of type 1. Once duration whole seconds have passed, update also undoes the setup and
 * removes the effect from the owner's list. paint draws the per-type visual.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StatusEffect extends Effect
{
    private Character owner;
    private int startTime;
    public int duration;
    private int lastTick;
    private Image sprite;
    private int[] palette;
    private short savedSpeed;
    private FloatingIcon label;

    public StatusEffect(short type, int duration, Character owner)
    {
        this.owner = owner;
        this.type = type;
        this.duration = duration;
        // Times are kept as whole seconds since the epoch, cast to int.
        startTime = (int)(System.currentTimeMillis() / 1000L);
        switch(type)
        {
        default:
            break;

        case 3: // '\003'
        case 4: // '\004'
            int[] palette;
            if(type == 3)
                palette = (new int[] {
                    -1, -2950406, -4849665, -5778950, -7354371, -9718017, -9786901, -10969884, -11889954, -12811056
                });
            else
                palette = (new int[] {
                    -1381912, -3092533, -4408651, -5330011, -6185321, -6711666, -7961734, -8817301, -10330540, -11317177
                });
            sprite = Image.createImage(50, 105);
            Graphics g = sprite.getGraphics();
            // The image is filled with one colour first. The translation then paints the owner's
            // position at x 25, y 100, which is 5 pixels above the bottom edge.
            g.setColor(-65315);
            g.fillRect(0, 0, 50, 105);
            g.translate(-owner.idX + 25, -owner.idY + 105 - 5);
            owner.paint(g);
            sprite = GameData.convertImage(sprite);
            int buffer[] = new int[50 * 105];
            sprite.getRGB(buffer, 0, 50, 0, 0, 50, 105);
            int paletteStep = 1864135;
            // Each pixel other than 0xFFFFFF is replaced by the palette entry indexed by the
            // absolute value of the pixel divided by paletteStep; for example, -1 gives index 0.
            for(int i = 0; i < buffer.length; i++)
                if(buffer[i] != 0xFFFFFF)
                    buffer[i] = palette[MathUtil.abs(buffer[i] / paletteStep)];

            sprite = Image.createRGBImage(buffer, 50, 105, true);
            // marked is cleared right after the snapshot and again when the effect expires.
            owner.marked = false;
            break;

        case 2: // '\002'
            this.palette = (new int[] {
                7053112, 7517233, 16317187, 8386060, 16453379
            });
            break;

        case 0: // '\0'
            // Only the local player's movement is locked; on any other character the effect
            // removes itself at once.
            if(owner.actorId == GameState.gameScreen.player.actorId)
                GameState.gameScreen.moveEnabled = false;
            else
                owner.effects.removeElement(this);
            break;

        case 1: // '\001'
            // Starting lastTick one second back makes the first damage tick fire as soon as the
            // whole-second clock passes the start second.
            lastTick = (int)(System.currentTimeMillis() / 1000L) - 1;
            label = new FloatingIcon(owner.idX, owner.idY - 17, 22);
            break;

        case 5: // '\005'
            savedSpeed = owner.speed;
            // The old speed is saved so expiry restores it exactly; integer halving turns 3 into
            // 1.
            owner.speed /= 2;
            break;
        }
    }

    public final void update()
    {
        if(type == 1)
        {
            label.update();
            label.setPosition(owner.idX, owner.idY - 17);
            // A tick needs more than one second past lastTick, so damage lands every two whole
            // seconds: 1000 hp each time, clamped at zero.
            if(System.currentTimeMillis() / 1000L - lastTick > 1L)
            {
                lastTick = (int)(System.currentTimeMillis() / 1000L);
                owner.hp -= 1000;
                GameState.gameScreen.addFloatingText("-1000", 4, owner.idX, owner.idY - 40, 0, -1);
                if(owner.hp < 0)
                    owner.hp = 0;
            }
        }
        // The test is strictly greater, so a 5-second effect started at second 100 ends at second
        // 106.
        if(System.currentTimeMillis() / 1000L - startTime > duration)
        {
            switch(type)
            {
            default:
                break;

            case 3: // '\003'
            case 4: // '\004'
                owner.marked = false;
                break;

            case 0: // '\0'
                GameState.gameScreen.moveEnabled = true;
                break;

            case 5: // '\005'
                owner.speed = savedSpeed;
                break;
            }
            owner.effects.removeElement(this);
        }
    }

    public final void paint(Graphics g)
    {
        switch(type)
        {
        default:
            break;

        case 3: // '\003'
        case 4: // '\004'
            // Anchor 33 is BOTTOM plus HCENTER, so row 100 of the snapshot, where the owner was
            // painted, lands on the owner's position.
            g.drawImage(sprite, owner.idX, owner.idY + 5, 33);
            break;

        case 1: // '\001'
            label.paint(g);
            break;

        case 2: // '\002'
            for(int i = 0; i < 12; i++)
            {
                // Twelve sparks at 30-degree steps on radius 8; each product is shifted right by
                // 10, which divides by 1024 and rounds down.
                int x = (8 * MathUtil.cos(i * 30)) >> 10;
                int y = -(8 * MathUtil.sin(i * 30)) >> 10;
                g.setColor(palette[GameData.randomInt(5)]);
                g.fillRect(owner.idX + x, owner.idY - owner.height + 4 + y, 1, 5);
            }
            break;
        }
    }
}
