/*
 * Click handler that closes TranslateActivityV2: it sets result code 2 and then finishes the
 * activity, copying nothing.
 */
package com.elvetra.libs.translate;

import android.view.View;

class CancelV2ClickListener implements View.OnClickListener {

	final TranslateActivityV2 activity;

	CancelV2ClickListener(TranslateActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(2);
		activity.finish();
	}
}
