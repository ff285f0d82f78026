// Stand-in for Play Games' LeaderboardScoreBuffer.
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;

/**
 * An ArrayList in this stub, unlike Play Games' data-holder buffer.
 */
public final class LeaderboardScoreBuffer extends ArrayList<LeaderboardScore> {
	public int getCount() { return size(); }
	public void close() { clear(); }
}
