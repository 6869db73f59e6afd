/*
 * Binds a list of ChatHistoryEntry objects to history rows, showing each entry's nation, partner
 * and date through formatted strings. showRemove and hideRemove switch a remove mode that reveals
 * a delete icon on each row. Tapping that icon removes the entry from the shared list at once and
 * deletes it from the database on a worker thread.
 */
package com.elvetra.libs.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.database.ChatHistoryDbHelper;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter{
	/**
	 * Holds the same list object the caller passed in, so removals here also change the caller's
	 * list.
	 */
	final ArrayList entries;
	private final LayoutInflater inflater;
	final Context context;
	private boolean isShowRemove = false;
	
	public HistoryAdapter(Context context, ArrayList listEntries) {
		this.entries = listEntries;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list yields 0 rows.
		return entries != null ? entries.size() : 0;
	}

	@Override
	public ChatHistoryEntry getItem(int position) {
		// Returns null when the position is past the end; with 3 entries, getItem(3) is null.
		return entries != null && position < entries.size() ? (ChatHistoryEntry)entries.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		ChatHistoryEntry chatEntry = getItem(position);
		// Falls back to 0 when there is no entry at the position.
		return chatEntry != null ? chatEntry.getId() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ChatHistoryEntry item = getItem(position);
		View v = convertView;
		// Rows are recycled, so the icon's visibility and listener are set again on every call,
		// not only when a row is inflated.
		if (v == null) {
			v = (View) inflater.inflate(LayoutRes.item_history,
					null);
		}
		
		if(isShowRemove){
			v.findViewById(ViewIds.iv_remove).setVisibility(View.VISIBLE);
			// The listener captures this row's item, so a recycled view gets a new listener for
			// the entry it now shows.
			v.findViewById(ViewIds.iv_remove).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The list is updated and redrawn before the database delete starts, so the
					// row disappears without waiting for the worker thread.
					entries.remove(item);
					notifyDataSetChanged();
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							ChatHistoryDbHelper helper = new ChatHistoryDbHelper(context);
							helper.deleteEntry(item);
						}
					}).start();
					
				}
			});
		}else{
			// INVISIBLE keeps the icon's space, so the row layout does not shift when remove mode
			// is toggled.
			v.findViewById(ViewIds.iv_remove).setVisibility(View.INVISIBLE);
		}
		
		((TextView)v.findViewById(ViewIds.nation)).setText(context.getString(StringRes.chat_nation, item.getNation()));
		((TextView)v.findViewById(ViewIds.partner_name)).setText(context.getString(StringRes.chat_name, item.getPartner()));
		((TextView)v.findViewById(ViewIds.date)).setText(context.getString(StringRes.chat_date, item.getDate()));
		return v;
	}

	public void hideRemove(){
		isShowRemove = false;
		// notifyDataSetChanged makes the list call getView again, so every visible row picks up
		// the new mode.
		notifyDataSetChanged();
	}
	
	public void showRemove(){
		isShowRemove = true;
		notifyDataSetChanged();
	}
	
	public boolean isShowRemove(){
		return isShowRemove;
	}
	
}
