/*
 * Click handler that closes its LessonDetailActivity by calling finish(), whatever view was
 * clicked.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

class LessonDetailCloseClickListener implements View.OnClickListener{
	
	final LessonDetailActivity activity;

	LessonDetailCloseClickListener(LessonDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
