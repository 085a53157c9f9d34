package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The game screen: the map, the player and the actors around it. The keys 2/4/6/8 walk one
 * tile; the server confirms each step. The left soft key opens the game menu. 1, 3, 5 (and fire),
 * 7 and 9 use the slots of the skill bar (ItemBox.slots: skills 1, 2, 0, 3 and 6 unless others
 * are assigned), 0 and * cast skills 7 and 8, at the target, picking the nearest monster when
 * there is none. The server reports each hit and each death. # opens the menu of the actor
 * beside the player. Panels open over it.
 */
public final class BattleManager extends SettingsMenu implements Action {
    public static boolean loggingIn;
    /** The set of ItemBox.slots that the keys use. */
    public static int currentSet;
    public static Random random = new Random();
    /** The view's shift, and the one the full-screen toggle restores. */
    public static int viewOffset;
    public static int savedViewOffset;

    /** Flying ProjectileSprites. */
    public static Vector projectiles = new Vector();
    /** Height of the last TextBubble's text. */
    public static int textBlockHeight;
    /** The skill each number key casts (key 5 attacks with skill 0, -1 none); keys 1-9 use their slot. */
    static final byte[] KEY_SKILLS = {7, 1, -1, 2, -1, 0, -1, 3, -1, 6, 8};
    /** How far a key press looks for a monster to target. */
    private static final int RANGE = 96;

    public BaseSprite player = new AttackSprite();
    public Vector actors = new Vector();
    public Character target;
    /** The actor whose menu or request is open. */
    public Character selectedActor;
    public SettingsMenu previousScreen;
    public static boolean actionPending;
    public static boolean dialogPending;
    /** Auto-fight state; the travel helpers clear both when they send the player home. */
    public static boolean attacking;
    public static boolean chasing;
    public PendingRequests requests = new PendingRequests();
    /** ChatInfo lines, the newest last. */
    public Vector chats = new Vector();
    private final Button menuButton;
    /** # opens the menu of the actor beside the player. */
    private final ActorMenu actorMenu;
    private final Button logoutButton;
    public SkillController skillController = new SkillController();
    /** Landed ProjectileSprites. */
    public Vector groundObjects = new Vector();
    public int screenShake;
    public boolean moveEnabled = true;
    /** The game's page screen over this one. */
    public UIManager panel = UIManager.getInstance();
    private Vector bubbles = new Vector();
    /** The shop's goods (InventoryItem) and their name and detail lines, by position. */
    public Vector shopItems = new Vector();
    public TextLine[] itemNames = new TextLine[0];
    public TextLine[] itemDetails = new TextLine[0];
    /** Where the player stands on screen: item use menus open there. */
    public int anchorX;
    public int anchorY;
    public static ItemUseMenu currentView;
    public static ItemUseMenu firstView = new ItemUseMenu(0);
    public static ItemUseMenu secondView = new ItemUseMenu(1);
    public static ItemUseMenu thirdView = new ItemUseMenu(2);

    public BattleManager() {
        // The screen's own soft keys are also kept in menuButton and logoutButton, so update() can
        // put them back after a trade ends.
        this.chooseButton = new Button("Menu", this);
        this.closeButton = new Button("Đăng Xuất", new LogoutAction(GameState.app));
        this.actorMenu = new ActorMenu(this);
        this.menuButton = this.chooseButton;
        this.logoutButton = this.closeButton;
    }

    public final void chat(ChatInfo line) {
        this.chats.addElement(line);
    }

    /** Closes the menu list and the panels open over the game screen. */
    public final void closePopup() {
        GameState.menu.visible = false;
        ScreenManager.getInstance().parent = null;
        GameState.currentScreen = this;
    }

    /** Sends message cmdId with the two bytes. */
    public final void sendCommand(int cmdId, byte a, byte b) {
        Packet msg = new Packet((byte) cmdId);
        try {
            msg.getStream().writeByte(a);
            msg.getStream().writeByte(b);
        } catch (Exception e) {
        }
        ServerConnection.getInstance().send(msg);
        // The packet is closed only once it has been sent.
        msg.close();
    }

    /** Sends message cmdId with no payload. */
    public final void sendCommand(byte cmdId) {
        ServerConnection.getInstance().send(new Packet(cmdId));
    }

    /** The game menu. */
    public final void execute() {
        Vector list = new Vector();
        list.addElement(new Button("Menu Mod", new MenuPremium()));
        list.addElement(new Button("Bang hội", new GuildMenu()));
        list.addElement(new Button("Hành trang", new OpenPanelAction(new PanelScreen())));
        list.addElement(new Button("Vòng quay", new SpinRequestAction()));
        list.addElement(new Button("Cộng thuộc tính", new AddStatAction(this)));
        list.addElement(new Button("Luyện đồ tự động", new AutoForgeAction(this)));
        list.addElement(new Button("Nạp lượng", new TabSelectAction(this, "Nạp lượng")));
        list.addElement(new Button("Nạp xu", new SecondTabSelectAction(this, "Nạp xu")));
        list.addElement(new Button("Toàn màn hình", new ToggleScreenCallback(this)));
        list.addElement(new Button("Toàn màn hình, về đầu", new ToggleScreenResetCallback(this)));
        list.addElement(new Button("Dùng vật phẩm", new UseItemCallback(this)));
        GameState.menu.setItems(list, 3);
    }

    /** Opens the top-up page of the tab: 0 lượng, 1 xu. */
    public static void openTab(BattleManager owner, int tab, String label, String title) {
        ScreenManager.getInstance().openPopup(new GameSession(owner, tab, label, title));
    }

    public final Character findActor(int id) {
        // The player is checked first, so an actor sharing its id is never returned.
        if (this.player.actorId == id) {
            return this.player;
        }
        for (int i = 0; i < this.actors.size(); i++) {
            Character actor = (Character) this.actors.elementAt(i);
            if (actor.actorId == id) {
                return actor;
            }
        }
        return null;
    }

    /** Leaves the map. */
    public final void close() {
        this.actors.removeAllElements();
        this.target = null;
        this.player.target = null;
        // an attack that was running has no target left
        this.player.state = 0;
        EffectManager.clear();
        projectiles.removeAllElements();
        this.groundObjects.removeAllElements();
        this.bubbles.removeAllElements();
        MapData.loading = true;
    }

    public final void update() {
        // Left wins over right and up over down; a diagonal press asks for both at once. 16 pixels
        // is one tile, as in paint.
        int dx = GameState.isKeyPressed(4) ? -16 : GameState.isKeyPressed(6) ? 16 : 0;
        int dy = GameState.isKeyPressed(2) ? -16 : GameState.isKeyPressed(8) ? 16 : 0;
        if ((dx != 0 || dy != 0) && this.moveEnabled) {
            // On a diagonal the horizontal facing wins.
            this.player.direction = (short) (dx < 0 ? 2 : dx > 0 ? 3 : dy < 0 ? 1 : 0);
            // The player is not moved here; only the request goes out.
            ServerSender.getInstance().sendMove(this.player.idX + dx, this.player.idY + dy);
        }
        // While a trade waits for the other player, its soft keys stand in for the screen's.
        PlayerState trade = PlayerState.getInstance();
        // Chosen again every frame, so the screen's own keys come back as soon as the trade clears
        // its buttons.
        this.chooseButton = trade.leftButton != null ? trade.leftButton : this.menuButton;
        this.closeButton = trade.rightButton != null ? trade.rightButton : this.logoutButton;
        // Auto play picks again only when the target has left the actor list, and at any range.
        if (GameState.autoPlay.enabled && GameState.autoPlay.mode == 2 && System.currentTimeMillis() / 500 >= GameState.autoPlay.nextTick && !isAlive(this.target)) {
            this.target = nearestMonster(Integer.MAX_VALUE);
        }
        if (GameState.isKeyPressed(11)) {
            this.actorMenu.execute();
        }
        for (int key = 0; key < KEY_SKILLS.length; key++) {
            // Skill keys do nothing while the ScreenManager is enabled.
            if (KEY_SKILLS[key] >= 0 && GameState.isKeyPressed(key) && !ScreenManager.getInstance().enabled) {
                if (!isAlive(this.target)) {
                    // A target is picked before the slot or skill is used, so the use sees it.
                    this.target = nearestMonster(RANGE);
                }
                // Odd keys 1 to 9 use slot key / 2 of the current set: 1, 3, 5, 7, 9 give slots 0
                // to 4. For them KEY_SKILLS only gates the key.
                if (key % 2 == 1 && key < 10) {
                    ItemBox.slots[currentSet][key / 2].use(this);
                } else {
                    useSkill(KEY_SKILLS[key]);
                }
            }
        }
        this.player.update();
        updateStatuses(this.player);
        // Actors that leave during the frame are still updated once from this copy.
        Character[] all = snapshot(this.actors);
        for (int i = 0; i < all.length; i++) {
            all[i].update();
            if (all[i] instanceof CombatUnit) {
                ((CombatUnit) all[i]).updateAction();
            }
            updateStatuses(all[i]);
        }
        // both copied first, so that a projectile that lands is not updated twice
        Object[] flying = copy(projectiles);
        Object[] landed = copy(this.groundObjects);
        for (int i = 0; i < flying.length; i++) {
            ((Drawable) flying[i]).update();
        }
        for (int i = 0; i < landed.length; i++) {
            ((Drawable) landed[i]).update();
        }
        EffectManager.update();
        // Walks backwards so that a removal does not skip the next bubble.
        for (int i = this.bubbles.size() - 1; i >= 0; i--) {
            // The count drops before the test: a bubble of duration n is removed on its nth
            // update.
            if (--((TextBubble) this.bubbles.elementAt(i)).duration <= 0) {
                this.bubbles.removeElementAt(i);
            }
        }
        if (this.screenShake > 0) {
            this.screenShake--;
        }
        ScreenManager manager = ScreenManager.getInstance();
        if (manager.mode == 90 && !manager.active && SpinScreen.selectedIndex < SpinScreen.items.size()) {
            // the spin goes out as the use of the chosen ticket
            SpinItem ticket = (SpinItem) SpinScreen.items.elementAt(SpinScreen.selectedIndex);
            // active is set before the send so that the next frame does not send the spin again.
            manager.active = true;
            manager.mode = 0;
            ServerSender.getInstance().sendByteIntNeg8(ticket.itemType, ticket.itemIndex);
        }
        updateButtons();
    }

    /** A copy, taken while the server's messages don't change the list. */
    private static Character[] snapshot(Vector actors) {
        // A Vector's methods lock the Vector itself, so holding that lock keeps size() and
        // copyInto() consistent.
        synchronized (actors) {
            Character[] all = new Character[actors.size()];
            actors.copyInto(all);
            return all;
        }
    }

    private boolean isAlive(Character actor) {
        // Membership is what counts: an actor removed from the list is dead even while it is still
        // referenced. The player is never in the list.
        return actor != null && this.actors.contains(actor);
    }

    /** The monster nearest to the player within range pixels, or null. */
    public final Character nearestMonster(int range) {
        Character nearest = null;
        Character[] all = snapshot(this.actors);
        for (int i = 0; i < all.length; i++) {
            int d = MathUtil.distance(this.player.idX, this.player.idY, all[i].idX, all[i].idY);
            if (all[i].isMonster() && d <= range) {
                nearest = all[i];
                // The range shrinks to each find, and <= lets an equally near monster later in the
                // list replace the earlier one.
                range = d;
            }
        }
        return nearest;
    }

    /** Skill 0 at the target; with pick, a target is picked first when there is none. */
    public final void performAttack(boolean pick) {
        if (pick && !isAlive(this.target)) {
            this.target = nearestMonster(RANGE);
        }
        useSkill((byte) 0);
    }

    /** The skill of the slot at the target, if there is a target. */
    public final void useSkill(byte slot) {
        // With no live target the press sends nothing.
        if (isAlive(this.target)) {
            Vector targets = new Vector();
            targets.addElement(this.target);
            this.skillController.castSkill(slot, targets);
        }
    }

    /** Text floating over the map (FloatingText). */
    public final void addFloatingText(String text, int delay, int x, int y, int style, int dy) {
        EffectManager.effects.addElement(new FloatingText(text, delay, x, y, style, dy));
    }

    public final void spawnHitEffect(int x, int y) {
        EffectManager.addEffect(x, y - 10, 11);
        EffectManager.addParticle(new BurstParticle(x, y - 10));
        EffectManager.addParticle(new BurstParticle(x, y - 10));
    }

    /** A ProjectileEffect of the type from x,y to the target, which carries the damage. */
    public static void spawnProjectile(int type, Character source, Character target, int x, int y, int damage, byte hitType) {
        ProjectileEffect projectile = new ProjectileEffect();
        projectile.init(type, x, y, damage, hitType, source, target);
        EffectManager.effects.addElement(projectile);
    }

    /** The same, set off 12 pixels along the angle, so that a volley fans out. */
    public static void spawnAngledProjectile(int type, Character source, Character target, int x, int y, int damage, byte hitType, short angle) {
        // cos and sin are scaled by 1024: at angle 0 the offset is 12 * 1024 >> 10 = 12 pixels
        // along x.
        spawnProjectile(type, source, target, x + (12 * MathUtil.cos(angle) >> 10), y - (12 * MathUtil.sin(angle) >> 10), damage, hitType);
    }

    /** A TextBubble with the text over the actor for duration frames. */
    public static void showOverheadText(Character actor, String text, int duration) {
        TextBubble bubble = new TextBubble(0, text, duration);
        bubble.setPosition(actor.idX, actor.idY - actor.height);
        GameState.gameScreen.bubbles.addElement(bubble);
    }

    public final void paint(Graphics g) {
        // The camera centres on the player and stays inside the map. A map narrower than the
        // screen is centred instead: 160 pixels wide on a 240 screen gives max -80, so camX is
        // -40.
        int camX = clamp(this.player.idX - GameState.screenWidth / 2, MapData.width * 16 - GameState.screenWidth);
        int camY = clamp(this.player.idY - GameState.screenHeight / 2, MapData.height * 16 - GameState.screenHeight);
        if (this.screenShake > 0) {
            // The shake moves the view by at most 2 pixels each way.
            camX += GameData.randomInt(5) - 2;
            camY += GameData.randomInt(5) - 2;
        }
        // Tiles are stored row by row: i % width is the column, i / width the row.
        for (int i = 0; removeBG.index == 0 && i < MapData.tiles.length; i++) {
            g.setColor(MapData.tiles[i] != 0 ? 0x6b4a2a : 0x2f7a2f);
            g.fillRect(i % MapData.width * 16 - camX, i / MapData.width * 16 - camY, 16, 16);
        }
        Character[] all = snapshot(this.actors);
        for (int i = 0; i < all.length; i++) {
            // Markers are drawn in screen coordinates before the translate; the art pass below
            // uses map coordinates after it.
            all[i].paint(g, camX, camY);
        }
        this.player.paint(g, camX, camY);
        // Taken before the translate, so the anchor is a screen position.
        this.anchorX = this.player.idX - camX;
        this.anchorY = this.player.idY - camY;
        g.translate(-camX, -camY);
        EffectManager.paint(g, true);
        paint(g, this.groundObjects);
        for (int i = 0; i < all.length; i++) {
            all[i].paint(g);
            paint(g, all[i].effects);
        }
        this.player.paint(g);
        paint(g, this.player.effects);
        paint(g, projectiles);
        EffectManager.paint(g, false);
        for (int i = 0; i < this.bubbles.size(); i++) {
            paintBubble(g, (TextBubble) this.bubbles.elementAt(i));
        }
        // The shift is undone before the status, party names, chat and soft keys, so they stay at
        // fixed screen positions.
        g.translate(camX, camY);
        if (GameStatus.info != null) {
            Fonts.normal.draw(g, GameStatus.info.toString(), 2, 2, 0);
        }
        int line = Fonts.normal.getHeight();
        for (int i = 0; i < ItemBox.members.size(); i++) {
            Fonts.normal.draw(g, ((PartyMember) ItemBox.members.elementAt(i)).name, 2, 2 + line * (i + 1), 0);
        }
        // Only the last three chats; the newest sits two lines above the bottom edge.
        for (int i = Math.max(0, this.chats.size() - 3); i < this.chats.size(); i++) {
            ChatInfo chat = (ChatInfo) this.chats.elementAt(i);
            String text = chat.sender.length() > 0 ? chat.sender + ": " + chat.text : chat.text;
            Fonts.normal.draw(g, text, 2, GameState.screenHeight - line * (this.chats.size() - i + 1) - 4, 0);
        }
        paintButtons(g);
    }

    /** Over a copy, since a status removes itself as it ends. */
    private static void updateStatuses(Character actor) {
        Object[] statuses = copy(actor.effects);
        for (int j = 0; j < statuses.length; j++) {
            ((Effect) statuses[j]).update();
        }
    }

    /** A copy, taken while the server's messages don't change the list. */
    private static Object[] copy(Vector list) {
        synchronized (list) {
            Object[] all = new Object[list.size()];
            list.copyInto(all);
            return all;
        }
    }

    private static void paint(Graphics g, Vector list) {
        Object[] all = copy(list);
        for (int i = 0; i < all.length; i++) {
            ((Drawable) all[i]).paint(g);
        }
    }

    /** The bubble's box, its bottom centre at its position, and its lines. */
    private static void paintBubble(Graphics g, TextBubble bubble) {
        int left = bubble.x - bubble.width / 2;
        int top = bubble.y - bubble.height;
        g.setColor(0xffffff);
        g.fillRoundRect(left, top, bubble.width, bubble.height, 6, 6);
        g.setColor(0);
        g.drawRoundRect(left, top, bubble.width, bubble.height, 6, 6);
        for (int i = 0; i < bubble.lines.length; i++) {
            // Lines are 14 pixels apart with 4 pixels above the first, whatever the font.
            g.drawString(bubble.lines[i], bubble.x, top + 4 + 14 * i, Graphics.TOP | Graphics.HCENTER);
        }
    }

    private static int clamp(int value, int max) {
        // A negative max means the map is smaller than the screen; half of it centres the map.
        if (max < 0) {
            return max / 2;
        }
        return value > max ? max : value < 0 ? 0 : value;
    }
}
