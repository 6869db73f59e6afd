/*
 * Handles a tap on a row's leaderboard icon. It animates the icon, reads the lesson's saved score,
 * and submits it to the leaderboard that the hosting activity maps to the lesson id.
 */
package com.elvetra.english.vocabulary.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elvetra.english.vocabulary.GoogleSignInActivity;
import com.elvetra.english.vocabulary.data.TopicItem;
import com.elvetra.english.vocabulary.prefs.PrefsStore;

class LeaderboardClickListener implements View.OnClickListener {
    private final ImageView icon;
    private final TopicItem lesson;
    final HomeAdapter owner;

    LeaderboardClickListener(HomeAdapter owner, ImageView icon, TopicItem lesson) {
        this.owner = owner;
        this.icon = icon;
        this.lesson = lesson;
    }


    @Override
    public void onClick(View arg0) {
        owner.animateLeaderboardIcon(icon);
        int id = lesson.getId();
        int score = PrefsStore.getLevelScore(owner.context, id);
        // The adapter's context must be a GoogleSignInActivity, or this cast throws
        // ClassCastException.
        String leaderboardID = ((GoogleSignInActivity) owner.context)
                .getLeaderboardId(id);
        ((GoogleSignInActivity) owner.context).submitLeaderboardScore(score,
                leaderboardID);

    }

}
