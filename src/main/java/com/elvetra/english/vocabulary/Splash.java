/*
 * Splash screen that, on creation, sets the locale, starts ad and message downloads in the
 * background and counts an app open, then fades its layout in on every resume. Results come back
 * through two Handlers whose callbacks hold this activity.
 */
package com.elvetra.english.vocabulary;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.prefs.WebserviceTask;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.LocaleUtils;
import com.elvetra.libs.prefs.AppPreferences;

public class Splash extends Activity{
	
	final static String TAG = Splash.class.getName();
	
	/**
	 * Both Handlers are created while the activity is constructed on the main thread, so their
	 * callbacks run on the main looper.
	 */
	Handler 
		adHandler = new Handler(new SplashMainCallback(this)),
		webserviceHandler = new Handler(new SplashTimerCallback(this));
		
	private void fetchMessage(){
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(1);
		WebserviceTask taskForce = new WebserviceTask(this, webserviceHandler, mess);
		// The thread-pool executor lets this task run alongside other AsyncTasks instead of
		// waiting behind them on the default serial executor.
		taskForce.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	private void startFadeIn(){
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setFillBefore(false);
		// fillAfter keeps the layout at full opacity after the 300 ms fade ends.
		anim.setFillAfter(true);
		anim.setDuration(300);
		anim.setAnimationListener(new SplashAnimationListener(this));
		findViewById(R.id.lnSplash).startAnimation(anim);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		AppHelper.applyStatusBarTint(R.color.background_status_bar_dark, this);
		// init language
		LocaleUtils.initLanguage(this);
		// fetch ads data
		AppHelper.fetchAdsInBackground(this, String.format("http://download.app.example/ad/national/ad_%s.xml", getString(R.string.language)), ".tienganhlopx", "ad_popup.xml");
		fetchMessage();
		// mo lan
		AppPreferences.incrementOpenCount(Splash.this);
	}

	@Override
	protected void onResume() {
		// Run Animation
		startFadeIn();
		super.onResume();
	}
}
