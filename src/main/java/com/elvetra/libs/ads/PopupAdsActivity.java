package com.elvetra.libs.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.d.a.b.h;
import com.d.a.b.j;
import com.elvetra.libs.Drawables;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.entry.AdEntry;

public class PopupAdsActivity extends Activity {
	public static String itemShowAdKey = "item_show_ad";
    public static d_2 displayOptions = new f_2()
	.c(Drawables.singer_avatar)
	.a(Drawables.singer_avatar)
	.b(true)
	.d(true)
	.a();
    public static com.d.a.b.f.a_2 loadingListener = new ImageShownListener();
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
            // Touches outside the popup don't close it either.
            setFinishOnTouchOutside(false);
        }
		h config = new j(this).b();
		g_2.a().a(config);
		ImageView logo = (ImageView) findViewById(ViewIds.imagelogo);
		TextView title = (TextView) findViewById(ViewIds.appName);
		TextView des = (TextView) findViewById(ViewIds.desApp);
		
		adEntry = (AdEntry) getIntent().getSerializableExtra(itemShowAdKey);
		// Without an ad entry the views stay empty and neither button gets a listener.
		if (adEntry == null) return;
		String logoUrl = "http://download.app-provider.example" + adEntry.getIcon();
		// Icon paths shorter than two characters are skipped. getIcon must not be null here.
		if (adEntry.getIcon().length() > 1 && g_2.a() != null) {
			g_2.a().a(logoUrl, logo, displayOptions, loadingListener);
		}
		title.setText(adEntry.getAppname());
		des.setText(adEntry.getDes());

		
		findViewById(ViewIds.btnClose).setOnClickListener(new CancelClickListener(this));		
		
		findViewById(ViewIds.btnShowAd).setOnClickListener(new ShowAdClickListener(this));
		
		
	}

}
