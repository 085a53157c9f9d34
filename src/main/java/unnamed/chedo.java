/*
 * Entry point for crafting requests. Type 8 sends a class-book sequence for the player's class at
 * once. Types 0 to 7 instead build a two-button menu whose buttons each carry a cheTB action for
 * the chosen damage kind, so that cheTB sends the request only when a button is picked.
 */
package unnamed;

import java.util.Vector;

public class chedo implements Action {
	public int type;
	private static final int[] ITEM_IDS = { 403, 416, 429, 442, 455 };

	public chedo(int typeTB) {
		this.type = typeTB;
	}

	/**
	 * Type 8 sends the class book directly. Types 0 to 7 first ask for damageKind 0 or 1 through a
	 * menu. Any other type is ignored.
	 */
	public void execute() {
		if (this.type == 8) {
			sendClassBook();
		} else if (this.type >= 0 && this.type <= 7) {
			showTypeMenu();
		}
	}

	public void showTypeMenu() {
		Vector items = new Vector();
		// Both buttons capture the player's classId as it is when the menu is built.
		items.addElement(new Button("Ma pháp", new cheTB(this.type, 0, GameState.gameScreen.player.classId)));
		items.addElement(new Button("Vật lý", new cheTB(this.type, 1, GameState.gameScreen.player.classId)));
		GameState.menu.setItems(items, 3);
	}

	public void sendClassBook() {
		short cateItem = 2;
		byte classId = GameState.gameScreen.player.classId;
		// ITEM_IDS is indexed by classId, so classId must be 0 to 4. The value 3 is sent in slot 2
		// + classId; classId 2, for example, gives item 429 and slot 4.
		int idItem = ITEM_IDS[classId];
		int times = 1;
		byte[][] mtr = new byte[2][6];
		mtr[0][5] = 4;
		mtr[1][5] = 2;

		// times is 1, so the sequence runs once before the done message.
		for (int x = 1; x <= times; x++) {
			ServerSender.getInstance().sendNpcId(-8);
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 1, classId);
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) (2 + classId), Integer.parseInt("3"));
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 7, Integer.parseInt("2"));
			ServerSender.getInstance().sendMatrix(cateItem, (short) idItem, mtr);
		}

		GameState.showMessage("--Xong--");
	}
}
