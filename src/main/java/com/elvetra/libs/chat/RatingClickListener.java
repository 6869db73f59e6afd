package com.elvetra.libs.chat;

import android.view.View;

/**
 * Returns the rating of the tapped row of ChatRatingActivity as its result code.
 */
public class RatingClickListener implements View.OnClickListener {
	private final ChatRatingActivity activity;

	public RatingClickListener(ChatRatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < ChatRatingActivity.ROWS.length; i++) {
			if (ChatRatingActivity.ROWS[i] == v.getId()) {
				activity.setResult(i + 1);
			}
		}
		activity.finish();
	}
}
