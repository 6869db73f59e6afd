/*
 * Hosts the speaking screen: a header with a title and back button, above a SpeakingFragment built
 * from the intent's word data. onCreate must find the header views before setupHeader uses them.
 * It reads the type, header color and entry bytes from the intent before creating the fragment.
 */
package com.elvetra.libs.speaking;

import android.app.FragmentTransaction;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.tienganhlopx.games.LayoutIds;
import com.elvetra.tienganhlopx.games.ResourceIds;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.ViewIds;

public class SpeakingActivity extends FragmentActivity {
	ImageView backButton;
	TextView titleView;
	ViewGroup adContainer;
	String title = "";
	int type = -10;

	/**
	 * Replaces whatever fragment is in the main container, using a fade and the tag "fragment".
	 */
	private void showFragment(Fragment _fragment) {
		getSupportFragmentManager().beginTransaction().replace(ViewIds.main_fragment, _fragment, "fragment").setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
	}



	private void setupHeader() {
		title = getIntent().getStringExtra("EXTRA_TITLE");
		// A missing or empty EXTRA_TITLE falls back to the default speaking string.
		if (title == null || title.equals("")) {
			titleView.setText(getString(StringIds.speaking));
		} else {
			titleView.setText(title);
		}

		backButton.setOnClickListener(new SpeakingCloseListener(this));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_speaking_libs);
		// Volume keys adjust the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		AppHelper.applyStatusBarColor(ResourceIds.background_status_bar, this);
		// adjust view which will display under status bar
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int statusBarHeight = AppHelper.getStatusBarHeight(this);
			LinearLayout header = (LinearLayout) findViewById(ViewIds.header);
			if (header.getLayoutParams() != null) {
				header.getLayoutParams().height = header.getLayoutParams().height + statusBarHeight;
			}
			header.setPadding(0, statusBarHeight, 0, header.getPaddingBottom());
		}

		backButton = (ImageView) findViewById(ViewIds.imgBack);
		titleView = (TextView) findViewById(ViewIds.txtTitle);

		// -10 is the default type when the intent has none.
		type = getIntent().getIntExtra("type", -10);
		
		int colorHeader = getIntent().getIntExtra("PUT_DATA_COLOR_HEADER", -1);
		// -1 means no color, which leaves the layout's own header background.
		if (colorHeader != -1) {
			findViewById(ViewIds.header).setBackgroundColor(colorHeader);
		}

		byte[] byteArray = getIntent().getByteArrayExtra("EXTRA_WORD_ENTRIES_DATA");
		setupHeader();
		showFragment(SpeakingFragment.newInstance(byteArray,type,false));



		adContainer = (ViewGroup) findViewById(ViewIds.lnAdmob);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();


	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
