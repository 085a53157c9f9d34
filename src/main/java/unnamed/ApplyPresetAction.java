/*
 * Applies the preset selected in the owning popup: it shows a loading message, sends the chosen
 * entry's id to the server, copies that preset's head, body and legs onto the local player, then
 * closes the popup and clears the popup's outfit data.
 */
package unnamed;

final class ApplyPresetAction implements Action
{
    private PresetPopup owner;
    
    ApplyPresetAction(PresetPopup popup)
    {
        super();
        this.owner = popup;
    }
    
    public final void execute()
    {
        GameState.showLoading("Xin chờ..", true);
        // entries and outfits are both read at selectedIndex, so both arrays must reach that
        // index.
        ServerSender.getInstance().sendCharacterAction(this.owner.entries[this.owner.selectedIndex].id, 1);
        GameState.gameScreen.player.head = this.owner.outfits[this.owner.selectedIndex].head;
        GameState.gameScreen.player.body = this.owner.outfits[this.owner.selectedIndex].body;
        GameState.gameScreen.player.legs = this.owner.outfits[this.owner.selectedIndex].legs;
        ScreenManager.getInstance().closePopup();
        this.owner.outfits = null;
        PresetPopup.instance = null;
    }
}
