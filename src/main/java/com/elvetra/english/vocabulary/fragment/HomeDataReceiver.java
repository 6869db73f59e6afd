/*
 * Broadcast receiver that refreshes HomeFragment's list by telling its adapter the data changed,
 * and skips this when the fragment has no activity.
 */
package com.elvetra.english.vocabulary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeDataReceiver extends BroadcastReceiver {
    final HomeFragment fragment;

    HomeDataReceiver(HomeFragment _f) {
        fragment = _f;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(fragment.getActivity() != null)
            fragment.adapter.notifyDataSetChanged();
    }
}
