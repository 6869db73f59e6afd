package com.elvetra.english.vocabulary;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.games.Games;

/**
 * Base of the screens with a leaderboard button: each level has its own leaderboard on Play
 * Games, where the level's total score is submitted.
 */
public class GoogleSignInActivity extends FragmentActivity{

	public String getLeaderboardId(int level){
		return "leaderboard_level_" + level;
	}

	public void submitLeaderboardScore(int score, String leaderboardId){
		Games.Leaderboards.submitScore(leaderboardId, score);
	}
}
