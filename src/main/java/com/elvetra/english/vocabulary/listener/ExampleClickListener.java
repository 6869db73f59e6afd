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
		// All text goes to ExampleActivity through extras, so it does not read the entry back. The
		// activity is started from the row's own context.
		item.playExampleAnimation();
		Intent intent = new Intent(item.getContext(), ExampleActivity.class);
		intent.putExtra(ExampleActivity.EXTRA_MEANING, item.entry.getMeaning());
		intent.putExtra(ExampleActivity.EXTRA_PRONUNCIATION,
				item.entry.getPronunciation());
		intent.putExtra(ExampleActivity.EXTRA_WORD, item.entry.getWord());
		intent.putExtra(ExampleActivity.EXTRA_NOTE, item.entry.getNote());
		intent.putExtra(ExampleActivity.EXTRA_EXAMPLE, item.entry.getExample());
		item.getContext().startActivity(intent);
	}
}
