/*
 * List adapter that shows WordEntry objects in LessonItemView rows. Each row gets the click
 * listener and cls value supplied to the constructor. setEntries swaps the backing list, but the
 * list view does not redraw until notifyDataSetChanged is called.
 */
package com.elvetra.english.vocabulary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvetra.english.vocabulary.OnItemClickListener;
import com.elvetra.english.vocabulary.data.WordEntry;
import com.elvetra.english.vocabulary.listener.LessonItemView;

import java.util.ArrayList;

public class EntryAdapter extends BaseAdapter {

	Context context;
	ArrayList entries = new ArrayList();
	OnItemClickListener owner;
	int cls = 0;

	public EntryAdapter(Context context, ArrayList entries,
						OnItemClickListener listener, int cls) {
		this.context = context;
		this.entries = entries;
		this.owner = listener;
		this.cls = cls;

	}

	public void setEntries(ArrayList entries) {
		this.entries = entries;
	}


	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {

		// Out-of-range positions yield null instead of throwing.
		return (position < 0 || position >= entries.size()) ? null
				: entries.get(position);

	}

	@Override
	public long getItemId(int position) {

		// Uses the entry's own id; unlike getItem, this throws for an out-of-range position.
		return ((WordEntry) entries.get(position)).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WordEntry entry = (WordEntry) entries.get(position);
		LessonItemView view;
		if (convertView != null) {
			// A recycled row is cast straight to LessonItemView, so convertView must come from
			// this adapter.
			view = (LessonItemView) convertView;
		} else {
			view = new LessonItemView(context, parent, owner);
		}
		// cls and the entry are set before bindData so the row draws from the current values, not
		// from a recycled row's old ones.
		view.setCls(cls);
		view.setEntry(entry);
		view.bindData();
		return view;
	}

	@Override
	public boolean isEmpty() {
		// Tolerates a null list, whereas getCount would throw on one.
		return entries == null || entries.size() == 0;
	}

}
