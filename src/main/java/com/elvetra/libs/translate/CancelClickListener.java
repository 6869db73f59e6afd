/*
 * Click handler that sets result code 2 on the TranslateActivity and then finishes it, without
 * copying anything.
 */
package com.elvetra.libs.translate;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final TranslateActivity activity;

	CancelClickListener(TranslateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(2);
		activity.finish();
	}

}
