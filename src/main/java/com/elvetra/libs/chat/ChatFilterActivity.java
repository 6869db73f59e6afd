package com.elvetra.libs.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;

/**
 * Chooses whom to chat with. Age, member and country choices are kept through UtilRefs; a gender
 * button starts the search and returns the choices, with the level passed through, as the extras
 * RoomChatActivity reads.
 */
public class ChatFilterActivity extends Activity {
	static final int[] CHOICES = {ViewIds.btn_age_any, ViewIds.btn_age_1, ViewIds.btn_age_2, ViewIds.btn_member_any,
			ViewIds.btn_member_good, ViewIds.btn_country_any, ViewIds.btn_country_good,
			ViewIds.btn_gender_male, ViewIds.btn_gender_female, ViewIds.btn_gender_any};
	// age choice 0 (any), 1 (under 18), 2 (18 and over)
	static final int[] AGE_MIN = {1, 1, 18};
	static final int[] AGE_MAX = {100, 17, 100};
	UtilRefs refs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.chat_filter_activity);
		setTitle(StringRes.chat_filter_find);
		refs = new UtilRefs(this);
		FilterClickListener listener = new FilterClickListener(this);
		for (int id : CHOICES) {
			findViewById(id).setOnClickListener(listener);
		}
		showChoices();
	}

	final void showChoices() {
		int[] chosen = {refs.getFilterChatAge(), 3 + refs.getFilterChatMember(), 5 + refs.getFilterChatCountry(),
				7 + refs.getFilterChatGender()};
		for (int i = 0; i < CHOICES.length; i++) {
			boolean on = false;
			for (int c : chosen) on |= c == i;
			findViewById(CHOICES[i]).setActivated(on);
		}
	}

	final void find(int gender) {
		refs.setFilterChatGender(gender);
		int age = refs.getFilterChatAge();
		Intent data = new Intent();
		data.putExtra(ChatDef.EXTRA_NAME_LEVEL, getIntent().getIntExtra(ChatDef.EXTRA_NAME_LEVEL, ChatDef.CHAT_LEVEL_BEGINNER));
		data.putExtra("gender", gender);
		data.putExtra("age_min", AGE_MIN[age]);
		data.putExtra("age_max", AGE_MAX[age]);
		data.putExtra("member", refs.getFilterChatMember());
		data.putExtra("country", refs.getFilterChatCountry());
		setResult(RESULT_OK, data);
		finish();
	}
}
