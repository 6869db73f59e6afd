/*
 * Runs WebserviceTask.downloadAds on a separate thread with the array's first three entries as
 * URL, folder and file name, so the array needs at least three entries.
 */
package com.elvetra.libs.prefs;

class AdDownloadRunnable implements Runnable {
	final WebserviceTask task;
	private final String[] urls;

	AdDownloadRunnable(WebserviceTask task, String[] urls) {
		this.task = task;
		this.urls = urls;
	}

	@Override
	public void run() {
		task.downloadAds(urls[0], urls[1], urls[2]);
	}
}
