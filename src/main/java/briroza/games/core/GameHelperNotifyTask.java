/*
 * Runnable that calls notifyListener(false) on the given GameHelper, so that notification can be
 * scheduled as a task.
 */
package briroza.games.core;

final class GameHelperNotifyTask implements Runnable {
	
	final GameHelper helper;
	
	GameHelperNotifyTask(GameHelper gameHelper) {
		this.helper = gameHelper;
	}
	
	public void run() {
		helper.notifyListener(false);
	}
}
