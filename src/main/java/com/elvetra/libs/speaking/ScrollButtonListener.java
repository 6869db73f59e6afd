/*
 * Scrolls the fragment's list smoothly to one past the adapter's recorded count when clicked, and
 * does nothing before the adapter exists.
 */
package com.elvetra.libs.speaking;

import android.view.View;

class ScrollButtonListener implements android.view.View.OnClickListener {
	final SpeakingFragment fragment;

	ScrollButtonListener(SpeakingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		if (fragment.adapter != null) {
			fragment.listView.smoothScrollToPosition(fragment.adapter.getRecordedCount() + 1);
		}

	}
}
