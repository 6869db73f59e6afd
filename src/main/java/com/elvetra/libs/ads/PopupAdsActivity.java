/*
 * Shows a modal popup for one advertised app passed in the intent. It loads the app's icon and
 * fills in the name and description. The popup can be left only through its two buttons: close
 * returns result 0, while accept opens the store and returns 1.
 */
package com.elvetra.libs.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.elvetra.libs.Drawables;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.entry.AdEntry;

public class PopupAdsActivity extends Activity {
	public static String itemShowAdKey = "item_show_ad";
    /**
     * While loading and on failure, the placeholder avatar is shown; images are cached in memory
     * and EXIF orientation is applied.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
	.showImageOnFail(Drawables.singer_avatar)
	.showImageOnLoading(Drawables.singer_avatar)
	.cacheInMemory(true)
	.considerExifParams(true)
	.build();
    /**
     * One shared listener, so the fade-once tracking spans every popup.
     */
    public static com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener = new ImageShownListener();
    /**
     * Replaced in onCreate by the intent extra; ShowAdClickListener reads its package.
     */
    AdEntry adEntry = new AdEntry();
	@Override
	public void finish() {
		super.finish();
	}
	@Override
	public void onBackPressed() {
	}
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(LayoutRes.activity_popup_ads);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {    
            // Available from API 11; together with the empty onBackPressed, outside touches also
            // cannot dismiss it.
            setFinishOnTouchOutside(false);
        }
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
		ImageLoader.getInstance().init(config);
		ImageView logo = (ImageView) findViewById(ViewIds.imagelogo);
		TextView title = (TextView) findViewById(ViewIds.appName);
		TextView des = (TextView) findViewById(ViewIds.desApp);
		
		adEntry = (AdEntry) getIntent().getSerializableExtra(itemShowAdKey);
		// Without an ad extra the method returns early, so neither button gets a listener.
		if (adEntry == null) return;
		// The icon value is a path appended to a fixed host.
		String logoUrl = "http://download.app-provider.example" + adEntry.getIcon();
		// Icons of length 0 or 1 are not loaded, and the layout's own image stays.
		if (adEntry.getIcon().length() > 1 && ImageLoader.getInstance() != null) {
			ImageLoader.getInstance().displayImage(logoUrl, logo, displayOptions, loadingListener);
		}
		title.setText(adEntry.getAppname());
		des.setText(adEntry.getDes());

		
		findViewById(ViewIds.btnClose).setOnClickListener(new CancelClickListener(this));		
		
		findViewById(ViewIds.btnShowAd).setOnClickListener(new ShowAdClickListener(this));
		
		
	}

}
