/*
 * A form panel with two input fields, one for a card serial and one for a card code. The
 * constructor places both fields at fixed positions. update lets up or down move focus between the
 * fields and points the shared keyboard at the focused field's text. serial and code read back
 * what was typed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardInputPanel extends Panel
{
    private final InputField leftTab;
    private final InputField rightTab;
    
    /**
     * The battle manager argument is not kept; both fields share x = 10 and sit 35 pixels apart.
     */
    CardInputPanel(final BattleManager bm, final InputField leftTab, final InputField rightTab)
    {
        this.leftTab = leftTab;
        this.rightTab = rightTab;
        leftTab.x = rightTab.x = 10;
        leftTab.y = 40;
        rightTab.y = 75;
    }

    final String serial()
    {
        return this.leftTab.getText();
    }

    final String code()
    {
        return this.rightTab.getText();
    }
    
    @Override
    public final void update()
    {
        // Up or down switches focus between the two fields
        if (GameState.isKeyPressed(2) || GameState.isKeyPressed(8))
        {
            // When neither field is focused, this check fails and the else branch focuses the left
            // field first.
            if (this.leftTab.focused)
            {
                this.leftTab.focused = false;
                this.rightTab.focused = true;
                Keyboard.getInstance().target = this.rightTab.text;
            }
            else
            {
                this.leftTab.focused = true;
                this.rightTab.focused = false;
                Keyboard.getInstance().target = this.leftTab.text;
            }
        }
        this.leftTab.update();
        this.rightTab.update();
    }
    
    @Override
    public final void keyPress(final int n)
    {
        // Both fields receive every key here, whichever one is focused.
        this.leftTab.keyPress(n);
        this.rightTab.keyPress(n);
    }
    
    @Override
    public final void paint(final Graphics graphics)
    {
        Fonts.normal.draw(graphics, "Seri", 10, 26, 0);
        Fonts.normal.draw(graphics, "Mã thẻ", 10, 61, 0);
        this.leftTab.paint(graphics);
        // The left field is painted before this clip is set, so only the code field is limited to
        // the 140 by 100 area at the origin.
        graphics.setClip(0, 0, 140, 100);
        this.rightTab.paint(graphics);
    }
}
