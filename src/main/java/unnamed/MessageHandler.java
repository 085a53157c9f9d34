/*
 * Decodes each incoming server packet by its command byte and writes the result into shared static
 * game state: the connection key, the player sprite, the actor list, the bag, item and option
 * templates, shop rows, dialogs and popups. onMessage reads the payload through the packet's
 * DataInputStream and passes longer layouts to private read helpers, which must consume fields in
 * exactly the order the server writes them. An exception while reading is printed and swallowed,
 * and GameState.refresh() runs after each message either way. A failed connection shows a message;
 * a lost one first resets the game.
 */
package unnamed;

import java.io.DataInputStream;

/**
 * Reads what the server sends into the game state.
 */
public final class MessageHandler implements ConnectionListener {
    /**
     * Command bytes that onMessage's switch matches against message.command; a command not listed
     * here passes through the switch untouched.
     */
    static final byte KEY = -27;
    static final byte SERVER_TEXT = -26;
    static final byte CHAR_LIST = 2;
    static final byte PRESETS = 3;
    static final byte ENTER_MAP = 4;
    static final byte ACTOR_MOVE = 5;
    /** Requests to the player; each arrives on the command that its answer goes out on. */
    static final byte PLAYER_REQUEST = -32;
    static final byte PARTY_INVITE = 43;
    static final byte GUILD = 44;
    static final byte TRADE = 66;
    static final byte STAT_POINT = 101;
    static final byte ACTOR_HIT = 6;
    static final byte ACTOR_DIE = 7;
    static final byte ITEM_TEMPLATES = 50;
    static final byte BAG = 51;
    static final byte ITEM_INFO = 52;
    static final byte SHOP = 53;
    static final byte SPIN = 54;
    static final byte CRAFT_RESULT = 55;
    static final byte BOUGHT = 56;
    static final byte SPIN_RESULT = 57;
    static final byte NPC_TALK = 23;
    static final byte NPC_MENU = -30;
    static final byte TASK = 46;
    /** The player's hp, maxHp, mp, maxMp. */
    static final byte PLAYER_STATS = 21;

    /**
     * Because the try wraps the whole switch, a short or malformed payload stops at the failing
     * read and leaves any fields already assigned for that message in place.
     */
    public final void onMessage(Packet message) {
        try {
            DataInputStream in = message.getReader();
            switch (message.command) {
                case KEY:
                    ServerConnection conn = ServerConnection.getInstance();
                    // The whole payload is taken as the key bytes, not a field decoded from the
                    // reader.
                    conn.key = message.getData();
                    conn.encrypted = true;
                    break;
                case SERVER_TEXT:
                    String text = in.readUTF();
                    GameState.showMessage(text);
                    SellMessageChecker.check(text);
                    // Only inside a game session does the message dialog get an OK that closes it
                    // through that session; elsewhere it keeps the buttons showMessage gave it.
                    if (GameState.currentScreen instanceof GameSession) {
                        GameState.activeDialog.chooseButton = new Button("OK", new CloseDialogAction((GameSession) GameState.currentScreen));
                    }
                    break;
                case CHAR_LIST:
                    readCharacters(in);
                    break;
                case PRESETS:
                    readPresets(in);
                    break;
                case ENTER_MAP:
                    readMap(in);
                    break;
                case ACTOR_MOVE:
                    // Payload: actor id, x, y as shorts; x and y are read even when the id matches
                    // no actor.
                    Character actor = GameState.gameScreen.findActor(in.readShort());
                    short x = in.readShort();
                    short y = in.readShort();
                    // Mobs walk to the point through moveTo; any other found actor jumps there by
                    // setting idX/idY directly.
                    if (actor instanceof MobSprite) {
                        ((MobSprite) actor).moveTo(x, y);
                    } else if (actor != null) {
                        actor.idX = x;
                        actor.idY = y;
                    }
                    // Separate from the check above, so a BaseSprite gets the point as its
                    // destination as well.
                    if (actor instanceof BaseSprite) {
                        ((BaseSprite) actor).destX = x;
                        ((BaseSprite) actor).destY = y;
                    }
                    break;
                case ACTOR_HIT:
                    readHit(in);
                    break;
                case ACTOR_DIE:
                    // hp is zeroed as well as the actor leaving the list, so a reference held
                    // elsewhere reads as dead.
                    Character dead = GameState.gameScreen.findActor(in.readShort());
                    if (dead != null) {
                        dead.hp = 0;
                        GameState.gameScreen.actors.removeElement(dead);
                    }
                    // Outside the null check: for an unknown id dead is null, and a null target is
                    // simply set to null again.
                    if (GameState.gameScreen.target == dead) {
                        GameState.gameScreen.target = null;
                    }
                    break;
                case TRADE:
                    // 0: another player asks to trade; else the trade is over.
                    if (in.readByte() == 0) {
                        new TradeRequestTask(GameState.gameScreen).execute();
                    } else {
                        PlayerState.getInstance().leftButton = null;
                        PlayerState.getInstance().rightButton = null;
                    }
                    break;
                case PARTY_INVITE:
                    readPartyInvite(message, in);
                    break;
                case GUILD:
                    // Payload: guild id int, then a boolean kept in the shared
                    // CombatUnit.guildDisbanded flag.
                    GameState.gameScreen.player.guildId = in.readInt();
                    CombatUnit.guildDisbanded = in.readBoolean();
                    break;
                case PLAYER_REQUEST:
                    readPlayerRequest(in);
                    break;
                case STAT_POINT:
                    readStatPoint(in);
                    break;
                case ITEM_TEMPLATES:
                    readTemplates(in);
                    break;
                case BAG:
                    readBag(in);
                    break;
                case ITEM_INFO:
                    readItemInfo(in);
                    break;
                case SHOP:
                    readShop(in);
                    break;
                case SPIN:
                    // The list is rebuilt from scratch: a count byte, then per entry three bytes
                    // (type, item type, index) and a name.
                    SpinScreen.items.removeAllElements();
                    for (int n = in.readByte(); n > 0; n--) {
                        SpinItem item = new SpinItem();
                        item.type = in.readByte();
                        item.itemType = in.readByte();
                        item.itemIndex = in.readByte();
                        item.name = in.readUTF();
                        // With auto mode on, later type-1 entries overwrite earlier ones, so the
                        // selection ends on the last; types 0, 1, 1 leave selectedIndex at 2.
                        if (item.type == 1 && ScreenManager.getInstance().enabled) {
                            SpinScreen.selectedIndex = SpinScreen.items.size(); // Auto Quay Số spins the ticket
                        }
                        SpinScreen.items.addElement(item);
                    }
                    // Without a type-1 entry selectedIndex keeps its old value, so it is checked
                    // against the new size and type; an old index 3 with a two-entry list counts
                    // as nothing to spin.
                    if (ScreenManager.getInstance().enabled && (SpinScreen.selectedIndex >= SpinScreen.items.size()
                            || ((SpinItem) SpinScreen.items.elementAt(SpinScreen.selectedIndex)).type != 1)) {
                        quayso.index = 0; // no ticket left: Auto Quay Số switches itself off, leaving no press behind
                        GameState.keyDown[5] = GameState.keyHit[5] = false;
                    }
                    // Opens in either case, after the list is complete.
                    ScreenManager.getInstance().openPopup(new SpinScreen());
                    break;
                case SPIN_RESULT:
                    // Payload: one UTF result text.
                    ScreenManager.getInstance().active = false;
                    GameState.showMessage(in.readUTF());
                    // OK leaves whichever spin screen SpinScreen.shown holds; it is set in auto
                    // mode too, though input is cleared right after.
                    GameState.activeDialog.chooseButton = new Button("OK", new ExitSpinAction(SpinScreen.shown));
                    if (ScreenManager.getInstance().enabled) {
                        // Auto Quay Số: no OK to wait for; the fresh list opens the spin again
                        GameState.clearInput();
                        ServerSender.getInstance().sendCmd62Four(3);
                    }
                    break;
                case CRAFT_RESULT:
                    String result = in.readUTF();
                    // With the gem-craft popup open, the text waits there for confirmation instead
                    // of going to a message dialog.
                    if (GameState.currentScreen instanceof GemCraftPopup) {
                        GemCraftPopup craft = (GemCraftPopup) GameState.currentScreen;
                        craft.pendingText = result;
                        craft.awaitingConfirm = true;
                    } else {
                        GameState.showMessage(result);
                    }
                    break;
                case BOUGHT:
                    // Payload: item id, template id, quantity; the name comes from the local
                    // template table, so ITEM_TEMPLATES must have delivered this template first or
                    // the lookup fails and onMessage catches it.
                    InventoryItem entry = new InventoryItem();
                    entry.itemId = in.readShort();
                    entry.templateId = in.readShort();
                    entry.quantity = in.readShort();
                    entry.description = GameData.getItemInfo(entry.templateId).name;
                    new BuyItemAction(ShopOwner.instance, GameData.getItemInfo(entry.templateId), entry).execute();
                    break;
                case NPC_TALK:
                    // The NPC's words; the message ends with the step and the NPC's id, which
                    // "Tiếp" sends back in turn.
                    Dialog talk = new Dialog(in.readUTF(), false);
                    // getData() is the complete incoming payload, the NPC text included, not only
                    // its tail.
                    talk.chooseButton = new Button("Tiếp", new SendPacketTask(GameState.gameScreen, NPC_TALK, message.getData()));
                    talk.closeButton = new Button("Đóng", talk);
                    GameState.activeDialog = talk;
                    break;
                case NPC_MENU:
                    readNpcMenu(in);
                    break;
                case TASK:
                    // Payload: one UTF prompt; confirming runs TriggerTaskAction.
                    GameState.showConfirm(in.readUTF(), new TriggerTaskAction(GameState.gameScreen));
                    break;
                // Four ints in the same order the map message uses for the player.
                case PLAYER_STATS:
                    BaseSprite player = GameState.gameScreen.player;
                    player.hp = in.readInt();
                    player.maxHp = in.readInt();
                    player.mp = in.readInt();
                    player.maxMp = in.readInt();
                    break;
            }
        } catch (Exception e) {
            // Only printed: the rest of this packet is dropped and the next message is handled
            // normally.
            e.printStackTrace();
        }
        // Runs whether the message decoded fully, partly or not at all.
        GameState.refresh();
    }

    /** A skill's hit: the caster plays it at the target, whose hp is what the server says is left. */
    private static void readHit(DataInputStream in) throws java.io.IOException {
        BattleManager screen = GameState.gameScreen;
        Character caster = screen.findActor(in.readShort());
        Character target = screen.findActor(in.readShort());
        byte skill = in.readByte();
        int damage = in.readInt();
        byte hitType = in.readByte();
        int hp = in.readInt();
        byte status = in.readByte();
        byte seconds = in.readByte();
        // All eight fields (caster, target, skill, damage, hit type, hp, status, seconds) are read
        // before this check, so an unknown target still consumes its full payload.
        if (target == null) {
            return;
        }
        // A caster of neither kind, or one not found, plays nothing, but the status and hp below
        // still apply.
        if (caster instanceof BaseSprite) {
            screen.skillController.playHit((BaseSprite) caster, target, skill, damage, hitType);
        } else if (caster instanceof CombatUnit) {
            screen.skillController.playAction((CombatUnit) caster, target, skill, damage, hitType);
        }
        // A negative status byte means none; otherwise an effect built from the status and seconds
        // bytes is added to the target.
        if (status >= 0) {
            target.effects.addElement(new StatusEffect(status, seconds, target));
        }
        // last, so that whoever sees the hp drop finds the hit's damage in place
        target.hp = hp;
    }

    /** An item as the map and the bag messages begin it. */
    private static InventoryItem readItem(DataInputStream in) throws java.io.IOException {
        // The shared prefix of the map and bag layouts; quantity and any later fields are left for
        // the caller to read.
        InventoryItem item = new InventoryItem();
        item.itemId = in.readShort();
        item.templateId = in.readShort();
        item.type = in.readByte();
        item.loai = in.readByte();
        item.lockState = in.readByte();
        item.isItemDrop = in.readByte();
        item.description = in.readUTF();
        return item;
    }

    private static void readCharacters(DataInputStream in) throws java.io.IOException {
        // The count is a signed byte, so a value above 127 arrives negative and the array
        // allocation throws, which onMessage catches.
        CharacterInfo[] characters = new CharacterInfo[in.readByte()];
        for (int i = 0; i < characters.length; i++) {
            characters[i] = new CharacterInfo();
            characters[i].characterId = in.readInt();
            characters[i].name = in.readUTF();
            characters[i].level = in.readShort();
        }
        GameState.clearInput();
        GameState.currentScreen = new CharacterListScreen(characters);
    }

    private static void readPresets(DataInputStream in) throws java.io.IOException {
        Preset[] presets = new Preset[in.readByte()];
        for (int i = 0; i < presets.length; i++) {
            presets[i] = new Preset();
            presets[i].id = in.readInt();
            presets[i].name = in.readUTF();
            presets[i].head = in.readShort();
            presets[i].body = in.readShort();
            presets[i].legs = in.readShort();
        }
        GameState.clearInput();
        // Kept in PresetPopup.instance as well as opened.
        PresetPopup.instance = new PresetPopup(presets);
        ScreenManager.getInstance().openPopup(PresetPopup.instance);
    }

    private static void readMap(DataInputStream in) throws java.io.IOException {
        BattleManager screen = GameState.gameScreen;
        // The current map screen is closed before any field is read, so this happens even if
        // decoding later fails.
        screen.close();
        GameStatus.mapId = in.readShort();
        MapData.name = in.readUTF();
        MapData.width = in.readByte();
        MapData.height = in.readByte();
        // Tiles come as width times height bytes in one block; a 20 by 15 map reads 300 bytes.
        byte[] tiles = new byte[MapData.width * MapData.height];
        in.readFully(tiles);
        MapData.tiles = tiles;
        BaseSprite player = screen.player;
        player.actorId = in.readShort();
        player.name = in.readUTF();
        player.idX = in.readShort();
        player.idY = in.readShort();
        player.hp = in.readInt();
        player.maxHp = in.readInt();
        player.mp = in.readInt();
        player.maxMp = in.readInt();
        player.head = in.readShort();
        player.body = in.readShort();
        player.legs = in.readShort();
        player.classId = in.readByte();
        player.gender = in.readByte();
        player.level = in.readShort();
        // The destination starts at the spawn point, so the player begins with no pending move.
        player.destX = player.idX;
        player.destY = player.idY;
        // The mob sprite data is loaded from the bundled resource once, on the first map that
        // finds the cache empty.
        if (MobSprite.cache.isEmpty()) {
            MobSprite.loadCache(0, GameData.readResource("/mob/0.dat"));
        }
        for (int n = in.readByte(); n > 0; n--) {
            short id = in.readShort();
            byte type = in.readByte();
            // Type 1 makes a MobSprite set to sprite 0; any other type makes a plain Character.
            Character actor = type == 1 ? new MobSprite() : new Character();
            actor.actorId = id;
            actor.type = type;
            actor.name = in.readUTF();
            actor.idX = in.readShort();
            actor.idY = in.readShort();
            actor.hp = in.readInt();
            actor.maxHp = in.readInt();
            if (actor instanceof MobSprite) {
                ((MobSprite) actor).setSpriteId(0);
            }
            screen.actors.addElement(actor);
        }
        // The bag is replaced by the items in this message, each in readItem's short form without
        // quantity.
        Inventory.items.removeAllElements();
        for (int n = in.readByte(); n > 0; n--) {
            Inventory.items.addElement(readItem(in));
        }
        // Loading ends and the screen switches only after every field is read; a failure earlier
        // leaves the loading flag and the current screen as they were.
        MapData.loading = false;
        GameStatus.setStatus(2, MapData.name);
        GameState.clearInput();
        GameState.currentScreen = screen;
    }

    /** The party (id, name, type, leader); GroupJoinTask reads the rest of the message. */
    private static void readPartyInvite(Packet message, DataInputStream in) throws java.io.IOException {
        short groupId = in.readShort();
        String groupName = in.readUTF();
        byte groupType = in.readByte();
        short leaderId = in.readShort();
        BattleManager screen = GameState.gameScreen;
        // One reply packet is shared by both choices; GroupJoinTask also gets the whole invite
        // packet.
        Packet reply = new Packet(PARTY_INVITE);
        GameState.showConfirm("Tham gia nhóm " + groupName + "?",
                new GroupJoinTask(screen, reply, groupId, groupName, groupType, message, leaderId),
                new GroupLeaveTask(screen, reply, groupId));
    }

    /** Another player's question (actor id, text), answered by reply -1 or by closing it. */
    private static void readPlayerRequest(DataInputStream in) throws java.io.IOException {
        BattleManager screen = GameState.gameScreen;
        short id = in.readShort();
        // An id with no actor on the map still gets a new Character carrying that id, so both
        // answer actions have an actor to refer to.
        screen.selectedActor = screen.findActor(id);
        if (screen.selectedActor == null) {
            screen.selectedActor = new Character();
            screen.selectedActor.actorId = id;
        }
        GameState.showConfirm(in.readUTF(), new ConfirmRemoveAction(screen), new ClearPopupAction(screen));
    }

    /** A stat (id, text) the player can add a point to or take one from: a row of the open stat page, else a dialog. */
    private static void readStatPoint(DataInputStream in) throws java.io.IOException {
        short statId = in.readShort();
        Dialog dialog = new Dialog(in.readUTF(), false);
        // +1 and -1 take the choose and close slots; closing the dialog sits on the centre slot.
        dialog.chooseButton = new Button("+1", new StatIncreaseTask(GameState.gameScreen, statId));
        dialog.centerButton = new Button("Đóng", dialog);
        dialog.closeButton = new Button("-1", new StatDecreaseTask(GameState.gameScreen, statId));
        UIManager page = UIManager.getInstance();
        // Only while the stat page (page 0) is the current screen does the dialog become one of
        // its rows; otherwise it shows on its own.
        if (GameState.currentScreen == page && page.openPage == 0) {
            page.putStat(statId, dialog);
        } else {
            GameState.activeDialog = dialog;
        }
    }

    private static void readTemplates(DataInputStream in) throws java.io.IOException {
        // Three sections in order: item templates keyed by Integer id, option templates keyed by
        // the id as a decimal string, then rows of option names.
        for (int n = in.readByte(); n > 0; n--) {
            ShopItemInfo info = new ShopItemInfo();
            info.id = in.readShort();
            info.name = in.readUTF();
            info.price = in.readShort();
            info.category = in.readByte();
            info.defaultOption = in.readByte();
            GameData.itemInfos.put(new Integer(info.id), info);
        }
        for (int n = in.readByte(); n > 0; n--) {
            // Option ids are stored as strings, id 12 under "12", so lookups must use the same
            // form.
            String id = String.valueOf(in.readShort());
            OptionInfo option = new OptionInfo();
            option.name = in.readUTF();
            option.color = in.readByte();
            option.valueType = in.readByte();
            ShopItemInfo.optionTable.put(id, option);
        }
        // Each row holds exactly 15 names; 2 rows read 30 strings.
        String[][] names = new String[in.readByte()][15];
        for (int c = 0; c < names.length; c++) {
            for (int i = 0; i < 15; i++) {
                names[c][i] = in.readUTF();
            }
        }
        SkillManager.optionNames = names;
    }

    /** The bag anew, its gem items also as GemsBox.gems; items already known keep the info the server sent for them. */
    private static void readBag(DataInputStream in) throws java.io.IOException {
        BaseSprite player = GameState.gameScreen.player;
        // Payload: money int, coins int, gold long, then the item count byte.
        player.money = in.readInt();
        player.coins = in.readInt();
        player.gold = in.readLong();
        // The old list is kept only to copy already fetched info onto items with the same itemId.
        java.util.Vector old = Inventory.items;
        Inventory.items = new java.util.Vector();
        GemsBox.gems.removeAllElements();
        // Counts restart at zero with the same length; an item's templateId indexes it directly.
        player.itemCounts = new int[player.itemCounts.length];
        for (int n = in.readByte(); n > 0; n--) {
            InventoryItem item = readItem(in);
            item.quantity = in.readShort();
            item.Phai = in.readByte();
            item.cap = in.readByte();
            item.iconId = in.readShort();
            // The whole old list is scanned, so if an itemId appeared twice the last match wins.
            for (int i = 0; i < old.size(); i++) {
                InventoryItem known = (InventoryItem) old.elementAt(i);
                if (known.itemId == item.itemId && known.infoRequested) {
                    item.infoRequested = true;
                    item.description = known.description;
                    item.options = known.options;
                }
            }
            Inventory.items.addElement(item);
            // Quantities add up per template: stacks of 5 and 3 of template 7 give itemCounts[7] =
            // 8.
            player.itemCounts[item.templateId] += item.quantity;
            ShopItemInfo info = GameData.getItemInfo(item.templateId);
            // Gem detection needs the template table; an item whose template is unknown is not
            // added as a gem.
            if (info != null && info.category == ShopItemInfo.GEM) {
                GemItem gem = new GemItem(item.templateId);
                gem.itemId = item.itemId;
                gem.count = item.quantity;
                gem.gemType = item.templateId;
                GemsBox.gems.addElement(gem);
            }
        }
        // Refreshes whichever bag view is showing; a shop grid also stops being busy.
        SettingsMenu screen = GameState.currentScreen;
        if (screen instanceof PanelScreen) {
            ((PanelScreen) screen).refresh(-1);
        } else if (screen instanceof ShopGrid) {
            ((ShopGrid) screen).busy = false;
            ((ShopGrid) screen).refresh();
        } else if (screen instanceof NumberInputScreen) {
            ((NumberInputScreen) screen).reload();
        }
        // Checked apart from the branches above, so both the top screen and the panel beneath it
        // refresh.
        if (screen != null && screen.openedOver instanceof PanelScreen) {
            ((PanelScreen) screen.openedOver).refresh(-1); // the bag under a panel, such as the use-many menu
        }
    }

    private static void readItemInfo(DataInputStream in) throws java.io.IOException {
        // Payload: item id, description, then a count byte and option pairs of two shorts each.
        short itemId = in.readShort();
        String text = in.readUTF();
        java.util.Vector options = new java.util.Vector();
        for (int n = in.readByte(); n > 0; n--) {
            options.addElement(new SkillEntry(in.readShort(), in.readShort()));
        }
        // Each bag item with this id takes the same options Vector; readBag later carries it over
        // to the rebuilt list.
        for (int i = 0; i < Inventory.items.size(); i++) {
            InventoryItem item = (InventoryItem) Inventory.items.elementAt(i);
            if (item.itemId == itemId) {
                item.infoRequested = true;
                item.description = text;
                item.options = options;
            }
        }
    }

    private static void readShop(DataInputStream in) throws java.io.IOException {
        BattleManager screen = GameState.gameScreen;
        // The shop list and both text arrays are rebuilt side by side, so index i of each
        // describes the same template.
        screen.shopItems.removeAllElements();
        int count = in.readByte();
        screen.itemNames = new TextLine[count];
        screen.itemDetails = new TextLine[count];
        for (int i = 0; i < count; i++) {
            InventoryItem item = new InventoryItem();
            item.templateId = in.readShort();
            // Each row stands for one unit; the detail line is the template price plus " xu", e.g.
            // "150 xu".
            item.quantity = 1;
            ShopItemInfo info = GameData.getItemInfo(item.templateId);
            item.description = info.name;
            screen.shopItems.addElement(item);
            screen.itemNames[i] = new TextLine(info.name);
            screen.itemDetails[i] = new TextLine(info.price + " xu");
        }
        // An open shop grid is refreshed in place rather than opening a second one over it.
        if (GameState.currentScreen instanceof ShopGrid) {
            ((ShopGrid) GameState.currentScreen).refresh();
        } else {
            ScreenManager.getInstance().openPopup(new ShopGrid());
        }
    }

    /** An NPC's menu (NPC id, rows); the chosen row goes back with the NPC's id. */
    private static void readNpcMenu(DataInputStream in) throws java.io.IOException {
        short npcId = in.readShort();
        java.util.Vector rows = new java.util.Vector();
        // Each row's action carries the NPC id and the row's position; the third row sends 2.
        for (int count = in.readByte(), row = 0; row < count; row++) {
            rows.addElement(new Button(in.readUTF(), new DispatchChoiceAction(GameState.gameScreen, npcId, (byte) row)));
        }
        GameState.clearInput();
        GameState.menu.setItems(rows, 2);
    }

    public final void onConnectionFail() {
        GameState.showMessage("Không thể kết nối");
    }

    public final void onDisconnected() {
        // The reset runs first, then the message; its OK button is set afterwards because
        // showMessage supplies the dialog.
        GameState.resetGame();
        GameState.showMessage("Mất kết nối");
        GameState.activeDialog.chooseButton = new Button("OK", new CloseAndDisconnectAction(GameState.gameScreen));
    }
}
