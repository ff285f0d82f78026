// Stand-in for Play Games' LeaderboardScore.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

public final class LeaderboardScore {
	private final String playerId;
	private final long score;

	LeaderboardScore(String playerId, long score) {
		this.playerId = playerId;
		this.score = score;
	}

	public Player getScoreHolder() { return () -> playerId; }
	/**
	 * Gives the device model, not the holder's name.
	 */
	public String getScoreHolderDisplayName() { return android.os.Build.MODEL; }
	public String getDisplayScore() { return Long.toString(score); }
}
