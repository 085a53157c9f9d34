/*
 * Sends a crafting request sequence to NPC -8. Types 0 to 2 go through tb and types 3 to 7 through
 * tb2; any other type does nothing. Each sequence sends the NPC id, menu choices carrying
 * damageKind, classId, type and a level, then a matrix with category 2 and the chosen item id, and
 * ends with a done message.
 */
package unnamed;

public class cheTB implements Action {
	public int type;
	public int damageKind;
	public int classId;

	/**
	 * Base item ids for types 0 to 2; tb adds a gender-derived offset of 1 or 2 to these.
	 */
	private static final int[] ITEM_IDS = { 273, 297, 321 };
	private static final int[] ITEM_IDS_TIER2 = { 343, 355, 367, 379, 391 };

	public cheTB(int typeTB, int damageKind, int classId) {
		this.type = typeTB;
		this.damageKind = damageKind;
		this.classId = classId;
	}

	public void execute() {
		if (this.type >= 0 && this.type <= 2) {
			tb(this.type, this.damageKind, this.classId);
		} else if (this.type >= 3 && this.type <= 7) {
			tb2(this.type, this.damageKind, this.classId);
		}
	}

	public void tb(int typeTB, int damageKind, int classId) {
		short cateItem = 2;
		int gender = GameState.gameScreen.player.gender;
		// Gender 2 maps to 1 and every other value maps to 2, and both idItem and level add it.
		// For example, type 1 with gender 2 gives item 298 and level 6, otherwise item 299 and
		// level 7.
		gender = gender == 2 ? 1 : 2;
		int idItem = ITEM_IDS[typeTB] + gender;
		int level = 5 + gender;
		int times = 1;
		// A 2×6 byte matrix that is all zero except the last column, which holds 4 and 2.
		byte[][] mtr = new byte[2][6];
		mtr[0][5] = 4;
		mtr[1][5] = 2;

		// times is 1, so the sequence is sent exactly once.
		for (int x = 1; x <= times; x++) {
			ServerSender.getInstance().sendNpcId(-8);
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 8, damageKind);
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 9, classId);
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 10, typeTB);
			// The level goes into choice slot 11 + type, which is 11 to 13 for types 0 to 2.
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) (11 + typeTB), level);
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 19, Integer.parseInt("2"));
			ServerSender.getInstance().sendMatrix(cateItem, (short) idItem, mtr);
		}

		GameState.showMessage("--Xong--");
	}
	public void tb2(int typeTB, int damageKind, int classId) {
		short cateItem = 2;
		// tb2 looks up the id by type - 3, uses a fixed level of 3 and puts it in slot 14 + type -
		// 3. Type 5, for example, gives item 367 and slot 16.
		int idItem = ITEM_IDS_TIER2[typeTB - 3];
		int level = 3;
		int times = 1;
		byte[][] mtr = new byte[2][6];
		mtr[0][5] = 4;
		mtr[1][5] = 2;

		for (int x = 1; x <= times; x++) {
			ServerSender.getInstance().sendNpcId(-8);
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 8, damageKind);
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 9, classId);
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 10, typeTB);
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) (14 + typeTB - 3), level);
			ServerSender.getInstance().sendNpcMenuChoice(-8, (byte) 19, Integer.parseInt("2"));
			ServerSender.getInstance().sendMatrix(cateItem, (short) idItem, mtr);
		}

		GameState.showMessage("--Xong--");
	}

}
