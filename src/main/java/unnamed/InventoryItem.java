package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * An item in the bag. Its options (SkillEntry) and full text come with the server's item info.
 */
public final class InventoryItem {
    public boolean highlighted;
    public boolean infoRequested;
    public Vector options = new Vector();
    public short itemId;
    public short templateId;
    public byte type;
    public int loai;
    /** The class the item is for (the option names 43..57 follow it), -1 for none. */
    public int Phai = -1;
    /** Its upgrade level. */
    public int cap;
    public byte lockState;
    /** 1: the item can be ground (kim_upbot). */
    public byte isItemDrop;
    public String description;
    public short quantity;
    public short posX;
    public short posY;
    /** The item's icon (kim_upxu drops the eggs, icons 684-688). */
    public short iconId;

    public final void draw(Graphics g, int x, int y) {
        // The icon drawn is templateId, not iconId.
        IconRenderer.drawIcon(g, this.templateId, x, y);
        // The count is shown only for stacks larger than 1.
        if (this.quantity > 1) {
            Fonts.small.draw(g, String.valueOf(this.quantity), x + 8, y, 1);
        }
    }

    public final String getName() {
        ShopItemInfo info = GameData.getItemInfo(this.templateId);
        // It falls back to the server text when the template is unknown.
        return info != null ? info.name : this.description;
    }

    /** Name and count, for a tooltip. */
    public final String getSummary() {
        return getName() + " x" + this.quantity;
    }

    /** The server's text, then one line per option unless brief. */
    public final String getDescription(boolean brief) {
        StringBuffer text = new StringBuffer(getSummary()).append(": ").append(this.description);
        // When brief the loop never runs; otherwise each option adds ". ", its text and level, and
        // '%' if it is a percent.
        for (int i = 0; !brief && i < this.options.size(); i++) {
            SkillEntry option = (SkillEntry) this.options.elementAt(i);
            text.append(". ").append(option.getDescription(0)).append(option.getLevelText());
            if (option.isPercent()) {
                text.append('%');
            }
        }
        return text.toString();
    }
}
