/*
 * Moves one unit of an inventory gem into the panel's materials. It stops if the materials list is
 * full, or if checkMaterials reports the set already complete. Otherwise it decrements the
 * inventory stack, removes the stack at zero, and appends a new material with the same code. The
 * loops then raise the count of the first material with that code and drop materials whose count
 * is 0.
 */
package unnamed;

final class EntryAddAction implements Action
{
    private PanelScreen owner;
    private final GemItem entry;

    EntryAddAction(PanelScreen owner, GemItem entry)
    {
        super();
        this.owner = owner;
        this.entry = entry;
    }

    public final void execute()
    {
        // A full list ends the action without any message.
        if(owner.materials.size() < PanelScreen.MAX_MATERIALS)
        {
            // A non-negative result from checkMaterials(false) means the required materials are
            // already there, so nothing is taken.
            if(owner.checkMaterials(false) >= 0)
            {
                GameState.showMessage("Nguyên liệu đã đủ số lượng.");
                return;
            }
            entry.count--;
            if(entry.count <= 0)
            {
                owner.inventory.removeElement(entry);
            }
            GemItem added;
            (added = new GemItem(entry.itemId)).code = entry.code;
            owner.materials.addElement(added);
        }
        else
        {
            return;
        }

        boolean found = false;
        // size is read after the new material was appended, so the search below also sees that
        // material.
        int size = owner.materials.size();

        int i;
        GemItem item;
        for(i = 0; i < size; ++i)
        {
            if(((item = (GemItem)owner.materials.elementAt(i)).code) == this.entry.code)
            {
                item.count++;
                found = true;
                break;
            }
        }

        for(i = 0; i < size; ++i)
        {
            if(((item = (GemItem)owner.materials.elementAt(i)).count) == 0)
            {
                owner.materials.removeElement(item);
            }
        }

        if(!found)
        {
            GemItem created = new GemItem(this.entry.code);
            GemItem.copy(this.entry, created);
            created.count = 1;
            owner.materials.addElement(created);
        }

    }
}
