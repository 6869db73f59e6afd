/*
 * Games home screen that hosts HomeFragment2 under a tinted status bar. When GamePrefs reports the
 * language code "other", onCreate shows only a dialog whose OK button closes the screen. Otherwise
 * it adds the fragment on a fresh start, wires the back button, shows the "name" extra as the
 * title and prepares an interstitial ad from the "ad_full" extra. Each onResume, and each message
 * to uiHandler through HomeMessageCallback, calls showInterstitialAd, which skips purchased users
 * and devices failing the Play services check.
 */
package com.elvetra.tienganhlopx.games;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.elvetra.tienganhlopx.games.home.HomeFragment2;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class GameHomeActivity extends FragmentActivity {
	ImageView backButton;
	Handler uiHandler = new Handler(new HomeMessageCallback(this));
	int selectedIndex = -1;
	int lastIndex = -1;
	com.google.android.gms.ads.g interstitialAd;

	/**
	 * On API 19 and up the status bar is made translucent so the tint drawn by
	 * SystemBarTintManager shows behind it; below 19 only the tint manager is set up.
	 */
	private void setStatusBarColor(int color, Activity activity) {
		if (activity != null) {
			if(Build.VERSION.SDK_INT >= 19){
				Window window = activity.getWindow();
			    WindowManager.LayoutParams winParams = window.getAttributes();
			    // 0x04000000
			    winParams.flags |=  WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			    
				window.setAttributes(winParams);
			}
			
			SystemBarTintManager tintManager = new SystemBarTintManager(activity);
			// enable status bar tint
			tintManager.setStatusBarTintEnabled(true);

			// set a custom tint color for all system bars
			tintManager.setTintColor(color);
		}
	}
	
	@SuppressLint("NewApi")
	private void showGameNotSupportedDialog(){
		AlertDialog.Builder builder = null;
		// The Builder constructor that takes a theme exists only from API 11, so older devices get
		// the default theme.
		if(android.os.Build.VERSION.SDK_INT < 11)
			builder = new AlertDialog.Builder(this);
		else
			builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		
		builder.setMessage(StringIds.game_not_support);
		// Not cancelable, so the only way out is the OK button, whose ResourceManager listener
		// also finishes the activity.
		builder.setCancelable(false);
		builder.setPositiveButton(getResources().getString(StringIds.btnOK), new ResourceManager(this));
		builder.show();
	}
	
	private void loadInterstitialAd(){
		String ad_full = getIntent().getStringExtra("ad_full");
		// With no ad unit in the intent, interstitialAd stays null and showInterstitialAd shows
		// nothing.
		if(ad_full == null || ad_full.trim().equals(""))
			return;
		
		interstitialAd = new com.google.android.gms.ads.g(this);
		interstitialAd.a(ad_full);
		// Create ad request.
		com.google.android.gms.ads.b_2 adRequest = new com.google.android.gms.ads.d_2().a();
			
		// Begin loading your interstitial.
		interstitialAd.a(adRequest);
	}
	
	private boolean checkPlayServices() {
	    int resultCode = GooglePlayServicesUtil.a(this);
	    // Any code other than SUCCESS returns false, after show() is called on the object
	    // GooglePlayServicesUtil returns for that code.
	    if (resultCode != ConnectionResult.SUCCESS) {
	        GooglePlayServicesUtil.a(resultCode, this,
	                1).show();
	        return false;
	    }
	    return true;
	}
	
	public void showInterstitialAd(){
		if(GamePrefs.isPurchased(this))
			return;
		
		if(!checkPlayServices())
			return;
		
		try {
			// Exceptions from the ad calls are swallowed, so a failure does not propagate out of
			// onResume or the message handler.
			if (interstitialAd != null && interstitialAd.a()) {
				interstitialAd.b();

				// After b() runs, a new request is handed to the same ad object.
				com.google.android.gms.ads.b_2 adRequest = new com.google.android.gms.ads.d_2().a();

				// Begin loading your interstitial.
				interstitialAd.a(adRequest);
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setStatusBarColor(0xFFBDBDBD, this);
		
		setContentView(LayoutIds.activity_game_home);
        if (GamePrefs.getCodeLanguage(this).equals("other"))
            showGameNotSupportedDialog();
        else {
        	// On recreation the fragment manager restores the existing fragment, so adding another
        	// would stack a duplicate.
        	if (savedInstanceState == null) {
        		HomeFragment2 fragment = new HomeFragment2();

        		getSupportFragmentManager().beginTransaction().add(ViewIds.game_home_container, fragment).commit();
        	}
        	backButton = (ImageView) findViewById(ViewIds.btnBackLayoutGame);
        	backButton.setOnClickListener(new BackClickListener(this));
        	String gameName = getIntent().getStringExtra("name");
        	if(gameName != null){
        		TextView nameTextView = (TextView)findViewById(ViewIds.title);
				nameTextView.setText(gameName);
        	}
        	
        	loadInterstitialAd();
        }       
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		// Marks every item as handled, including ones not matched above.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		showInterstitialAd();
	}
}
