package com.elvetra.libs.speaking;

import android.content.DialogInterface;

import com.elvetra.libs.speaking.storage.NetworkUtils;

class VoiceSearchOkListener implements DialogInterface.OnClickListener {
	final SpeakingFragment fragment;

	VoiceSearchOkListener(SpeakingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismisses the dialog, then passes the Google Search app's package name to
		// NetworkUtils.openPackage.
		dialog.dismiss();
		NetworkUtils.openPackage(fragment.getActivity(), "com.google.android.googlequicksearchbox");

	}
}
