/*
 * Pairs an option id with a value named level and formats both for display. Every method except
 * getId looks up the id's OptionInfo in ShopItemInfo.optionTable, using the id's decimal string as
 * the key. Each of these methods expects that entry to exist.
 */
package unnamed;

public final class SkillEntry
{
    private short id;
    private short level;
    
    public SkillEntry(short id, short level)
    {
        super();
        this.id = id;
        this.level = level;
    }
    
    public final byte getColor(boolean selected)
    {
        byte color;
        // Colour 1 becomes 2 when selected; any other colour is returned unchanged.
        if((color = ((OptionInfo)ShopItemInfo.optionTable.get(new StringBuffer(String.valueOf(id)).toString())).color) == 1 && selected)
        {
            color = 2;
        }
        return color;
    }
    
    public final String getDescription(int index)
    {
        String text = ((OptionInfo)ShopItemInfo.optionTable.get(new StringBuffer(String.valueOf(id)).toString())).name;
        // Ids 43 to 57 take their name from SkillManager.optionNames at row index and column id -
        // 43, so id 50 reads column 7.
        if(id >= 43 && id <= 57)
        {
            text = SkillManager.optionNames[index][id - 43];
        }
        return new StringBuffer(String.valueOf(text)).append(": ").toString();
    }
    
    public final boolean isPercent()
    {
        byte type;
        // Value types 1 and 2 both count as percentages.
        if((type = ((OptionInfo)ShopItemInfo.optionTable.get(new StringBuffer(String.valueOf(id)).toString())).valueType) == 1 || type == 2)
        {
            return true;
        }
        return false;
    }
    
    public final String getLevelText()
    {
        String text = new StringBuffer(String.valueOf(level)).toString();
        // Type 2 values are stored in tenths
        if(((OptionInfo)ShopItemInfo.optionTable.get(new StringBuffer(String.valueOf(id)).toString())).valueType == 2)
        {
            // Splits tenths off the value, so level 125 becomes "12.5" and level 7 becomes "0.7".
            text = new StringBuffer(String.valueOf(level / 10)).append(".").append(level % 10).toString();
        }
        return text;
    }
    public final short getId()
    {
        return this.id;
    }
}
