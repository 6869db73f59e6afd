/*
 * Shows one saved conversation. onCreate reads the entry id from the launching intent, sets up the
 * list and the handler, then getData loads that conversation through ChatHistoryDbHelper on a
 * worker thread. The worker stores the result in listMessages and signals the handler, which binds
 * a MessagesListAdapter on the thread that ran onCreate. Tapping a message with text opens
 * TranslateActivityV2 with that sentence and copying allowed.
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
import android.widget.ListView;
import android.widget.TextView;

import com.elvetra.libs.ColorIds;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.database.ChatHistoryDbHelper;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.translate.TranslateActivityV2;

import java.util.ArrayList;

public class HistoryDetailActivity extends Activity{

	ListView lstMessage;
	View pb;
	/**
	 * Written by the worker thread, then read by both the handler and the item click listener.
	 */
	ArrayList listMessages;
	/**
	 * Must be assigned before getData starts the worker, because the worker calls sendEmptyMessage
	 * on it.
	 */
	Handler handler;
	/**
	 * Entry id sent by HistoryActivity under the "id" extra.
	 */
	int id;
	
	/**
	 * Unlike HistoryActivity, this method does not create the handler; onCreate builds it before
	 * calling this method.
	 */
	private void getData(){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				ChatHistoryDbHelper helper = new ChatHistoryDbHelper(HistoryDetailActivity.this);
				listMessages = helper.getConversation(id);
				handler.sendEmptyMessage(0);
			}
		}).start();
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
			if (getActionBar() != null) {
				getActionBar().hide();
			}
		}
		setContentView(LayoutRes.activity_history_detail);
		AppHelper.applyStatusBarTint(ColorIds.background_status_bar, this);
		// Makes the same header adjustment as HistoryActivity: from API 19, height and top padding
		// grow by the status bar height.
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
		Intent i = getIntent();
		// Defaults to -1 when the activity is launched without the extra, and that value is passed
		// unchanged to getConversation.
		id = i.getIntExtra("id", -1);
		
		lstMessage = (ListView)findViewById(ViewIds.list_view_messages);
		lstMessage.setEmptyView(findViewById(ViewIds.tv_empty));
		
		lstMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView list, View item, int position,
					long arg3) {
				// position indexes listMessages directly, which matches because the adapter is
				// built from that same list.
				MessageChat msg = (MessageChat) listMessages.get(position);
				// type 2 messages are not offered for translation
				if (msg != null && !msg.getMessage().trim().equals("")
						&& msg.type != 2) {
					// Text made only of spaces fails the trim check and opens nothing; the text
					// passed on here is the untrimmed message.
					Intent i = new Intent(HistoryDetailActivity.this,
							TranslateActivityV2.class);
					i.putExtra("isAllowCopy", true);
					i.putExtra("sentence", msg.getMessage());
					HistoryDetailActivity.this.startActivity(i);
				}
			}
		});
		
		((TextView) findViewById(ViewIds.tv_title_header))
		.setText(StringRes.conversation_history_title);
		
		pb = (View)findViewById(ViewIds.pb);
		
		// Created after the views it touches are found and before getData runs, so the worker
		// always has a handler to signal.
		handler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				// Skips binding if the activity is already finishing when the load ends.
				if(!isFinishing()){
					lstMessage.setAdapter(new MessagesListAdapter(HistoryDetailActivity.this,listMessages));
					pb.setVisibility(View.GONE);
				}
				return false;
			}
		});
		// Called last, once id, lstMessage, pb and handler are all set.
		getData();
	}
	
}
