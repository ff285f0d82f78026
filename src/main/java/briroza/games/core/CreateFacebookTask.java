/*
 * Runnable that calls createNewFacebookTask on the shared activity instance, reading that static
 * instance only when run.
 */
package briroza.games.core;

final class CreateFacebookTask implements Runnable {
	public void run()
	{
		BrirozaCoreActivity._shareInstance.createNewFacebookTask();
	}
}
