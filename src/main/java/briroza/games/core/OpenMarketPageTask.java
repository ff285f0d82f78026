/*
 * Opens this app's store listing through a market: URI built from the package name. If no
 * installed activity handles that URI, the ActivityNotFoundException is swallowed and nothing
 * happens.
 */
package briroza.games.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

final class OpenMarketPageTask implements Runnable {
	public void run()
	{
		Uri marketUri = Uri.parse("market://details?id=" + BrirozaCoreActivity._shareInstance.getPackageName());
		Intent callMarketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
		try {
			BrirozaCoreActivity._shareInstance.startActivity(callMarketIntent);
		}catch(ActivityNotFoundException ex){}
	}
}
