/*
 * Completion listener for a Facebook web dialog. It accepts both result values and any error
 * without taking action.
 */
package briroza.games.core;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

final class WebDialogCompleteListener implements WebDialog.OnCompleteListener 
{
	final BrirozaCoreActivity activity;
	
	WebDialogCompleteListener(BrirozaCoreActivity brirozaCoreActivity)
	{
		this.activity = brirozaCoreActivity;
	}
	
	public void onComplete(Bundle values,FacebookException error)
	{
		
	}
}
