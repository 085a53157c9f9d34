/*
 * Toggle that, while ON, starts a cleanup pass on a new worker thread every 100 seconds. Each pass
 * runs three sections in order: selling loai-0 unlocked inventory items, skipped while kim_upbot
 * is ON; selling gems whose gemType is 12 to 23 or 28 to 51; and dropping loai-0 items with iconId
 * 684 to 688 whose description contains "- HH: ". Every send is followed by a 500 ms pause, and
 * the built log is printed once at the end.
 */
package unnamed;

public class kim_upxu extends Thread implements Action {

	public static String getStatusText() {
		return "* Up Xu: " + labels[state];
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
				Runnable sellTask = new Runnable() {
					@Override
					public void run() {
						// Any exception ends the pass, printing its trace, and skips the sections after it.
						try {
							String str = "";
							str = str + "\n==========================Bắt đầu bán trang bị==========================";
							// Both the loop count and the last size are sampled once, before any
							// sale.
							int itemSellCount = Inventory.items.size();
							int lastEquipsItemCount = Inventory.items.size();
							int equipsIndex = 0;
							// Equipment is sold only while kim_upbot is off, since both passes
							// walk Inventory.items.
							if (kim_upbot.state == 0) {
								for (int i = 0; i < itemSellCount; i++) {
									str = str + "\nĐang bán item thứ: " + i + "\t\t\t Trạng thái: ";
									// Skips the check once equipsIndex has run past a list that
									// shrank.
									if (equipsIndex < Inventory.items.size()) {
										InventoryItem item = (InventoryItem) Inventory.items.elementAt(equipsIndex);
										if ((item.loai == 0)
												&& (item.lockState == 0)) {
											str = str + "Có thể bán";
											ServerSender.getInstance().sendSellItem(item.itemId);
											Thread.sleep(500L);
										} else {
											str = str + "Không thể bán";
										}
									}
									// advance only when the previous item was not removed from the list
									if (lastEquipsItemCount <= Inventory.items.size()) {
										equipsIndex++;
									}
									lastEquipsItemCount = Inventory.items.size();
								}
							}
							str = str
									+ "\n==========================Đã bán xong==========================\n";
							str = str
									+ "\n==========================Bắt đầu bán gem==========================";
							// Sampled after the equipment section, from the separate GemsBox.gems
							// list.
							int gemSellCount = GemsBox.gems.size();
							int lastGemItemCount = GemsBox.gems.size();
							int gemIndex = 0;
							// Same walk as above: e.g. with gems A, B, C, selling A shrinks the
							// list to B, C, so gemIndex stays 0 and B is checked next.
							for (int i = 0; i < gemSellCount; i++) {
								str = str + "\nĐang bán item thứ: " + i + "\t\t\t Trạng thái: ";
								if (gemIndex < GemsBox.gems.size()) {
									GemItem gem = (GemItem) GemsBox.gems
											.elementAt(gemIndex);
									if ((gem.gemType >= 12) && (gem.gemType <= 23)
											|| ((gem.gemType >= 28) && (gem.gemType <= 51))) {
										str = str + "Có thể bán";
										ServerSender.getInstance().sendSellGem(gem.itemId,
												(byte) 0);
										Thread.sleep(500L);
									} else {
										str = str + "Không thể bán";
									}
								}
								// gemIndex advances only when the gem list did not shrink since
								// the previous step.
								if (lastGemItemCount <= GemsBox.gems.size()) {
									gemIndex++;
								}
								lastGemItemCount = GemsBox.gems.size();
							}
							str = str
									+ "\n==========================Đã bán xong==========================\n";
							str = str
									+ "\n==========================Bắt đầu dọn trứng==========================";
							// Sampled after both sell sections, so items sold earlier in this pass
							// are no longer counted.
							int eggDropCount = Inventory.items.size();
							int lastDropEggCount = Inventory.items.size();
							int dropIndex = 0;
							for (int i = 0; i < eggDropCount; i++) {
								str = str + "\nĐang dọn item thứ: " + i + "\t\t\t Trạng thái: ";
								if (dropIndex < Inventory.items.size()) {
									InventoryItem item = (InventoryItem) Inventory.items.elementAt(dropIndex);
									// All four tests must hold; anything else is logged as not
									// droppable and stays.
									if ((item.loai == 0)
											&& (item.iconId >= 684)
											&& (item.iconId <= 688)
											&& (item.description.contains("- HH: "))) {
										str = str + "Có thể dọn";
										ServerSender.getInstance().sendDropItem(
												item.itemId);
										Thread.sleep(500L);
									} else {
										str = str + "Không thể dọn";
									}
								}
								// dropIndex advances only when the inventory did not shrink since
								// the previous step.
								if (lastDropEggCount <= Inventory.items.size()) {
									dropIndex++;
								}
								lastDropEggCount = Inventory.items.size();
							}
							str = str
									+ "\n==========================Đã dọn xong==========================\n";
							System.out.println(str);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				};
				// Each pass starts a new worker without waiting for the previous one; only the 100
				// s sleep below spaces the passes.
				new Thread(sellTask).start();
				try {
					Thread.sleep(100000L);
				} catch (Exception e) {
				}

			}
		}
	}

	/**
	 * 0 is OFF and 1 is ON, matching the labels array.
	 */
	public static int state = 0;
	public static String[] labels = { "OFF", "ON" };

}
