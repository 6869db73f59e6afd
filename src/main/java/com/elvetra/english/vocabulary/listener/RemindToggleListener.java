/*
 * Toggles whether the item's word is in the remind list, choosing add or remove from the entry's
 * played flag. It first cross-fades the large remind icon, then writes through VocabularyDbHelper.
 * Only on a positive result does it update the small icon, show a toast and flip the played flag,
 * so the flag stays in step with the stored state. On removal, when a favorite callback is set and
 * MainActivity.currentPage is 1, the row slides out.
 */
package com.elvetra.english.vocabulary.listener;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.Toast;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.MainActivity;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;

/**
 * change word status : add-remove from words-remind
 */
class RemindToggleListener implements View.OnClickListener {

	final WordItemView item;

	RemindToggleListener(WordItemView item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		VocabularyDbHelper dbHelper = new VocabularyDbHelper(item.getContext());
		TransitionDrawable crossFader;
		// The drawable is picked from the state before the toggle: a played entry gets
		// transition_not_remind, and any other entry gets transition_remind.
		if (item.entry.isPlayed()) {
			crossFader = (TransitionDrawable) item.getResources().getDrawable(
					R.drawable.transition_not_remind);
		} else {
			crossFader = (TransitionDrawable) item.getResources().getDrawable(
					R.drawable.transition_remind);
		}
		crossFader.setCrossFadeEnabled(true);
		item.remindImage.setImageDrawable(crossFader);
		((TransitionDrawable) item.remindImage.getDrawable())
				.reverseTransition(200);
		if (item.entry.isPlayed()) {
			if (dbHelper.removeEntry(item.entry, -2) > 0) {
				item.remindSmallImage.setImageResource(R.drawable.button_not_remind_small);
				Toast.makeText(item.getContext(), R.string.remind_remove_success, Toast.LENGTH_SHORT).show();
				item.entry.setPlayed(false);
			}
			// Unlike RemindRemoveListener, which slides out on any page, this listener slides out
			// only on page 1.
			if (item.favoriteCallback != null
					&& MainActivity.currentPage == 1)
				item.animateSlideOut();
		} else {
			if (dbHelper.saveEntry(item.entry, -2) > 0) {
				item.remindSmallImage.setImageResource(R.drawable.button_remind_small);
				Toast.makeText(item.getContext(), R.string.remind_add_success, Toast.LENGTH_SHORT).show();
				item.entry.setPlayed(true);
			}
		}

		// The helper is closed after either branch, including when the write returned zero.
		dbHelper.closeDatabase();
	}
}
