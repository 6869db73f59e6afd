/*
 * Shows the saved chat history list. onCreate sets up the header and views, then getData loads
 * every entry through ChatHistoryDbHelper on a worker thread and posts an empty message to a
 * Handler, which binds the results on the thread that created it. Tapping a row opens
 * HistoryDetailActivity with that entry's id, and the remove icon switches the HistoryAdapter's
 * delete mode. The entries list loaded here is the same list the adapter holds and removes items
 * from.
 */
package com.elvetra.libs.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvetra.libs.ColorIds;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.database.ChatHistoryDbHelper;
import com.elvetra.libs.dialog.AppHelper;

import java.util.ArrayList;

public class HistoryActivity extends Activity{
	/**
	 * Created in getData on the thread running onCreate, so handleMessage runs there and may touch
	 * views; it must exist before the worker thread calls sendEmptyMessage.
	 */
	Handler handler;
	HistoryAdapter adapter;
	/**
	 * Filled by the worker thread and handed to the adapter, which removes items from this same
	 * list in place.
	 */
	ArrayList entries;
	View pb;
	ListView lstHistory;
	/**
	 * Shown only once the load returns at least one entry; its click toggles the adapter's remove
	 * mode.
	 */
	ImageView ivRemove;
	
	private void getData(){
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// Skips binding if the activity is already closing when the load finishes.
				if(!isFinishing()){
					// With a null or empty result the icon keeps its layout visibility, and the
					// list falls back to the empty view set in onCreate.
					if(entries != null && entries.size() > 0){
						ivRemove.setVisibility(View.VISIBLE);
					}
					
					adapter = new HistoryAdapter(HistoryActivity.this, entries);
					lstHistory.setAdapter(adapter);
					lstHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView parent, View view,
								int position, long id) {
							// Reads the entry through the adapter, whose getItem returns null past
							// the end of the list.
							ChatHistoryEntry chatEntry = ((HistoryAdapter)lstHistory.getAdapter()).getItem(position);
							Intent i = new Intent(HistoryActivity.this, HistoryDetailActivity.class);
							i.putExtra("id", chatEntry.getId());
							HistoryActivity.this.startActivity(i);
						}
						
					});
					pb.setVisibility(View.GONE);
				}
				return false;
			}
			
		});
		
		// The database read runs off the main thread; its result reaches the UI through the
		// entries field followed by the handler message.
		new Thread(new Runnable(){
			@Override
			public void run() {
				ChatHistoryDbHelper helper = new ChatHistoryDbHelper(HistoryActivity.this);
				entries = helper.getAllEntries();
				handler.sendEmptyMessage(0);
			}
		}).start();
		
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// requestFeature has to be called before setContentView, so the action bar is
			// requested and hidden first.
			getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
			if (getActionBar() != null) {
				getActionBar().hide();
			}
		}
		setContentView(LayoutRes.activity_history);
		AppHelper.applyStatusBarTint(ColorIds.background_status_bar, this);
		// From API 19 the header's height grows by the status bar height and its top padding is
		// set to that height; for example, a 48-pixel header with a 24-pixel bar becomes 72 pixels
		// tall with 24 pixels of top padding.
		if (Build.VERSION.SDK_INT >= 19) {
			int statusHeightRes = AppHelper.getStatusBarHeight(this);
			FrameLayout frameHeader = (FrameLayout) this
					.findViewById(ViewIds.header);

			if (frameHeader.getLayoutParams() != null) {
				frameHeader.getLayoutParams().height += statusHeightRes;
			}

			frameHeader.setPadding(0, statusHeightRes, 0,
					frameHeader.getPaddingBottom());
		}

		findViewById(ViewIds.img_back_header).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						finish();
					}
				});
		
		((TextView) findViewById(ViewIds.tv_title_header))
		.setText(StringRes.chat_history_title);
		lstHistory = (ListView)findViewById(ViewIds.list_history);
		lstHistory.setEmptyView(findViewById(ViewIds.tv_empty));
		ivRemove = (ImageView)findViewById(ViewIds.im_remove);
		pb = (View)findViewById(ViewIds.pb);
		ivRemove.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// adapter stays null until the load finishes, so taps before then do nothing.
				if(adapter != null){
					if(adapter.isShowRemove()){
						adapter.hideRemove();
					}else{
						adapter.showRemove();
					}
				}
			}
		});
		// Called last so that every view the handler touches has already been found.
		getData();
	}
	
}
