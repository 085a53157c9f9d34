/*
 * Opens a form filled with EnergyTransfer's current amount, type, target and text. Saving writes
 * the fields back into EnergyTransfer, stores the item in Constants.item and shows the game canvas
 * again. execute must run before commandAction, because it creates the fields that commandAction
 * reads.
 */
package unnamed;

import game.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * The bag's "Chuyển NL": a form for what EnergyTransfer sends besides the item (amount, type,
 * target, text); "Lưu" sets them with the chosen item. A number left empty or
 * wrong is 0.
 */
final class EnergyTransferForm implements Action, CommandListener {
    private final InventoryItem item;
    Form form;
    TextField amount;
    TextField type;
    TextField target;
    TextField text;

    EnergyTransferForm(InventoryItem item) {
        this.item = item;
    }

    public final void execute() {
        this.form = new Form("Chuyển NL: " + this.item.getName());
        // The maximum sizes limit what can be typed: 4 digits for the amount, 9 for the type and 6
        // for the target. NUMERIC allows only an optional minus sign and digits.
        this.amount = new TextField("Số lượng", String.valueOf(EnergyTransfer.amount), 4, TextField.NUMERIC);
        this.type = new TextField("Loại", String.valueOf(EnergyTransfer.type), 9, TextField.NUMERIC);
        this.target = new TextField("Mã đích", String.valueOf(EnergyTransfer.target), 6, TextField.NUMERIC);
        this.text = new TextField("Nội dung", EnergyTransfer.text, 100, TextField.ANY);
        this.form.append(this.amount);
        this.form.append(this.type);
        this.form.append(this.target);
        this.form.append(this.text);
        this.form.addCommand(new Command("Lưu", Command.OK, 1));
        this.form.setCommandListener(this);
        Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
    }

    /**
     * Only the one "Lưu" command is added, so any command that arrives here saves.
     */
    public final void commandAction(Command c, Displayable d) {
        Constants.item = this.item;
        // At most 4 characters are typed, from -999 to 9999, so the cast to short keeps the value.
        EnergyTransfer.amount = (short) number(this.amount);
        EnergyTransfer.type = number(this.type);
        EnergyTransfer.target = number(this.target);
        EnergyTransfer.text = this.text.getString();
        Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
    }

    private static int number(TextField field) {
        try {
            // An empty field, or a lone minus sign, throws NumberFormatException and gives 0.
            return Integer.parseInt(field.getString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
