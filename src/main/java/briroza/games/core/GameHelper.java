/*
 * Wraps a GoogleApiClient and passes the connection outcome to a GameHelperListener. setup must
 * run before onStart, onStop or isSignedIn, because setup creates apiClient. Until
 * beginUserInitiatedSignIn sets connectOnStart, onStart does not connect; instead it posts a
 * notify task to the main looper.
 */
package briroza.games.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.api.GoogleApiClient;

final class GameHelper implements GoogleApiClient.ConnectionCallbacks
{
	interface GameHelperListener
	{
		void onSignInSucceeded();

		void onSignInFailed();
	}

	private Activity activity;
	private GoogleApiClient apiClient;
	private GameHelperListener listener;
	private boolean connectOnStart;

	GameHelper(Activity activity)
	{
		this.activity = activity;
	}

	void setup(GameHelperListener listener)
	{
		this.listener = listener;
		apiClient = new GoogleApiClient(this);
	}

	GoogleApiClient getApiClient()
	{
		return apiClient;
	}

	void onStart(Activity activity)
	{
		this.activity = activity;
		// Once a user has started sign-in, every later onStart reconnects on its own.
		if (connectOnStart)
			apiClient.connect();
		else
			new Handler(this.activity.getMainLooper()).post(new GameHelperNotifyTask(this));
	}

	void onStop()
	{
		apiClient.disconnect();
	}

	boolean isSignedIn()
	{
		return apiClient.isConnected();
	}

	void beginUserInitiatedSignIn()
	{
		connectOnStart = true;
		// The connect call is skipped when already connected, so repeated sign-in requests do not
		// reconnect.
		if (!apiClient.isConnected())
			apiClient.connect();
	}

	void notifyListener(boolean success)
	{
		if (success)
			listener.onSignInSucceeded();
		else
			listener.onSignInFailed();
	}

	public void onConnected(Bundle connectionHint)
	{
		notifyListener(true);
	}
}
