/*
 * Callback for a Facebook share dialog's pending call. Completion takes no action, and the error
 * branch only builds a formatted message string from the exception without passing it anywhere.
 */
package briroza.games.core;

import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

final class FacebookDialogCallback implements FacebookDialog.Callback {
	
	final BrirozaCoreActivity activity;
	
	FacebookDialogCallback(BrirozaCoreActivity brirozaCoreActivity)
	{
		this.activity = brirozaCoreActivity;
	}
	
	public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
	}
	
	public void onError(FacebookDialog.PendingCall pendingCall, Exception exception, Bundle data) {
		String.format("Error: %s", exception.toString());
	}
	}
