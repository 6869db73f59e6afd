/*
 * Static help screen that shows a bundled HTML page in a WebView under a status-bar spacer and a
 * header whose back arrow closes the activity.
 */
package com.elvetra.english.vocabulary;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;

public class HelpActivity extends Activity {

	private void setupHeader() {
		ImageView backButton = (ImageView) this.findViewById(R.id.img_back_header);
		TextView titleView = (TextView) this.findViewById(R.id.tv_title_header);

		titleView.setText(R.string.help);
		backButton.setVisibility(View.VISIBLE);

		// Set Listeners

		backButton.setOnClickListener(new HelpCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_help);

		// Set Top View
		TextView topView = (TextView) findViewById(R.id.txtStatusBar);
		int height = com.elvetra.libs.dialog.AppHelper.applyStatusBarTint(R.color.background_status_bar, this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			topView.setHeight(height);
			topView.setVisibility(View.VISIBLE);
		} else {
			topView.setVisibility(View.GONE);
		}

		setupHeader();

		WebView helpWebview = (WebView) findViewById(R.id.webViewHelp);
		// Loads the page from the app's assets folder, so it works without a network connection.
		helpWebview.loadUrl("file:///android_asset/activity_help.html");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return true;
	}
}
