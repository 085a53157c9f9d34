package unnamed;

/**
 * The client's settings, kept in the record store "config" as kim_menu_mapphim1 keeps records.
 */
public final class logConfigToFile {
    public static void saveConfig() {
        // Stored as decimal text.
        kim_menu_mapphim1.getInstance().writeString("config", String.valueOf(removeBG.index));
    }

    public static void loadConfig() {
        String config = kim_menu_mapphim1.getInstance().readString("config");
        // With no record yet the current index stays.
        if (config != null) {
            removeBG.index = Integer.parseInt(config);
        }
    }
}
