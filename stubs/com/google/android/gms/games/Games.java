/*
 * Stand-in for Google Play Games services (a sign-in service that can't be had here): the
 * player counts as signed in, and each leaderboard keeps the best score submitted to it.
 */
package com.google.android.gms.games;

import java.util.HashMap;
import java.util.Map;

public final class Games {

	public static final Leaderboards Leaderboards = new Leaderboards();

	public static final class Leaderboards {

		public final Map<String, Long> scores = new HashMap<String, Long>();

		public void submitScore(String leaderboardId, long score) {
			Long best = scores.get(leaderboardId);
			if (best == null || score > best) {
				scores.put(leaderboardId, score);
			}
		}
	}
}
