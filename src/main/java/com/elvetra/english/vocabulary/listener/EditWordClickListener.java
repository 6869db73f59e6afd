/*
 * Opens EditWordActivity for the item's word after playing the edit button's cross-fade, passing
 * the whole entry under "EXTRA_PUT_ENTRY". The button is visible only when the item's editWord
 * flag was set before bind.
 */
package com.elvetra.english.vocabulary.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvetra.english.vocabulary.EditWordActivity;

/**
 * edit word
 */
class EditWordClickListener implements View.OnClickListener {

	final WordItemView item;
	private final Context context;

	EditWordClickListener(WordItemView item, Context context) {
		this.item = item;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		item.playEditAnimation();
		Intent intent = new Intent(context, EditWordActivity.class);
		// Passing the entry as an extra requires WordDetail to be Serializable or Parcelable.
		intent.putExtra("EXTRA_PUT_ENTRY", item.entry);
		context.startActivity(intent);
	}
}
