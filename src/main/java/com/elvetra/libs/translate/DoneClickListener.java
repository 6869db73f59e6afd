/*
 * Click handler that sets result code 2, calls the activity's copyToClipboard, then finishes; the
 * result is set before finish so the caller receives it.
 */
package com.elvetra.libs.translate;

import android.view.View;

class DoneClickListener implements View.OnClickListener {

	final TranslateActivity activity;

	DoneClickListener(TranslateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(2);
		
        activity.copyToClipboard();
        
		activity.finish();
	}

}
