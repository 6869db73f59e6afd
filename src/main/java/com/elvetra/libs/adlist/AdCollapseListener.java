/*
 * Flips the collapsed flag of the AdEntry stored in the clicked view's tag, then has the adapter
 * redraw its rows.
 */
package com.elvetra.libs.adlist;

import android.view.View;

import com.elvetra.libs.entry.AdEntry;

class AdCollapseListener implements View.OnClickListener {
	final AdListAdapter adapter;

	AdCollapseListener(AdListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		AdEntry obj = (AdEntry) v.getTag();
		obj.setColapse(!obj.isColapse());
		adapter.notifyDataSetChanged();
	}

}
