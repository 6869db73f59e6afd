/*
 * Reuses the lesson layout for its header, back and chat buttons and container, then fills the
 * container with a WordListFragment set up only through its argument bundle.
 */
package com.elvetra.english.vocabulary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.fragment.WordListFragment;

/**
 * The words of one lesson: a WordListFragment of type 1 for the lesson `id` of the level
 * EXTRA_PUT_CLASS, titled `name`.
 */
public class LessonDetailActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson);
		((TextView) findViewById(R.id.tv_title_header)).setText(getIntent().getStringExtra("name"));
		findViewById(R.id.img_back_header).setOnClickListener(new LessonDetailCloseClickListener(this));
		findViewById(R.id.img_menu_chat).setOnClickListener(new LessonDetailChatClickListener(this));
		// The shared layout's menu button is hidden, since this screen has no menu.
		findViewById(R.id.img_menu).setVisibility(android.view.View.GONE);
		// A recreated activity gets its fragment back from the fragment manager, so adding it only
		// on a fresh start avoids a duplicate.
		if (savedInstanceState == null) {
			Bundle args = new Bundle();
			args.putInt("type", 1);
			// Missing extras fall back to lesson 1 and level 13.
			args.putInt("id", getIntent().getIntExtra("id", 1));
			args.putString("name", getIntent().getStringExtra("name"));
			args.putInt("EXTRA_PUT_CLASS", getIntent().getIntExtra("EXTRA_PUT_CLASS", 13));
			// -1 passes no reminder item, unlike MainActivity, which reads item_id_alarm from a
			// reminder's intent.
			args.putInt("item_id_alarm", -1);
			WordListFragment fragment = new WordListFragment();
			fragment.setArguments(args);
			getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
		}
	}
}
