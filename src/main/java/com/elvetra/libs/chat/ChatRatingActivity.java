package com.elvetra.libs.chat;

import android.app.Activity;
import android.os.Bundle;

import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;

/**
 * Asks the user to rate the partner when leaving a chat. The chosen rating, 5 (very good) to
 * 1 (very bad), is the result code; back leaves the chat open.
 */
public class ChatRatingActivity extends Activity {
	static final int[] ROWS = {ViewIds.ln_rate_very_bad, ViewIds.ln_rate_bad, ViewIds.ln_rate_acceptable,
			ViewIds.ln_rate_good, ViewIds.ln_rate_very_good};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.chat_rating_activity);
		setTitle(StringRes.chat_rating_title);
		RatingClickListener listener = new RatingClickListener(this);
		for (int row : ROWS) {
			findViewById(row).setOnClickListener(listener);
		}
	}
}
