package briroza.games.core;

import static briroza.games.core.BrirozaCoreActivity._shareInstance;

/**
 * Starts Google Play Games sign-in if the user is not already signed in. It sets the start flag,
 * starts the helper with the activity, and then begins user-initiated sign-in, in that order.
 */
final class SignInTask implements Runnable {
	public void run()
	{
		if (!_shareInstance.isSignedIn()) 
		{
			_shareInstance.isStartGoolePlayGameServices = true;
			_shareInstance.mHelper.onStart(_shareInstance);
			_shareInstance.beginUserInitiatedSignIn();
		}
	}
}
