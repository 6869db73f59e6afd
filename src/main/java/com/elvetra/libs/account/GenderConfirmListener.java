/*
 * Click handler that closes the dialog and passes the option selected in its GenderChooserLayout
 * to the activity's setGender.
 */
package com.elvetra.libs.account;

import android.view.View;

class GenderConfirmListener implements View.OnClickListener {
	final AccountActivity activity;

	GenderConfirmListener(final AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.cancel();
		// The selection is read after cancel(). The view returned by dialog.a() must be a
		// GenderChooserLayout, or the cast throws.
		activity.setGender(((GenderChooserLayout) activity.dialog.a()).getSelected());
	}

}
