package com.elvetra.english.vocabulary;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import app.billing.iab.util.core.IabHelper;
import app.billing.iab.util.core.Purchase;
import app.billing.iab.util.core.QueryInventoryFinishedListener;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.fragment.HomeFragment;
import com.elvetra.english.vocabulary.fragment.WordListFragment;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.english.vocabulary.receiver.AlarmReceiver;
import com.elvetra.english.vocabulary.util.AppHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Main screen: the levels tab and the remind tab in a pager, the menu, the chat button, the
 * premium purchase and the banner ad.
 */
public class MainActivity extends GoogleSignInActivity{

	static final String SKU_PREMIUM = "premium";
	static final int REQUEST_PURCHASE = 10001;

	public static int currentPage = 0;
	public static ImageLoader imageLoader;

	public HomeFragment homeFragment;
	public WordListFragment wordListFragment;
	int alarmItemId = -1;
	int defaultColor, alarmColor;
	View menuButton;
	ViewPager viewPager;
	ViewGroup adContainer;
	IabHelper billingHelper;
	QueryInventoryFinishedListener purchaseListener = new MainInventoryListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		currentPage = 0;
		alarmItemId = getIntent().getIntExtra("item_id_alarm", -1);
		defaultColor = getResources().getColor(R.color.main);
		alarmColor = getResources().getColor(R.color.red);

		imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}

		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new MainPagerAdapter(this, getFragmentManager()));
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		menuButton = findViewById(R.id.img_menu);
		menuButton.setOnClickListener(new MainMenuClickListener(this));
		findViewById(R.id.img_menu_chat).setOnClickListener(new MainChatClickListener(this));
		adContainer = (ViewGroup) findViewById(R.id.lnAdmob);
		AppHelper.loadAd(this, adContainer);
		com.elvetra.libs.dialog.AppHelper.showPopupAd(this);
		// The reminder and the weekly alarm, as OnBootReceiver sets them after a restart.
		scheduleReminder(this);
		com.elvetra.libs.dialog.AppHelper.scheduleWeeklyAlarm(this);

		// A reminder tap lands on the remind tab, where the word is highlighted.
		if (alarmItemId >= 0) {
			viewPager.setCurrentItem(1);
		} else {
			applyColor(defaultColor);
		}

		billingHelper = new IabHelper(this, getString(R.string.base64EncodedPublicKey));
		billingHelper.startSetup(new MainSetupFinishedListener(this));
	}

	void applyColor(int color) {
		findViewById(R.id.header).setBackgroundColor(color);
		((PagerTabStrip) findViewById(R.id.tabs)).setBackgroundColor(color);
	}

	void showMessage(String message) {
		new AlertDialog.Builder(this).setMessage(message).setNeutralButton(R.string.ok, null).show();
	}

	/** Only the premium item counts as the upgrade. */
	boolean checkPremium(Purchase purchase) {
		return SKU_PREMIUM.equals(purchase.getSku());
	}

	/** Starts the premium purchase flow (the lock dialog's Upgrade button). */
	public void buildApiClient() {
		if (billingHelper != null) {
			billingHelper.launchPurchaseFlow(this, SKU_PREMIUM, REQUEST_PURCHASE,
					new MainPurchaseFinishedListener(this));
		}
	}

	/** Brings the screen up to date with the purchase state: the ad and the level locks. */
	void showProgressDialog() {
		AppHelper.loadAd(this, adContainer);
		sendBroadcast(new Intent("purchase_update"));
	}

	/** Back from the word editor, the remind tab shows the saved words. */
	@Override
	protected void onResume() {
		super.onResume();
		if (currentPage == 1 && wordListFragment != null) {
			wordListFragment.refreshLater();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		billingHelper = null;
	}

	/**
	 * Sets the repeating reminder alarm: the chosen number of times a day, spread over the
	 * window from the start to the end time. AlarmReceiver checks the window and the days.
	 */
	public static void scheduleReminder(Context context) {
		int window = (PrefsStore.getTimeEndHour(context) * 60 + PrefsStore.getTimeEndMinute(context))
				- (PrefsStore.getTimeStartHour(context) * 60 + PrefsStore.getTimeStartMinute(context));
		if (window < 0) window += 24 * 60; // a window past midnight, e.g. 22:00 to 06:00
		long interval = Math.max(window, 60) * 60000L / Math.max(PrefsStore.getTimeInDay(context), 1);
		PendingIntent pending = PendingIntent.getBroadcast(context, 0,
				new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, pending);
	}
}
