/*
 * Dialog button handler that closes the dialog and then ends the whole app process.
 */
package briroza.games.core;

import android.content.DialogInterface;

final class ExitAppClickListener implements DialogInterface.OnClickListener
 {	
	final BrirozaCoreActivity activity;
	
	ExitAppClickListener(BrirozaCoreActivity brirozaCoreActivity)
	{
		this.activity = brirozaCoreActivity;
	}
	
	public void onClick(DialogInterface dialog, int which)
     {
		 dialog.cancel();
		 // Kills the process outright instead of finishing the activity, so later lifecycle
		 // callbacks are not delivered.
		 android.os.Process.killProcess(android.os.Process.myPid());
     }
}
