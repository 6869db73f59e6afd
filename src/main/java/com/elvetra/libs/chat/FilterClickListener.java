package com.elvetra.libs.chat;

import android.view.View;

/**
 * Keeps a choice tapped in ChatFilterActivity; a gender button (male 0, female 1, any 2) starts
 * the search.
 */
public class FilterClickListener implements View.OnClickListener {
	private final ChatFilterActivity activity;

	public FilterClickListener(ChatFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int i = 0;
		while (ChatFilterActivity.CHOICES[i] != v.getId()) i++;
		if (i >= 7) {
			activity.find(i - 7);
			return;
		}
		if (i < 3) activity.refs.setFilterChatAge(i);
		else if (i < 5) activity.refs.setFilterChatMember(i - 3);
		else activity.refs.setFilterChatCountry(i - 5);
		activity.showChoices();
	}
}
