package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Cancel button of the download screen: stops the download and closes the screen.
 */
class DownloadCancelListener implements View.OnClickListener {
	final DownloadActivity activity;

	DownloadCancelListener(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.downloadTask.cancel(true);
		activity.finish();
	}
}
