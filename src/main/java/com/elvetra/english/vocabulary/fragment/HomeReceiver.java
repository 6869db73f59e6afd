/*
 * Redraws HomeFragment's topic rows when a broadcast carries the string extra "mess" equal to
 * "progress"; any other value, or no value, is ignored.
 */
package com.elvetra.english.vocabulary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeReceiver extends BroadcastReceiver {
	final HomeFragment homeFragment;

	HomeReceiver(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// This receiver lives on the application context, so it can fire after the fragment has
		// left its activity; these checks drop such broadcasts.
		if (!homeFragment.isAdded() || homeFragment.getActivity() == null || intent == null) return;
		String mess = intent.getStringExtra("mess");
		if (mess == null) return;
		if (mess.equals("progress")) {
			if (homeFragment.adapter != null)
				homeFragment.adapter.notifyDataSetChanged();
		}
	}
}
