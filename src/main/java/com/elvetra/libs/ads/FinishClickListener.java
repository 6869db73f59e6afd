/*
 * Closes the ads list screen through finish, so its zoom transition plays.
 */
package com.elvetra.libs.ads;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
	final AdsListActivity activity;
	FinishClickListener(AdsListActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
