/*
 * Closes the voice-service dialog when its Cancel button is pressed and takes no other action.
 */
package com.elvetra.libs.speaking;

import android.content.DialogInterface;

class VoiceSearchCancelListener implements DialogInterface.OnClickListener {
	final SpeakingFragment fragment;

	VoiceSearchCancelListener(SpeakingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
