// Stand-in for Play Games' leaderboards: each player's best score per board, kept in memory.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.*;

import java.util.*;

public final class Leaderboards {
	public static final class LoadScoresResult implements Result {
		private final LeaderboardScoreBuffer scores = new LeaderboardScoreBuffer();

		public Status getStatus() { return () -> 0; }
		public LeaderboardScoreBuffer getScores() { return scores; }
		/**
		 * Calls back at once on the caller's thread, whereas Play services delivers results
		 * asynchronously.
		 */
		public void setResultCallback(ResultCallback callback) { callback.onResult(this); }
	}

	private final Map<String, Map<String, Long>> boards = new HashMap<>();

	public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
		boards.computeIfAbsent(leaderboardId, id -> new HashMap<>()).merge(apiClient.getCurrentPlayer().getPlayerId(), score, Math::max);
	}

	public LoadScoresResult loadTopScores(GoogleApiClient apiClient, String leaderboardId, int maxResults) {
		LoadScoresResult result = new LoadScoresResult();
		boards.getOrDefault(leaderboardId, Map.of()).entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder()))
				.limit(maxResults).forEach(best -> result.scores.add(new LeaderboardScore(best.getKey(), best.getValue())));
		return result;
	}

	public Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
	}
}
