/*
 * Opens ExampleActivity for the item's word after the example icon's cross-fade, using the item's
 * own view context rather than a stored one.
 */
package com.elvetra.english.vocabulary.listener;

import android.content.Intent;
import android.view.View;

import com.elvetra.english.vocabulary.ExampleActivity;

/**
 * view word example
 */
class ExampleClickListener implements View.OnClickListener {

	final WordItemView item;

	ExampleClickListener(WordItemView item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		item.playExampleAnimation();
		Intent intent = new Intent(item.getContext(), ExampleActivity.class);
		// Each getter is paired with a fixed key: meaning under ENGLISH_KEY, pronunciation under
		// VIET_KEY, hint under MP3_KEY, note under MP3_EXAMPLE_KEY and index under ID_KEY.
		intent.putExtra(ExampleActivity.ENGLISH_KEY, item.entry.getMeaning());
		intent.putExtra(ExampleActivity.VIET_KEY, item.entry.getPronunciation());
		intent.putExtra(ExampleActivity.MP3_KEY, item.entry.getHint());
		intent.putExtra(ExampleActivity.MP3_EXAMPLE_KEY, item.entry.getNote());
		intent.putExtra(ExampleActivity.ID_KEY, item.entry.getIndex());
		item.getContext().startActivity(intent);
	}
}
