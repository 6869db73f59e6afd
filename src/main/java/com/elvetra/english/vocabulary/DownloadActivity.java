/*
 * Full-screen, title-less download screen that reads a url and file name from its intent, resolves
 * a destination file in storage and starts a DownloadTask on itself. The url, filePath and
 * downloadedBytes fields are package-private, so the task, which receives this activity, can reach
 * them.
 */
package com.elvetra.english.vocabulary;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.libs.dialog.StorageUtils;

import java.io.File;

public class DownloadActivity extends Activity {

	ProgressBar progressBar;
	TextView statusText;

	int downloadState;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_download);
		// Keeps the screen awake while the download runs.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Get file name from extra value
		String fileName = this.getIntent().getStringExtra("filename");
		url = this.getIntent().getStringExtra("url");
		// A missing or empty url sets result 1 and closes the screen before the task is started.
		if (url == null || url.equals("")) {
			this.setResult(1);
			finish();
			return;
		}

		// Resolve the destination file
		File destinationFile = StorageUtils.getStorageFile(DownloadActivity.this,
				(long) (3 * 1024 * 1024), ".tienganhlopx", "data", fileName, false);

		// Error
		if (destinationFile == null) {
			// When storage cannot supply a file, the screen closes without setting a result code.
			finish();
			return;
		}

		// Bind results
		filePath = destinationFile.getAbsolutePath();

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		statusText = (TextView) findViewById(R.id.txtDownloadStatus);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// The runtime check guards this Honeycomb-only call, which @TargetApi only silences
			// for lint. With outside touches and back presses both ignored, the cancel button is
			// the user's way out.
			this.setFinishOnTouchOutside(false);
		}
		findViewById(R.id.btnCancel).setOnClickListener(new DownloadCancelListener(this));

		downloadTask = new DownloadTask(this);
		downloadTask.execute();
	}

	DownloadTask downloadTask;
	String url;
	String filePath;
	long downloadedBytes = 0;

	@Override
	public void onBackPressed() {
		// Swallows the back key so the download cannot be abandoned by accident.
		return;
	}

}
