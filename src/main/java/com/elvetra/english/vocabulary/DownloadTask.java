/*
 * Downloads off the main thread: doInBackground grows the activity's downloadedBytes and publishes
 * whole percentages, and the main-thread callbacks draw them and return the result code. The
 * activity is shared state for the download path, the url, the counter and the progress views.
 */
package com.elvetra.english.vocabulary;

import android.os.AsyncTask;

import com.elvetra.english.vocabular.R;
import com.elvetra.libs.dialog.ZipExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the pack at the activity's url into filePath with progress, unzips it beside itself
 * (.tienganhlopx/data/) and ends the activity with result 200; 3 when storage fails, 4 when the
 * host can't be reached, 5 when reading breaks off.
 */
class DownloadTask extends AsyncTask<Void, Integer, Integer> {
	final DownloadActivity activity;

	DownloadTask(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		File zip = new File(activity.filePath);
		URLConnection connection;
		InputStream input;
		try {
			connection = new URL(activity.url).openConnection();
			input = connection.getInputStream();
		} catch (Exception e) {
			return 4;
		}
		// getContentLength gives -1 when the server sends no length; then no progress is published
		// and only the final result arrives.
		int total = connection.getContentLength();
		try (InputStream in = input; OutputStream out = new FileOutputStream(zip)) {
			byte[] data = new byte[8192];
			int count;
			// The cancel check comes before each read, so a cancel stops the loop after the
			// current chunk.
			while (!isCancelled() && (count = in.read(data)) != -1) {
				try {
					out.write(data, 0, count);
				} catch (IOException e) {
					return 3;
				}
				activity.downloadedBytes += count;
				if (total > 0) {
					// Example: 4096 of 16384 bytes gives 409600 / 16384 = 25. Multiplying first
					// keeps small fractions from truncating to 0.
					publishProgress((int) (activity.downloadedBytes * 100 / total));
				}
			}
		} catch (IOException e) {
			// A failure after the file was created counts as a broken connection (5); if the file
			// never appeared, storage is at fault (3).
			return zip.exists() ? 5 : 3;
		}
		// Extraction is skipped once cancelled; AsyncTask then calls onCancelled rather than
		// onPostExecute.
		if (isCancelled()) {
			return 0;
		}
		boolean extracted = new ZipExtractor(activity, zip.getPath(), zip.getParent()).extract();
		// The archive is deleted whether extraction succeeded or not.
		zip.delete();
		return extracted ? 200 : 3;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		activity.progressBar.setProgress(values[0]);
		activity.statusText.setText(activity.getString(R.string.downloading) + " " + values[0] + "%");
	}

	@Override
	protected void onPostExecute(Integer result) {
		// The code becomes the activity's result code, which the caller receives in
		// onActivityResult.
		activity.setResult(result);
		activity.finish();
	}
}
