/*
 * Moves one unit of a material back to the panel's inventory. It decrements the material and
 * removes it at zero. It then raises the count of the first inventory entry with the same code, or
 * adds a new entry with count 1. Finally it refreshes the panel with -1.
 */
package unnamed;

final class MoveEntryToStorageAction implements Action
{
    private PanelScreen owner;
    private final GemItem entry;

    MoveEntryToStorageAction(PanelScreen owner, GemItem entry)
    {
        super();
        this.owner = owner;
        this.entry = entry;
    }

    public final void execute()
    {
        entry.count--;
        if(entry.count <= 0)
        {
            owner.materials.removeElement(entry);
        }
        boolean found = false;
        int size = owner.inventory.size();
        for(int i = 0; i < size; ++i)
        {
            GemItem item;
            if(((item = (GemItem)owner.inventory.elementAt(i)).code) == this.entry.code)
            {
                item.count++;
                found = true;
                break;
            }
        }
        if(!found)
        {
            GemItem created;
            (created = new GemItem(this.entry.code)).count = 1;
            owner.inventory.addElement(created);
        }
        owner.refresh(-1);

    }
}
