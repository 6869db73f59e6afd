/*
 * Turns a typed prefix into a ranked list of matches from the adapter's values, for the adapter's
 * drop-down. performFiltering runs off the UI thread and reads the adapter's mOriginalValues. It
 * builds the result without touching the list being shown. publishResults then swaps that result
 * into the adapter's fullList, refreshes the views and reports the new count to the adapter's
 * handler.
 */
package com.elvetra.libs.chat;

import android.os.Message;
import android.widget.Filter;

import java.util.ArrayList;

class ArrayFilter extends Filter
{
	/**
	 * Guards the copy of fullList into mOriginalValues and the empty result; it is held by this
	 * filter alone, not by the adapter.
	 */
	private final Object lock = new Object();
	final AutoCompleteAdapter adapter;
	ArrayFilter(AutoCompleteAdapter adapter)
	{
		super();

		this.adapter = adapter;
	}


	@Override
	protected FilterResults performFiltering(CharSequence prefix)
	{
		FilterResults results = new FilterResults();

		// The master list is copied from fullList only when none exists yet, so later filters keep
		// matching against it rather than against the last filtered result.
		if (adapter.mOriginalValues == null) {
			synchronized (lock) {
				adapter.mOriginalValues = new ArrayList(adapter.fullList);
			}
		}

		// A null or empty prefix gives an empty list, so clearing the text hides every suggestion.
		if ((prefix == null) || (prefix.length() == 0)) {
			synchronized (lock) {
				ArrayList list = new ArrayList();
				results.values = list;
				results.count = 0;
			}
		} else {
			String prefixString = prefix.toString().toLowerCase();
			ArrayList values = new ArrayList(adapter.mOriginalValues);
			ArrayList newValues = new ArrayList();
			// entries starting with the prefix come first
			for (int i = 0; i < values.size(); i++) {
				String value = (String)values.get(i);
				String valueText = value.toLowerCase();
				// A value matches if its lower-cased text, or that text with apostrophes removed,
				// starts with the prefix. For example, prefix "dont" matches "Don't".
				if ((!valueText.startsWith(prefixString)) && (!valueText.replace("'", "").startsWith(prefixString)))
					continue;
				newValues.add(value);
			}

			// then the remaining entries containing the prefix
			values.removeAll(newValues);
			// Example: prefix "do" over [Don't, undo, Dog, cat] gives [Don't, Dog] from the first
			// pass, then adds "undo" here, which leaves [Don't, Dog, undo].
			for (int i = 0; i < values.size(); i++) {
				String value = (String)values.get(i);
				String valueText = value.toLowerCase();
				if ((!valueText.contains(prefixString)) && (!valueText.replace("'", "").contains(prefixString)))
					continue;
				newValues.add(value);
			}

			results.values = newValues;
			results.count = newValues.size();
		}

		return results;
	}


	@Override
	protected void publishResults(CharSequence constraint, FilterResults results)
	{
		if (results.values != null)
			adapter.fullList = ((ArrayList)results.values);
		else {
			adapter.fullList = new ArrayList();
		}
		adapter.notifyDataSetChanged();
		if (adapter.onRefreshHandler != null) {
			Message msg = new Message();

			// The message carries the count as an Integer in obj, so the handler can react, for
			// instance, to zero matches.
			msg.obj = new Integer(adapter.fullList.size());

			adapter.onRefreshHandler.sendMessage(msg);
		}
	}
}
