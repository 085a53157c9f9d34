/*
 * Toggle that, while ON, grinds inventory items over and over. execute cycles the static state
 * between 0 and 1 and starts this thread at 1. Each pass of run starts a worker thread that walks
 * Inventory.items, sends action 4 through sendItemAction for each loai-0, unlocked item with
 * isItemDrop 1, pauses 500 ms after each send, and prints a log; the loop then waits 100 seconds.
 */
package unnamed;

public class kim_upbot extends Thread implements Action {

	public static String getStatusText() {
		return "* Up Bột: " + labels[state];
	}

	@Override
	public final void execute() {
		if (++state >= labels.length)
			state = 0;
		if (state == 1)
			start();
	}

	public final void run() {
		while ((state != 0) && (state < labels.length)) {
			switch (state) {
			case 1:
				Runnable grindTask = new Runnable() {
					@Override
					public void run() {
						try {
							String str = "";
							str = str + "\n==========================Bắt đầu xay==========================";
							int itemGrindCount = Inventory.items.size();
							int lastEquipsItemCount = Inventory.items.size();
							int equipsIndex = 0;
							// The loop runs the starting count of times while equipsIndex tracks
							// the list position on its own, since sent items may leave
							// Inventory.items during the walk.
							for (int i = 0; i < itemGrindCount; i++) {
								str = str + "\nĐang xay item thứ: " + i + "\t\t\t Trạng thái: ";
								// Skips the check once equipsIndex has run past a list that
								// shrank.
								if (equipsIndex < Inventory.items.size()) {
									InventoryItem item = (InventoryItem) Inventory.items.elementAt(equipsIndex);
									if ((item.loai == 0) && (item.lockState == 0)
											&& (item.isItemDrop == 1)) {
										str = str + "Có thể xay";
										kim_upbot.this.sendItemAction(item.itemId,
												4, 0, 0);
										Thread.sleep(500L);
									} else {
										str = str + "Không thể xay";
									}
								}
								// advance only when the previous item was not removed from the list
								if (lastEquipsItemCount <= Inventory.items.size()) {
									equipsIndex++;
								}
								lastEquipsItemCount = Inventory.items.size();
							}
							str = str
									+ "\n==========================Đã xay xong==========================\n";
							System.out.println(str);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				};
				new Thread(grindTask).start();
				try {
					Thread.sleep(100000L);
				} catch (Exception e) {
				}

			}
		}
	}

	/**
	 * Builds a packet with command byte -68 and writes action as a byte, itemId as a short, arg1
	 * as a short and arg2 as a byte, in that order; if a write throws, the packet is not sent.
	 */
	public final void sendItemAction(short itemId, int action,
			int arg1, int arg2) {
		ServerConnection connection = ServerConnection.getInstance();
		Packet packet = new Packet((byte) -68);
		try {
			packet.getStream().writeByte(action);
			packet.getStream().writeShort(itemId);
			packet.getStream().writeShort(arg1);
			packet.getStream().writeByte(arg2);
		} catch (Exception e) {
			return;
		}
		connection.send(packet);
	}

	/**
	 * 0 is OFF and 1 is ON, matching the labels array.
	 */
	public static int state = 0;
	public static String[] labels = { "OFF", "ON" };

}
