package unnamed;

import game.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class kim_menu_mapphim4 implements CommandListener
{

    public Form menuForm;
    public Command saveCommand;
    public Command cancelCommand;
	    public static String phimSao = kim_menu_mapphim1.getInstance().readString("phimsao")!= null  ? kim_menu_mapphim1.getInstance().readString("phimsao") : "modder";
        public static String[] phimKeys = split(phimSao, ",");
        public static ChoiceGroup phimChoice;
         public static ChoiceGroup choiceGroup;
        public static TextField phimField;
        public static int selectedPhim;
        public static String menuNameA, menuNameB, menuNameC, menuNameD, menuNameE;
    
    public kim_menu_mapphim4()
    {
        menuForm = new Form("--Menu Mod By Modder96--");
			phimChoice = new ChoiceGroup("Chọn Chức Năng Phím *", Choice.EXCLUSIVE);
            phimChoice.append("Tắt Auto", null);
            phimChoice.append("Auto PK", null);
			phimChoice.append("Cướp Tiêu", null);
			menuForm.append(phimChoice);
			phimField = new TextField("Nội dung", phimSao, 500, TextField.ANY);
			menuForm.append(phimField);
			
    
		
        saveCommand = new Command("Lưu", Command.OK, 1);
		menuForm.addCommand(saveCommand);
        menuForm.setCommandListener(this);
		
			if (selectedPhim == 1) { phimChoice.setSelectedIndex(0, true); }
			if (selectedPhim == 2) { phimChoice.setSelectedIndex(1, true); }
			if (selectedPhim == 3) { phimChoice.setSelectedIndex(2, true); }
    }

    public final void show()
    {
        phimField.setString(phimSao);
        Display.getDisplay(GameMidlet.instance).setCurrent(menuForm);
    }

    public void commandAction(Command c, Displayable d)
    {
	
        if(c == saveCommand)
        {
		phimSao = phimField.getString();
		kim_menu_mapphim1.getInstance().writeString("phimsao", phimSao);
        phimKeys = split(phimSao, ",");
		Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
		
            if(c == saveCommand)
            {
			
			
			if (phimChoice.isSelected(0)){ 
						}	
						
						if (phimChoice.isSelected(1)){
						}
						
						if (phimChoice.isSelected(2)){
						} 
						
                if(c == cancelCommand)
                {
                    Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
                }
            }
        }
	
    }

    public static String[] split(String original, String separator) {
        Vector nodes = new Vector();
        if(!original.endsWith(separator))
        {
            original = original + separator;
        }
        int index = original.indexOf(separator);
        for(int start = 0; index != -1; index = original.indexOf(separator, start))
        {
            nodes.addElement(original.substring(start, index));
            start = index + separator.length();
        }
        String result[] = new String[nodes.size()];
        nodes.copyInto(result);
        return result;
    }
    
}
