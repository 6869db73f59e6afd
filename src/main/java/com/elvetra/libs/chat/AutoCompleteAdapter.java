/*
 * Provides an ArrayAdapter of strings whose rows come from fullList rather than the list handed to
 * ArrayAdapter. Filtering is delegated to one lazily made ArrayFilter. That filter replaces
 * fullList and signals the given handler after each pass.
 */
package com.elvetra.libs.chat;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {
	Handler onRefreshHandler;
	/**
	 * Holds the rows currently shown; it stays null until the filter first publishes, so the
	 * adapter shows nothing before then.
	 */
	ArrayList fullList;
	ArrayList mOriginalValues;
	private ArrayFilter mFilter;

	public AutoCompleteAdapter(Context context, int layout, int textViewResourceId, List<String> objects, Handler handler) {
		super(context, layout, textViewResourceId, objects);
		// The caller's list is kept as the master list without copying. It must be an ArrayList,
		// or this cast throws ClassCastException.
		this.mOriginalValues = (ArrayList)objects;
		this.onRefreshHandler = handler;

	}

	@Override
	public int getCount() {
		return (fullList == null) ? 0 : fullList.size();
	}

	@Override
	public Filter getFilter() {
		if (mFilter == null) {
			mFilter = new ArrayFilter(this);
		}
		return mFilter;
	}

	@Override
	public String getItem(int position) {
		// Gives null when the list is empty or the position is past its end, instead of throwing.
		return (getCount() == 0) ? null : (fullList.size() > position) ? (String)fullList.get(position) : null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

}
