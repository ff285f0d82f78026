package briroza.games.core;

import com.google.android.gms.games.Games;

/**
 * Submits the static totalScore to the configured leaderboard when the user is signed in.
 */
final class SubmitScoreTask implements Runnable
{
	public void run()
	{
		if (BrirozaCoreActivity._shareInstance.isSignedIn() == true)
		 {
			String leaderboardId = BrirozaCoreActivity._shareInstance.getString(R.string.leaderboard_id);	
			// The double is cast to long, which drops the fraction, so 152.9 submits 152.
			Games.Leaderboards.submitScore(BrirozaCoreActivity._shareInstance.mHelper.getApiClient(), leaderboardId,(long) BrirozaCoreActivity.totalScore);
			// The reset happens only after a signed-in submit, so the score is kept while the user
			// is signed out.
			BrirozaCoreActivity.totalScore = 0.0;
		}
	}
}
