package com.elvetra.english.vocabulary;

import android.view.View;

import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;

/**
 * OK button of the word editor: updates the word's remind row, or in add mode saves a new user
 * word to the remind list under level 14 with its own item id.
 */
class EditWordSaveListener implements View.OnClickListener {
	final EditWordActivity activity;

	EditWordSaveListener(EditWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WordDetail entry = activity.entry;
		entry.setText(activity.wordEdit.getText().toString());
		entry.setSoundName(activity.meaningEdit.getText().toString());
		entry.setTitle(activity.typeEdit.getText().toString());
		entry.setMeaning(activity.exampleEdit.getText().toString());
		entry.setTranslation(activity.pronunciationView.getText().toString());
		VocabularyDbHelper helper = new VocabularyDbHelper(activity);
		if (activity.isAddMode) {
			entry.setCls(14);
			entry.setIndex((int) (System.currentTimeMillis() / 1000));
			helper.saveEntry(entry, -2);
		} else {
			helper.updateRemindEntry(entry);
		}
		helper.close();
		activity.finish();
	}
}
