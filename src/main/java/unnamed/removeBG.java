/*
 * A map-removal toggle whose state lives in the static index and starts at ON; each execute cycles
 * the state and saves the config.
 */
package unnamed;

public class removeBG implements Action {

    public static int index = 1;
    public static String[] options = new String[]{"OFF", "ON"};

    public static String getStatusText()
    {
        return new StringBuffer("# Xóa map : ").append(options[index]).toString();
    }

    @Override
    public final void execute()
    {
        index ++;
        if(index >= options.length)
        {
            index = 0;
        }
        
        logConfigToFile.saveConfig();
    }
}
