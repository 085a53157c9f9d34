/*
 * Sends a teleport request for a named place and floor. execute scans a fixed table of rows, each
 * holding a key, a floor, a map id and an x and y. For each row that matches both the key and the
 * floor, it sends that map id and position to the server. It then closes the popup and resets game
 * data.
 */
package unnamed;

public class teleport implements Action {
    /**
     * Matched against each row's key with equals, so the text must match exactly, case included.
     */
    public String keyMap;
    static String mapName;
    public int floor;
    
    public teleport(String key, int floor)
    {
        super();
        this.keyMap = key;
        this.floor = floor;
    }
    
    @Override
    public final void execute()
    {           
        // {mapKey, floor, mapId, x, y}
        final Object[][] regions = new Object[][]
        {               
            {"truonglang", 0, 0, 53, 10},
            {"taphoa", 0, 0, 51, 40},
            {"thoren", 0, 0, 31, 46},
            {"tuongquan", 0, 0, 6, 11},
            {"thietbi", 0, 0, 25, 10},
            {"anh7", 0, 0, 8, 46},
            {"phuong", 0, 0, 31, 33},
            {"duathu", 0, 4, 59, 74},
                        
            {"sau", 0, 341, 21, 29},
            {"ran", 0, 341, 114, 45},
            {"chuot", 0, 361, 49, 25},
            {"heo", 0, 6, 13, 34},
            {"bocap", 0, 441, 52, 86},
            {"hoa", 0, 461, 13, 62},
            {"vl", 0, 301, 26, 19},
            {"ttd", 0, 201, 40, 17},
            
            {"tg", 0, 19, 48, 53},
            {"tg", 1, 681, 48, 53},
            {"tg", 2, 682, 48, 53},
            {"tg", 3, 683, 48, 53},
            {"tg", 4, 684, 48, 53},
            
            {"ck", 0, 23, 40, 6},
            {"ck", 1, 761, 40, 6},
            {"ck", 2, 762, 40, 6},
            {"ck", 3, 763, 40, 6},
            {"ck", 4, 764, 40, 6},
            
            {"bk", 0, 21, 29, 5},
            {"bk", 1, 721, 29, 5},
            {"bk", 2, 722, 29, 5},
            {"bk", 3, 723, 29, 5},
            {"bk", 4, 724, 29, 5},
            
            {"ch", 0, 22, 4, 53},
            {"ch", 1, 741, 4, 53},
            {"ch", 2, 742, 4, 53},
            {"ch", 3, 743, 4, 53},
            {"ch", 4, 744, 4, 53},
            
            {"sl", 0, 20, 5, 51},
            {"sl", 1, 701, 5, 51},
            {"sl", 2, 702, 5, 51},
            {"sl", 3, 703, 5, 51},
            {"sl", 4, 704, 5, 51},
            
            {"dd", 0, 24, 33, 3},
            {"dd", 1, 781, 33, 3},
            {"dd", 2, 782, 33, 3},
            {"dd", 3, 783, 33, 3},
            {"dd", 4, 784, 33, 3},

            {"rg", 0, 26, 29, 53},
            {"rg", 1, 801, 29, 53},
            {"rg", 2, 802, 29, 53},
            {"rg", 3, 803, 29, 53},
            {"rg", 4, 804, 29, 53},

            {"crd", 0, 28, 36, 53},
            {"crd", 1, 821, 36, 53},
            {"crd", 2, 822, 36, 53},
            {"crd", 3, 823, 36, 53},
            {"crd", 4, 824, 36, 53},

            {"bg", 0, 118, 54, 20},
            
            {"pc", 0, 13, 36, 29},
            {"pc", 1, 561, 36, 29},
            {"pc", 2, 562, 36, 29},
            {"pc", 3, 563, 36, 29},
            {"pc", 4, 564, 36, 29},

            {"bh", 0, 18, 36, 55},
            {"bh", 1, 661, 36, 55},
            {"bh", 2, 662, 36, 55},
            {"bh", 3, 663, 36, 55},
            {"bh", 4, 664, 36, 55},

            {"lt", 0, 10, 70, 121},
            {"lt", 1, 501, 70, 121},
            {"lt", 2, 502, 70, 121},
            {"lt", 3, 503, 70, 121},
            {"lt", 4, 504, 70, 121},

            {"ht", 0, 113, 97, 4},
            {"ht", 1, 2561, 97, 4},
            {"ht", 2, 2562, 97, 4},
            {"ht", 3, 2563, 97, 4},
            {"ht", 4, 2564, 97, 4},
        };
        
        // The table is rebuilt on every call; if no row matches, nothing is sent and the popup
        // stays open.
        for (int i = 0; i < regions.length; i++) 
        {            
            // Floors are stored boxed, and the int cast unboxes them; a key such as "sau" matches
            // only floor 0, because the table has no other floor for it.
            if (regions[i][0].equals(this.keyMap) && (int) regions[i][1] == this.floor) 
            {
                // For example, key "ck" with floor 3 gives map 763 at 40, 6.
                int mapId = (int) regions[i][2];
                int x = (int) regions[i][3];
                int y = (int) regions[i][4];
                // The loop does not stop after a match, but no key and floor pair appears twice in
                // the table, so at most one request is sent.
                ServerSender.getInstance().sendTeleport(mapId, x, y);
                ScreenManager.getInstance().closePopup();
                GameData.reset();
            }
        }
    }
}
