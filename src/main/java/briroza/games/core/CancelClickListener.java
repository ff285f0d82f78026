/*
 * Dialog button handler that closes its dialog by cancelling it, whichever button it is attached
 * to.
 */
package briroza.games.core;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener 
 {
	final BrirozaCoreActivity activity;
	 
	 CancelClickListener(BrirozaCoreActivity brirozaCoreActivity)
	 {
		 this.activity = brirozaCoreActivity;
	 }
	 
	 public void onClick(DialogInterface dialog, int which) 
     {
        // Uses cancel rather than dismiss, so any cancel listener set on the dialog also runs.
        dialog.cancel();
     }
}
