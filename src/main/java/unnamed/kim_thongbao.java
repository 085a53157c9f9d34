/*
 * Toggle action for a notification setting. execute cycles the static state through the labels,
 * sets GameState.menu.selectedIndex to 3, and starts this thread when state becomes 1. run loops
 * while state is 1, sleeping 300 seconds per pass, and ends after state returns to 0.
 */
package unnamed;

public final class kim_thongbao extends Thread implements Action {

	public static String getStatusText() {
		// state indexes labels directly, so it must stay within 0 and labels.length - 1.
		return "Thông báo: " + labels[state];
	}

	@Override
	public final void execute() {
		if (++state >= labels.length)
			state = 0;
		GameState.menu.selectedIndex = 3;
		if (state == 1)
			start();
	}

	public static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public final void run() {
		while ((state != 0) && (state < labels.length)) {
			switch (state) {
			case 1:
				try {
					Thread.sleep(300000L);
				} catch (Exception e) {
				}
			}
		}
	}

	public static int state = 1;
	public static String[] labels = { "Bật", "Tắt" };

}
