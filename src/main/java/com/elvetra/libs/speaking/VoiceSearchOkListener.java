package com.elvetra.libs.speaking;

import android.content.DialogInterface;

import com.elvetra.libs.dialog.AppHelper;

class VoiceSearchOkListener implements DialogInterface.OnClickListener {
	final SpeakingFragment fragment;

	VoiceSearchOkListener(SpeakingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismisses the dialog, then passes the Google Search app's package name to
		// AppHelper.openMarketApp.
		dialog.dismiss();
		AppHelper.openMarketApp(fragment.getActivity(), "com.google.android.googlequicksearchbox");

	}
}
