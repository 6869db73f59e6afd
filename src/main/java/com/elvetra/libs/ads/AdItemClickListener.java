/*
 * Opens the store page for a tapped ad whose app is not installed, counting that tap under the
 * package name. An ad whose app is already installed is launched instead.
 */
package com.elvetra.libs.ads;

import android.view.View;
import android.widget.AdapterView;

import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.entry.AdEntry;
import com.elvetra.libs.prefs.AppPreferences;

class AdItemClickListener implements AdapterView.OnItemClickListener{
	final AdsListActivity activity;
	AdItemClickListener(AdsListActivity a) {
		activity = a;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// the list has one header view
		int pos = position - 1;

		// The bounds check drops the header and the footer. With 3 ads, positions 1 to 3 map to
		// indexes 0 to 2, while the footer at position 4 gives 3 and is ignored.
		if (activity.ads != null && pos >= 0 && pos <= (activity.ads.size() - 1)) {
			
			if (AppHelper.isPackageInstalled(activity, ((AdEntry)activity.ads.get(pos)).getPack()) == false) {
				// The stored count is keyed by package name, so each package keeps its own tally.
				int countClick = AppPreferences.getInt(activity, ((AdEntry)activity.ads.get(pos)).getPack());
				AppPreferences.setInt(activity, ((AdEntry)activity.ads.get(pos)).getPack(), countClick + 1);
				AppHelper.openMarketApp(activity, ((AdEntry)activity.ads.get(pos)).getPack());
			} else {
				AppHelper.launchApp(activity, ((AdEntry)activity.ads.get(pos)).getPack());
			}
		}
	}
}
