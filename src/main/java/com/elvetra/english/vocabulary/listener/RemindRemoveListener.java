/*
 * Removes the item's word from the remind list when its delete button is clicked, using a
 * short-lived VocabularyDbHelper. On success it switches the small remind icon, shows a toast and
 * clears the entry's played flag. When a favorite callback is set, the row slides out and
 * SlideEndListener then hands the entry to that callback.
 */
package com.elvetra.english.vocabulary.listener;

import android.view.View;
import android.widget.Toast;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;

/**
 * delete word from word-remind list
 */
class RemindRemoveListener implements View.OnClickListener {

	final WordItemView item;

	RemindRemoveListener(WordItemView item) {
		this.item = item;
	}

	@Override
	public void onClick(final View v) {
		VocabularyDbHelper dbHelper = new VocabularyDbHelper(
				item.getContext());
		item.playDeleteAnimation();
		// RemindToggleListener passes the same -2 to removeEntry and saveEntry.
		long removed = dbHelper.removeEntry(item.entry, -2);
		dbHelper.close();
		if (removed > 0) {
			item.remindSmallImage.setImageResource(R.drawable.button_not_remind_small);
			Toast.makeText(item.getContext(), R.string.remind_remove_success, Toast.LENGTH_SHORT).show();
			item.entry.setPlayed(false);
		}
		// The slide-out runs whenever a callback is set, even if no row was removed.
		if (item.favoriteCallback != null)
			item.animateSlideOut();
	}
}
