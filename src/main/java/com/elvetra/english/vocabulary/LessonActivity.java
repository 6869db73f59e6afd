/*
 * Lists one level's lessons through LessonDetailFragment, and item taps come back through
 * onItemClick. startGame sends a WebserviceTask request on the thread pool, and its reply reaches
 * one of two callbacks through a Handler. openSpeaking builds the speaking screen's intent from a
 * word list. classId and title are read once in onCreate and feed the fragment, the request and
 * each screen opened.
 */
package com.elvetra.english.vocabulary;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.WordEntry;
import com.elvetra.english.vocabulary.fragment.LessonDetailFragment;
import com.elvetra.english.vocabulary.prefs.WebserviceTask;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.speaking.SpeakingActivity;
import com.elvetra.tienganhlopx.games.model.AppUtils;

/**
 * The lessons of one level (EXTRA_PUT_CLASS, titled EXTRA_PUT_TITLE). Its menu plays the games or
 * speaking practice with the whole level; a lesson opens its words.
 */
public class LessonActivity extends GoogleSignInActivity implements OnItemClickListener{

	int classId;
	String title;
	View menuButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson);
		// Without the extra the level defaults to 13, and a missing title leaves the header empty.
		classId = getIntent().getIntExtra("EXTRA_PUT_CLASS", 13);
		title = getIntent().getStringExtra("EXTRA_PUT_TITLE");
		((TextView) findViewById(R.id.tv_title_header)).setText(title);
		findViewById(R.id.img_back_header).setOnClickListener(new LessonCloseListener(this));
		findViewById(R.id.img_menu_chat).setOnClickListener(new OpenChatListener(this));
		menuButton = findViewById(R.id.img_menu);
		menuButton.setOnClickListener(new LessonMenuListener(this));
		findViewById(R.id.header).setOnClickListener(new NoOpClickListener(this));
		// Only on a fresh start: after recreation the fragment manager restores the fragment, and
		// adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, LessonDetailFragment.newInstance(classId, title)).commit();
		}
	}

	/** Loads every word of the level (message 14), then opens speaking practice or the games. */
	static void startGame(LessonActivity activity, boolean isSpeaking) {
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(14);
		mess.setData(activity.classId);
		// isSpeaking picks which callback gets the reply: LessonDataCallback for speaking,
		// LessonGameCallback for the games.
		Handler handler = new Handler(isSpeaking ? (Handler.Callback) new LessonDataCallback(activity) : new LessonGameCallback(activity));
		WebserviceTask task = new WebserviceTask(activity, handler, mess);
		task.setProgressText("", R.string.processing);
		// THREAD_POOL_EXECUTOR lets the task run beside other AsyncTasks rather than queueing
		// behind them on the serial default.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	void openSpeaking(ArrayList wordEntries) {
		Intent intent = new Intent(this, SpeakingActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("EXTRA_TITLE", title);
		intent.putExtra("PUT_DATA_COLOR_HEADER", getResources().getColor(R.color.main));
		// The list goes as one extra in AppUtils' serialized form; the extra keys must match what
		// SpeakingActivity reads.
		intent.putExtra("EXTRA_WORD_ENTRIES_DATA", AppUtils.serialize(wordEntries));
		startActivity(intent);
	}

	@Override
	public void onItemClick(View v, int position, long id, Object data) {
		Intent intent = new Intent(this, LessonDetailActivity.class);
		intent.putExtra("id", (int) id);
		intent.putExtra("name", ((WordEntry) data).getName());
		intent.putExtra("EXTRA_PUT_CLASS", classId);
		startActivity(intent);
	}
}
