package briroza.games.core;

import android.content.Intent;

import com.google.android.gms.games.Games;

/**
 * Shows the Play Games leaderboard named by the leaderboard_id string resource when the user is
 * signed in, and otherwise asks through the activity whether to sign in.
 */
final class ShowLeaderboardTask implements Runnable 
{
	public void run()
	{
		 if (BrirozaCoreActivity._shareInstance.isSignedIn() == true)
		 {
			String strLeaderboardID = BrirozaCoreActivity._shareInstance.getString(R.string.leaderboard_id);
			Intent leaderboardIntent = Games.Leaderboards
					.getLeaderboardIntent(
							BrirozaCoreActivity._shareInstance.mHelper
									.getApiClient(), strLeaderboardID);
			// 10001 is the request code that the activity's result handler receives when the
			// leaderboard screen closes.
			BrirozaCoreActivity._shareInstance.startActivityForResult(leaderboardIntent,
					10001);
		} else {
			BrirozaCoreActivity._shareInstance
					.showNotLoginGameMessage("You're not signed in.\nDo you want sign in to continue ?");
		}
	}
}
