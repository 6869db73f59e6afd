/*
 * Shows a list of advertised apps fetched by a background WebserviceTask. Its result reaches
 * AdsLoadCallback through the handler field, and the callback fills ads, adapter and listView.
 * AdItemClickListener then reads the same ads list to act on taps. A header view added in onCreate
 * shifts every row position by one.
 */
package com.elvetra.libs.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.elvetra.libs.AnimationIds;
import com.elvetra.libs.ColorIds;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.adlist.AdListAdapter;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.prefs.WebserviceTask;

import java.util.ArrayList;

public class AdsListActivity extends Activity{
	public static String showHeaderKey = "show_header";
	ListView listView;
	View progressBar;
	AdListAdapter adapter;
	/**
	 * Stays null until AdsLoadCallback stores the loaded list; AdItemClickListener checks for null
	 * before indexing.
	 */
	ArrayList ads;
	/**
	 * Built while the activity is constructed on the main thread, so the callback runs on that
	 * thread.
	 */
	Handler handler = new Handler(new AdsLoadCallback(this));
	@SuppressLint("NewApi")
	final void showNetworkErrorDialog() {
		AlertDialog.Builder builder;
	    // The themed AlertDialog.Builder constructor exists only from API 11.
	    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
	        builder = new AlertDialog.Builder(this);
	    }else{
	        builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
	    }
		builder.setTitle(StringRes.app_name);
		builder.setMessage(StringRes.error_no_network);
		builder.setPositiveButton(android.R.string.ok, new DialogDismissListener(this));
		builder.show();
	}
	
	@SuppressLint("NewApi")
	protected void loadAds() {
		// Shows the progress indicator before the request starts; AdsLoadCallback hides it when
		// the result arrives.
		AppHelper.fadeView(progressBar, 0.0f, 0.9f, 2000);//loading item
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(8);
		// The request data is the string array the launching intent passed under "PUT_DATA_ADS".
		mess.setData(getIntent().getStringArrayExtra("PUT_DATA_ADS"));
		WebserviceTask loadforumthread = new WebserviceTask(this, handler, mess);
		// From API 11, execute() runs tasks one after another, so the thread pool lets this
		// request run alongside other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			loadforumthread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			loadforumthread.execute();
		}
	}
	@Override
	public void finish() {
		super.finish();
		// The zoom transition replaces the default close animation; onBackPressed repeats it for
		// the back key.
		overridePendingTransition(AnimationIds.zoom_in, AnimationIds.zoom_out);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(AnimationIds.zoom_in, AnimationIds.zoom_out);
	}
	@SuppressLint({ "InlinedApi", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(LayoutRes.activity_ads_list);
		// -1 marks an absent color, so a header color of exactly -1 (opaque white) is treated as
		// not given. The status bar then takes the main color.
		int colorHeader = getIntent().getIntExtra("PUT_DATA_COLOR_HEADER", -1);
		if (colorHeader != -1) {
			findViewById(ViewIds.header).setBackgroundColor(colorHeader);
		} else {
			colorHeader = getResources().getColor(ColorIds.main);
		}
		final TextView txtStatusBar = (TextView) findViewById(ViewIds.txtStatusBar);
		// From API 19 the returned height sizes a coloured strip under the status bar; below that
		// the strip is hidden.
		int statusBarHeight = AppHelper.applyStatusBarTint(ColorIds.background_status_bar, AdsListActivity.this);
		if(Build.VERSION.SDK_INT >= 19) {
			txtStatusBar.setHeight(statusBarHeight);
			txtStatusBar.setBackgroundColor(colorHeader);
			txtStatusBar.setVisibility(View.VISIBLE);
		} else {
			txtStatusBar.setVisibility(View.GONE);
		}
		String title = getIntent().getStringExtra("title");
		if (title != null && !title.equals("")) {
			TextView txtTitle = (TextView)findViewById(ViewIds.txtTitle);
			txtTitle.setText(title);
		}
		progressBar = findViewById(ViewIds.progressBar);
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
		// The image loader must be set up before the adapter built in AdsLoadCallback loads icons.
		ImageLoader.getInstance().init(config);
		findViewById(ViewIds.imgBack).setOnClickListener(new FinishClickListener(this));
		// The load starts before listView is assigned. This is still fine because the result is
		// handled on the main thread only after onCreate returns.
		loadAds();
		listView = (ListView) findViewById(ViewIds.listSoft);
		// A transparent cache hint keeps the list background from turning solid while scrolling.
		listView.setCacheColorHint(0);
		TextView txtHeader = new TextView(this);
		txtHeader.setHeight(10);
		// This header is why AdItemClickListener subtracts one from each position.
		listView.addHeaderView(txtHeader);
		TextView txtFooter = new TextView(this);
		txtFooter.setHeight(5);
		listView.addFooterView(txtFooter);
		listView.setOnItemClickListener(new AdItemClickListener(this));
	}

}
