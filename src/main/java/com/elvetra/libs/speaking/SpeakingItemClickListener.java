package com.elvetra.libs.speaking;

import android.view.View;
import android.widget.AdapterView;

import com.elvetra.tienganhlopx.games.question.Question;

class SpeakingItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final SpeakingFragment fragment;

	SpeakingItemClickListener(SpeakingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Once the recognizer is started the level is reset to 0 and saved. onActivityResult
		// overwrites it only when a result arrives. With no recognizer found, the install dialog is
		// shown instead.
		fragment.selectedItem = (Question) fragment.entries.get(position);
		if (SpeakingFragment.recognizerState == 1) {
			if (!fragment.startVoiceRecognition()) return;
			fragment.selectedItem.setLevel(0);
			SpeakingDatabaseHelper helper = new SpeakingDatabaseHelper(fragment.getActivity());
			helper.saveItem(fragment.selectedItem);
		} else {
			fragment.showVoiceSearchDialog();
		}
	}
}
