/*
 * Feeds a list of WordDetail entries into a list view, building a WordItemView per row or reusing
 * the recycled one. getView colors the word name red when the word's index equals highlightId. It
 * also wires each row to the shared speak callback and to a RemoveWordCallback that deletes that
 * word from words and refreshes the list. setWords and setHighlightId only change state, so the
 * caller must trigger a redraw for the change to show.
 */
package com.elvetra.english.vocabulary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.listener.SpeakCallback;
import com.elvetra.english.vocabulary.listener.WordItemView;

import java.util.ArrayList;

public class WordListAdapter extends BaseAdapter {
	Context context;
	ArrayList<WordDetail> words = new ArrayList<WordDetail>();
	/**
	 * Compared with WordDetail.getIndex(), not with a row position; -1 highlights nothing unless
	 * some word has index -1.
	 */
	int highlightId = -1;
	int level = 13;
	boolean editMode = false;
	public WordListAdapter(Context context, ArrayList<WordDetail> words, int level, boolean editMode) {
		this.context = context;
		this.words = words;
		this.level = level;		
		this.editMode = editMode;
	}
	
	public void setHighlightId(int pos) {
		this.highlightId = pos;
	}
	
	SpeakCallback speakCallback;
	public void setSpeakCallback(SpeakCallback cb) {
		this.speakCallback = cb;
	}
	
	public void setWords(ArrayList<WordDetail> words) {
		this.words = words;
	}
	
	/**
	 * Scans rows in order and returns the first position whose word index equals id; returns 0
	 * when none matches, so a missing id maps to the first row.
	 */
	public int indexOfId(int id) {
		for (int i = 0; i < this.getCount(); i++) {
			WordDetail w = words.get(i);
			if (w.getIndex() == id)
				return i;
		}
		return 0;
	}

	@Override
	public int getCount() {
		return this.words.size();
	}

	@Override
	public Object getItem(int position) {
		if (position < 0 || position >= words.size())
			return null;
		return words.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WordDetail w = words.get(position);
		
		WordItemView wordView = null;
		if (convertView == null)
			wordView = new WordItemView(context, parent);
		else
			wordView = (WordItemView) convertView;
		wordView.setSpeak(this.speakCallback);

		TextView nameView = (TextView) wordView.findViewById(R.id.txtName);
		if (w.getIndex() == highlightId)
			nameView.setTextColor(context.getResources().getColor(R.color.red));
		else
			nameView.setTextColor(context.getResources().getColor(R.color.word_name));

		wordView.setFavoriteCallback(new RemoveWordCallback(this));
		wordView.setEditWord(editMode);
		wordView.setCls(this.level);
		wordView.setEntry(w);
		wordView.bind(position);
		return wordView;
	}
	
}
