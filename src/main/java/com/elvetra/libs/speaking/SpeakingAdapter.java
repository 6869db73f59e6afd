/*
 * List adapter for the speaking exercise. Each row shows a word, its translation and a star level,
 * and gets listeners for playback, recording and item taps. The constructor and
 * notifyDataSetChanged copy saved levels from SpeakingDatabaseHelper onto the words and count the
 * matches. The adapter holds the single player, recorder, countdown and delay timer shared by all
 * rows, and the listener classes act through them. A recording passes from a record click to a
 * countdown, then RecordTickCallback and startRecording, and finally RecordFinishCallback, which
 * releases the recorder and plays the file.
 */
package com.elvetra.libs.speaking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetra.libs.speaking.storage.StorageDirs;
import com.elvetra.tienganhlopx.games.DrawableIds;
import com.elvetra.tienganhlopx.games.LayoutIds;
import com.elvetra.tienganhlopx.games.ResourceIds;
import com.elvetra.tienganhlopx.games.ViewIds;
import com.elvetra.tienganhlopx.games.home.HomeFragment2;
import com.elvetra.tienganhlopx.games.question.Question;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

public class SpeakingAdapter extends BaseAdapter {
	/**
	 * delayTimer holds the timer RecordTickCallback creates to post the finish message, and
	 * StopRecordClick cancels it; finalize cancels playbackTimer.
	 */
	Timer playbackTimer, delayTimer;
	/**
	 * Per adapter instance, set by the constructor.
	 */
	private LayoutInflater inflater = null;
	/**
	 * This is the caller's initWords list itself, so the constructor's reordering also changes the
	 * caller's list.
	 */
	private final ArrayList words;
	/**
	 * Receives taps from SpeakingItemClick and SpeakingItemVoiceClick; while null, those taps are
	 * ignored.
	 */
	AdapterView.OnItemClickListener itemClickListener = null;
	/**
	 * The recorder and player are shared by every row, so each new start resets or replaces the
	 * one before it.
	 */
	MediaRecorder recorder;
	MediaPlayer mediaPlayer;
	Activity activity;
	Resources resources;
	/**
	 * Overwritten by each record click, so StopRecordClick cancels only the most recent countdown.
	 */
	CountDownTimer countdown;
	/**
	 * Counts word-record matches on the last load; a word matching several saved records is
	 * counted once per match.
	 */
	int recordedCount;

	public SpeakingAdapter(Activity a, ArrayList initWords, boolean teacher) {
		activity = a;
		resources = a.getResources();
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Saved records are loaded only when there are words to match; otherwise the empty list
		// skips the loop.
		SpeakingDatabaseHelper db = new SpeakingDatabaseHelper(activity);
		ArrayList records = new ArrayList();
		if (initWords != null && initWords.size() > 0) {
			records = db.loadItems(false);
		}
		recordedCount = 0;
		// words that already have a saved score are moved to the top
		if (records != null && records.size() > 0) {
			// Moving a match from j to 0 shifts entries 0 to j-1 up by one, so j+1 is still the
			// next unvisited word; for example [a, b, c] with b matching becomes [b, a, c], and c
			// is checked next.
			for (int j = 0; j < initWords.size(); ++j) {
				Question word = (Question) initWords.get(j);
				for (int i = 0; i < records.size(); ++i) {
					Question question = (Question) records.get(i);
					// The word is normalized before comparison, e.g. "Hello, world!" becomes
					// "hello world"; notifyDataSetChanged instead compares raw getText values.
					if (word.getText().trim().toLowerCase(Locale.getDefault())
							.replace("?", "").replace("'", "").trim()
							.replace(".", "").trim()
							.trim().replace(",", "").trim()
							.trim().replace("!", "").trim()
							.equals(question.getCleanText())) {
						word.setLevel(question.getLevel());
						++recordedCount;
						initWords.remove(j);
						initWords.add(0, word);
					}

				}
			}
		}
		words = initWords;

	}

	/**
	 * Does nothing when there is no recorder; release errors are swallowed and the field is
	 * cleared anyway, so the next startRecording builds a new MediaRecorder.
	 */
	final void releaseRecorder() {
		if (this.recorder == null) {
			return;
		}
		try {
			this.recorder.release();
		} catch (Exception ex) {
		}
		this.recorder = null;
	}

	/**
	 * The name rules must match playRecordedAudio so playback finds this file; e.g. "Ice-cream /
	 * Cone" becomes "ice_cream___cone.mp3".
	 */
	void startRecording(String name) {
		name = name.trim().toLowerCase(Locale.getDefault());
		if (name.contains(" ")) {
			name = name.replace(" ", "_");
		}
		if (name.contains("-")) {
			name = name.replace("-", "_");
		}
		if (name.contains("/")) {
			name = name.replace("/", "_");
		}
		name = name + ".mp3";
		// MediaRecorder needs the source, format and encoder set in this order before
		// setOutputFile and prepare; an existing recorder is reset so it can be configured again.
		if (recorder != null)
			recorder.reset();
		else
			recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		File file = StorageDirs.getStorageFile(activity, 1048576L, ".tienganhlopx", "record", name, false);
		// If no storage file comes back, the recorder stays configured but never starts; prepare
		// or start failures are only logged.
		if (file != null) {
			recorder.setOutputFile(file.getAbsolutePath());
			try {
				recorder.prepare();
				recorder.start();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public int getRecordedCount() {
		return recordedCount;
	}

	/**
	 * Example: delay 2000 and "good-bye my friend" turns the hyphen into a space, giving three
	 * spaces and 2000 + 600 = 2600 ms.
	 */
	protected int getWaitDelay(Question q) {
		if (q == null || q.getText().equals("")) {
			return 3000;
		}
		String str = q.getText().trim();
		str = str.replace("-", " ");
		char ar[] = str.toCharArray();
		int spaceCount = 0;
		for (char c : ar) {
			if (c == ' ') {
				spaceCount++;
			}
		}
		return q.getDelayMillis() + spaceCount * 200; // 200 milliseconds per space
	}

	public Question getWord(int i) {
		// The cast is unchecked, so the list must hold only Question objects.
		return (Question) words.get(i);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * Uses the same file-name rules as startRecording, so it plays the file that was just recorded
	 * for this word.
	 */
	protected void playRecordedAudio(String name) {
		name = name.trim().toLowerCase(Locale.getDefault());
		if (name.contains(" ")) {
			name = name.replace(" ", "_");
		}
		if (name.contains("-")) {
			name = name.replace("-", "_");
		}
		if (name.contains("/")) {
			name = name.replace("/", "_");
		}
		name = name + ".mp3";
		// The one shared player means this playback cuts off any reference audio or earlier
		// recording still sounding.
		if (mediaPlayer != null)
			mediaPlayer.reset();
		else
			mediaPlayer = new MediaPlayer();
		try {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = new MediaPlayer();
			}
			File file = StorageDirs.findExistingFile(activity, ".tienganhlopx" + File.separator + "record", name);
			// Nothing plays when no file is found; closing the stream right after setDataSource is
			// allowed because the player no longer needs the caller's descriptor.
			if (file != null) {
				FileInputStream inputStream = new FileInputStream(file);
				try {
					mediaPlayer.setDataSource(inputStream.getFD());
				} finally {
					inputStream.close();
				}
				mediaPlayer.prepare();
				mediaPlayer.setVolume(1.0f, 1.0f);
				mediaPlayer.setLooping(false);
				mediaPlayer.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays the file at the path getLabel returns; if the file is missing or any step throws, the
	 * word text goes to HomeFragment2.speakUs instead.
	 */
	protected void playWordAudio(Question q) {
		String path = q.getLabel(activity);
		if (mediaPlayer != null)
			mediaPlayer.reset();
		else
			mediaPlayer = new MediaPlayer();
		try {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = new MediaPlayer();
			}
			File file = new File(path);
			if (file.exists()) {
				FileInputStream inputStream = new FileInputStream(file);
				try {
					mediaPlayer.setDataSource(inputStream.getFD());
				} finally {
					inputStream.close();
				}
				mediaPlayer.prepare();
				mediaPlayer.setVolume(1.0f, 1.0f);
				mediaPlayer.setLooping(false);
				mediaPlayer.start();
			} else {
				HomeFragment2.speakUs(q.getText());
			}
		} catch (Exception e) {
			HomeFragment2.speakUs(q.getText());
			e.printStackTrace();
		}
	}

	/**
	 * Plays the saved recording, then after getWaitDelay plays the reference audio on a new Timer;
	 * that playback resets the shared player and cuts off any recording that runs longer than the
	 * delay.
	 */
	protected void playThenRecord(Question q) {
		this.playRecordedAudio(q.getText());
		new Timer().schedule(new DelayedPlayTask(this, q), this.getWaitDelay(q));
	}

	@Override
	protected void finalize() throws Throwable {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.release();
			} catch (Exception ex) {
			}
			mediaPlayer = null;
		}
		if (playbackTimer != null) {
			playbackTimer.cancel();
		}
		super.finalize();
	}

	@Override
	public int getCount() {
		return words.size();
	}

	@Override
	public Object getItem(int position) {
		return getWord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Question word = (Question) words.get(position);
		View vi = convertView;
		if (vi == null) {
			// Inflating with a null parent is why the lint warning is suppressed, and it means the
			// item root's layout parameters are not applied.
			vi = inflater.inflate(LayoutIds.item_speaking, null);
		}
		View ln_speaking = vi.findViewById(ViewIds.ln_speaking);
		View item_speaking = vi.findViewById(ViewIds.item_speaking);
		View txt_start_voice = vi.findViewById(ViewIds.tv_start_voice_recognize);
		txt_start_voice.setOnClickListener(new SpeakingItemClick(this,
				position, word));
		View ln_start_voice = vi.findViewById(ViewIds.ln_start_voice_recognize);
		ln_start_voice.setOnClickListener(new SpeakingItemVoiceClick(this,
				position, word));
		View img_sound = vi.findViewById(ViewIds.img_sound);
		View img_record = vi.findViewById(ViewIds.img_record);
		ImageView img_star1 = (ImageView) vi.findViewById(ViewIds.img_star1);
		ImageView img_star2 = (ImageView) vi.findViewById(ViewIds.img_star2);
		ImageView img_star3 = (ImageView) vi.findViewById(ViewIds.img_star3);
		TextView tv_word = (TextView) vi.findViewById(ViewIds.tv_word);
		TextView tv_trans = (TextView) vi.findViewById(ViewIds.tv_trans);
		final View record_up = vi.findViewById(ViewIds.record_up);
		final View record_under = vi.findViewById(ViewIds.record_under);
		final LinearLayout ln_recording = (LinearLayout) vi
				.findViewById(ViewIds.ln_recording);
		final LinearLayout ln_record_under = (LinearLayout) vi
				.findViewById(ViewIds.ln_record_under);
		final ImageButton stop_record = (ImageButton) vi
				.findViewById(ViewIds.stop_record);
		final TextView tv_state = (TextView) vi
				.findViewById(ViewIds.text_recording);
		final LinearLayout play_sound_recorded = (LinearLayout) vi
				.findViewById(ViewIds.play_sound_recorded);
		// Rows alternate by position: even rows use background_item_speaking and odd rows
		// background_item_dark, on both the outer and inner layout.
		if (position % 2 == 0) {
			ln_speaking.setBackgroundResource(ResourceIds.background_item_speaking);
		} else {
			ln_speaking.setBackgroundResource(ResourceIds.background_item_dark);
		}
		// Rows are numbered from 1, so position 0 shows "1. " before the word.
		tv_word.setText((position + 1) + ". " + word.getText());
		tv_trans.setText(word.getTranslation());
		if (position % 2 == 0) {
			item_speaking.setBackgroundResource(ResourceIds.background_item_speaking);
		} else {
			item_speaking.setBackgroundResource(ResourceIds.background_item_dark);
		}
		// Levels 1 to 3 light that many stars; any other value, including 0, shows all three as
		// off.
		switch (word.getLevel()) {
		case 1:
			img_star1.setImageResource(DrawableIds.item_speaking_star_on);
			img_star2.setImageResource(DrawableIds.item_speaking_star_off2);
			img_star3.setImageResource(DrawableIds.item_speaking_star_off2);
			break;
		case 2:
			img_star1.setImageResource(DrawableIds.item_speaking_star_on);
			img_star2.setImageResource(DrawableIds.item_speaking_star_on);
			img_star3.setImageResource(DrawableIds.item_speaking_star_off2);
			break;
		case 3:
			img_star1.setImageResource(DrawableIds.item_speaking_star_on);
			img_star2.setImageResource(DrawableIds.item_speaking_star_on);
			img_star3.setImageResource(DrawableIds.item_speaking_star_on);
			break;
		default:
			img_star1.setImageResource(DrawableIds.item_speaking_star_off2);
			img_star2.setImageResource(DrawableIds.item_speaking_star_off2);
			img_star3.setImageResource(DrawableIds.item_speaking_star_off2);
			break;
		}
		img_sound.setOnClickListener(new PlayWordClick(this, word));
		img_record.setOnClickListener(new OpenRecordClick(this, word));
		// The finish handler is built first because the tick callback needs it; both handlers use
		// the looper of the thread running getView.
		Handler progressHandler = new Handler(new RecordFinishCallback(this, word, ln_recording, record_up, stop_record, ln_record_under, tv_state));
		Handler handler = new Handler(new RecordTickCallback(this, word, tv_state,
				stop_record, progressHandler));
		// Both record controls share the tick handler, and their countdowns lower the same word's
		// counter.
		record_up.setOnClickListener(new RecordUpClick(this, tv_state,
				record_up, ln_record_under, ln_recording, stop_record, word, handler));
		stop_record.setOnClickListener(new StopRecordClick(this, word,
				tv_state, ln_recording, record_up, ln_record_under, stop_record));
		play_sound_recorded.setOnClickListener(new AutoPlayRecordClick(this,
				word));
		record_under.setOnClickListener(new RecordUnderClick(this, tv_state, record_up,
				ln_record_under, ln_recording, stop_record, word, handler));
		// RecordTickCallback sets the answered flag while recording, and finish or stop clears it,
		// so a row redrawn mid-recording keeps its recording panel.
		if (word.isAnswered()) {
			record_up.setVisibility(View.GONE);
			ln_record_under.setVisibility(View.GONE);
			ln_recording.setVisibility(View.VISIBLE);
		} else {
			// Once a word is recorded the lower record bar shows; before that, the upper button
			// shows.
			if (RecordPrefs.isRecorded(activity, word.getText())) {
				record_up.setVisibility(View.GONE);
				ln_record_under.setVisibility(View.VISIBLE);
			} else {
				record_up.setVisibility(View.VISIBLE);
				ln_record_under.setVisibility(View.GONE);
			}
			tv_state.setText("");
			ln_recording.setVisibility(View.GONE);
		}
		return vi;
	}

	@Override
	public void notifyDataSetChanged() {
		SpeakingDatabaseHelper db = new SpeakingDatabaseHelper(activity);
		ArrayList records = db.loadItems(false);
		recordedCount = 0;
		if (records != null && records.size() > 0) {
			for (int j = 0; j < words.size(); ++j) {
				Question word = (Question) words.get(j);
				for (int i = 0; i < records.size(); ++i) {
					Question question = (Question) records.get(i);
					if (word.getText().equals(question.getText())) {
						word.setLevel(question.getLevel());
						++recordedCount;
					}

				}
			}
		}
		super.notifyDataSetChanged();
	}

}
