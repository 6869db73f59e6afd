/*
 * Receives the web service result for AdsListActivity and hides its progress indicator. It then
 * reorders the ads so installed apps come last and binds them to the list. When nothing came back
 * and the network is down, it shows the error dialog.
 */
package com.elvetra.libs.ads;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvetra.libs.adlist.AdListAdapter;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.entry.AdEntry;
import com.elvetra.libs.entry.WebserviceMess;

import java.util.ArrayList;

class AdsLoadCallback implements Handler.Callback{
final AdsListActivity activity;
AdsLoadCallback(AdsListActivity a) {
	activity = a;
}
@SuppressLint({ "InlinedApi", "NewApi" })
@Override
public boolean handleMessage(Message msg) {
	// A result arriving after the screen started closing is dropped.
	if (activity.isFinishing()) return false;
	activity.progressBar.setVisibility(View.GONE);
	WebserviceMess mess = (WebserviceMess)msg.obj;
	// A null list means no data came back.
	activity.ads = (ArrayList)mess.getData();
	if (activity.ads != null) {
		// apps that are already installed are moved to the end of the list
		ArrayList removeItems = new ArrayList();
		for (int i=0; i<activity.ads.size(); i++) {
			if (AppHelper.isPackageInstalled(activity, ((AdEntry)activity.ads.get(i)).getPack())) {
				removeItems.add((AdEntry)activity.ads.get(i));
				activity.ads.remove(i);
				// Stepping back keeps the next element, which removal has shifted into slot i,
				// from being skipped. For [A installed, B, C installed] the loop leaves [B], and
				// the appends give [B, A, C].
				i--;
			}
		}
		for (int i=0; i<removeItems.size(); i++) {
			activity.ads.add((AdEntry)removeItems.get(i));
		}
		// An empty list is not bound, so the list stays hidden and no message is shown.
		if (activity.ads.size() > 0) {
			activity.adapter = new AdListAdapter(activity, activity.ads);
			activity.listView.setAdapter(activity.adapter);
			AppHelper.fadeView(activity.listView, 0.0f, 1.0f, 400);//loading item
		}
	} else {
		// A null result while the network is up leaves the screen empty without a dialog.
		if (AppHelper.isNetworkAvailable(activity) == false) {
			activity.showNetworkErrorDialog();
		}
	}
	return false;
}
}
