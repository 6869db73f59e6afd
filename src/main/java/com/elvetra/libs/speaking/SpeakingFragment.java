/*
 * Shows a list of Question entries, passed in as serialized bytes, and scores the user's spoken
 * version of each one. An item click sets selectedItem and, if the static recognizerState says a
 * recognizer exists, launches it through startVoiceRecognition; otherwise showVoiceSearchDialog
 * offers to install one. onActivityResult compares the recognized text with the item text using
 * the editDistance-based similarity, updates the level and counters, and saves the item through
 * SpeakingDatabaseHelper. The arguments must be set by newInstance, because onCreate reads them
 * before onCreateView deserializes the entries.
 */
package com.elvetra.libs.speaking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.tienganhlopx.games.DialogHelper;
import com.elvetra.tienganhlopx.games.GameUtils;
import com.elvetra.tienganhlopx.games.LayoutIds;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.ViewIds;
import com.elvetra.tienganhlopx.games.home.HomeFragment2;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.question.Question;

import java.util.ArrayList;
import java.util.List;

public class SpeakingFragment extends Fragment {

	/**
	 * Marks the recognizer launch so that onActivityResult can tell its own result apart.
	 */
	private final int requestCode = 100;
	View rootView;
	ArrayList entries;
	boolean isRecent = false;
	ImageView seekImage;

	/**
	 * Gives the share of the longer string that survives the edits, from 0 to 1, ignoring case;
	 * for example, "hello" against "hallo" has distance 1 over length 5, which gives 0.8.
	 */
	public static double similarity(String s1, String s2) {
		String longer = s1, shorter = s2;
		if (s1.length() < s2.length()) { // longer should always have greater length
			longer = s2;
			shorter = s1;
		}
		int longerLength = longer.length();
		if (longerLength == 0) {
			return 1.0; /* both strings are empty */
		}

		return (longerLength - editDistance(longer, shorter)) / (double) longerLength;

	}

	public static SpeakingFragment newInstance(byte[] entries, int type, boolean isRecent) {
		SpeakingFragment fragment = new SpeakingFragment();
		Bundle args = new Bundle();
		args.putByteArray("entries_byte_array", entries);
		args.putBoolean("is_recent", isRecent);
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	// -1: not checked yet, 0: no speech recognizer available, 1: available
	static int recognizerState = -1;

	/**
	 * Queries the package manager only while the state is not 1, so a positive result stays cached
	 * until onCreate resets it. Any exception counts as unavailable.
	 */
	static void detectRecognizer(Context context) {
		if (recognizerState == -1 || recognizerState == 0) {

			try {
				PackageManager pm = context.getPackageManager();
				List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
				if (activities.size() == 0) {
					recognizerState = 0;
				} else {

					recognizerState = 1;
				}
			} catch (Exception ex) {
				recognizerState = 0;

			}

		}
	}

	/**
	 * Levenshtein distance on lowercased strings, kept in one row of costs indexed by position in
	 * s2; for example, "hello world" against "helo word" needs two insertions, which gives 2.
	 */
	@SuppressLint("DefaultLocale")
	public static int editDistance(String s1, String s2) {
		s1 = s1.toLowerCase();
		s2 = s2.toLowerCase();

		int[] costs = new int[s2.length() + 1];
		for (int i = 0; i <= s1.length(); i++) {
			int lastValue = i;
			for (int j = 0; j <= s2.length(); j++) {
				if (i == 0) {
					costs[j] = j;
				} else {
					if (j > 0) {
						// newValue starts as the diagonal cell. On a mismatch it becomes one plus
						// the smallest of the diagonal, the left cell (lastValue) and the cell
						// above (costs[j]).
						int newValue = costs[j - 1];
						if (s1.charAt(i - 1) != s2.charAt(j - 1)) {
							newValue = Math.min(Math.min(newValue, lastValue), costs[j]) + 1;
						}
						// The slot behind j is written only after costs[j] has been read, so the
						// previous row's value at j is still there as the diagonal for column j +
						// 1.
						costs[j - 1] = lastValue;
						lastValue = newValue;
					}
				}
			}
			if (i > 0) {
				// Stores the last cell, which the inner loop never writes because it always writes
				// one slot behind j.
				costs[s2.length()] = lastValue;
			}
		}
		return costs[s2.length()];
	}

	ListView listView;
	SpeakingAdapter adapter;
	byte[] entriesBytes;
	int type;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutIds.fragment_speaking, container, false);
		listView = (ListView) rootView.findViewById(ViewIds.grid_view);
		// The seek button comes from the host activity's layout, so it may be null.
		seekImage = (ImageView) getActivity().findViewById(ViewIds.img_seek);
		detectRecognizer(getActivity());

		HomeFragment2.initTts(getActivity());
		// A null or empty result shows the no-data text, but the adapter is still built with it.
		entries = (ArrayList) AppUtils.deserialize(entriesBytes);
		if (entries == null || entries.size() == 0) {
			rootView.findViewById(ViewIds.text_no_data).setVisibility(View.VISIBLE);
		} else {
			rootView.findViewById(ViewIds.text_no_data).setVisibility(View.GONE);
		}

		adapter = new SpeakingAdapter(getActivity(), entries, isRecent);
		listView.setAdapter(adapter);
		adapter.setOnItemClickListener(new SpeakingItemClickListener(this));

		if (seekImage != null) {
			seekImage.setVisibility(View.VISIBLE);
			seekImage.setOnClickListener(new ScrollButtonListener(this));
		}
		return rootView;
	}

	/**
	 * Needs a network connection. A failed launch calls detectRecognizer, which re-queries only if
	 * the state is not already 1. Returns whether the recognizer was started.
	 */
	final boolean startVoiceRecognition() {
		if (AppHelper.isNetworkAvailable(getActivity()) == false) {
			DialogHelper.showMessage(StringIds.no_internet, getActivity());
		} else {

			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en");
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
			intent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true);
			intent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", new String[] { "en" });
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

			// selectedItem must already be set, which the item click does before calling here.
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, selectedItem.getText() + " " + selectedItem.getTranslation());
			try {
				startActivityForResult(intent, requestCode);
				return true;
			} catch (Exception e) {
				detectRecognizer(getActivity());
			}
		}
		return false;
	}

	@SuppressLint("NewApi")
	protected void showVoiceSearchDialog() {
		// Show alert and suggest to download voice service

		AlertDialog.Builder alertDialogBuilder;

		// The Builder constructor that takes a theme exists only from API 11, so older devices get
		// the default theme.
		if (Build.VERSION.SDK_INT < 11)
			alertDialogBuilder = new AlertDialog.Builder(getActivity());
		else
			alertDialogBuilder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);

		alertDialogBuilder.setMessage(StringIds.ask_voice_search);

		alertDialogBuilder.setPositiveButton(android.R.string.ok, new VoiceSearchOkListener(this));
		alertDialogBuilder.setNegativeButton(android.R.string.cancel, new VoiceSearchCancelListener(this));
		alertDialogBuilder.show();

	}

	Question selectedItem;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == this.requestCode) {
			if (resultCode == Activity.RESULT_OK && data != null) {

				ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

				// Strips "?" and "!" and the spaces around them, so "Hello!" is compared as
				// "Hello".
				String originalString = selectedItem.getText().trim().replace("?", "").trim().replace("!", "").trim();
				if (thingsYouSaid != null && thingsYouSaid.size() > 0) {

					String nearestString = thingsYouSaid.get(0);

					// Keeps the best-scoring candidate; if every score is 0, the first result
					// stays.
					double maxScore = 0;
					for (int i = 0; i < thingsYouSaid.size(); i++) {
						double score = similarity(thingsYouSaid.get(i), originalString);
						if (score > maxScore) {
							maxScore = score;
							nearestString = thingsYouSaid.get(i);
						}
					}
					// An exact match that ignores case gives level 3 and adds 3 to the streak and
					// the correct count. A score of 0.4 or more gives 2, and anything lower gives
					// 1. For example, "helo word" for "hello world" scores 9/11, about 0.82, so it
					// gets level 2.
					if (nearestString.equalsIgnoreCase(originalString)) {
						selectedItem.setLevel(3);
						selectedItem.setRightStreak(selectedItem.getRightStreak() + 3);
						selectedItem.setCorrectCount(selectedItem.getCorrectCount() + 3);
					} else {
						if (maxScore >= 0.4 && maxScore <= 1.0) {
							selectedItem.setLevel(2);

							selectedItem.setRightStreak(selectedItem.getRightStreak() + 2);
							selectedItem.setCorrectCount(selectedItem.getCorrectCount() + 2);
						} else {
							selectedItem.setLevel(1);

							selectedItem.setRightStreak(selectedItem.getRightStreak() + 1);
							selectedItem.setCorrectCount(selectedItem.getCorrectCount() + 1);

						}
					}
					// selectedItem was taken from entries, so the entries reported in onPause
					// carry the new level.
					SpeakingDatabaseHelper helper = new SpeakingDatabaseHelper(getActivity());
					helper.saveItem(selectedItem);

				}

			}

		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clearing the static state makes detectRecognizer query again for each new fragment.
		recognizerState = -1;
		Bundle args = getArguments();
		if (args != null) {
			entriesBytes = args.getByteArray("entries_byte_array");
			isRecent = args.getBoolean("is_recent");
			type = args.getInt("type");
		}
	}

	@Override
	protected void finalize() throws Throwable {
		if (adapter != null) {
			adapter.finalize();
		}
		super.finalize();
	}

	@Override
	public void onResume() {
		// Checking again on return picks up a recognizer that was installed from the dialog.
		detectRecognizer(getActivity());

		super.onResume();
	}

	@Override
	public void onPause() {
		if (getActivity() != null) {
			// Reports the entries with their updated levels under this fragment's type, as a game does.
			GameUtils.sendGameReport(entries, getActivity(), type);
		}
		// Any Throwable from the adapter is printed and swallowed so that super.onPause still
		// runs.
		if (adapter != null) {
			try {
				adapter.finalize();
			} catch (Throwable e) {

				e.printStackTrace();
			}

		}

		super.onPause();

	}

}
