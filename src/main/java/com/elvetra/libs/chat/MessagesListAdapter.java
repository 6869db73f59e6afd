/*
 * Feeds a chat list view from a list of MessageChat objects, choosing a left or right layout by
 * isSelf and a text or audio layout by type. Audio rows play the file path stored in the message
 * through one MediaPlayer held by the adapter, so starting one clip releases the previous one.
 * playingButton remembers the last button switched to pause, so a pause from any row can reset it.
 */
package com.elvetra.libs.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetra.libs.Drawables;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.ViewIds;

import java.io.File;
import java.util.List;

public class MessagesListAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * The list object passed in is kept as is, and every accessor casts its items to MessageChat.
	 */
	private final List messagesItems;
	/**
	 * The single player shared by all audio rows, replaced on each new playback.
	 */
	MediaPlayer mp3Sound;
	/**
	 * The last button that playSoundEntry switched to the pause icon.
	 */
	private ImageView playingButton;

	public MessagesListAdapter(Context context, List navDrawerItems) {
		this.context = context;
		this.messagesItems = navDrawerItems;
	}

	@Override
	public int getCount() {
		return messagesItems != null ? messagesItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null instead of throwing; getMessageType gives -1 in the
		// same case.
		return position >= 0 && position < messagesItems.size() ?
				messagesItems.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public MessageChat getMessage(int position) {
		return position >= 0 && position < messagesItems.size() ?
				(MessageChat) messagesItems.get(position) : null;
	}

	public String getMessageString(int position) {
		return position >= 0 && position < messagesItems.size() ?
				((MessageChat) messagesItems.get(position)).getMessage() : null;
	}

	public int getMessageType(int position) {
		return position >= 0 && position < messagesItems.size() ?
				((MessageChat) messagesItems.get(position)).type : -1;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so a row never keeps
		// another message's click listener.
		final MessageChat chat = (MessageChat) messagesItems.get(position);

		View convertViewLocal = null;
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (chat.type == MessageChat.CHAT_TYPE_STRING)	 {
			if (((MessageChat) messagesItems.get(position)).isSelf())
				convertViewLocal = mInflater.inflate(LayoutRes.list_item_message_right, null);
			else
				convertViewLocal = mInflater.inflate(LayoutRes.list_item_message_left, null);

			TextView txtMsg = (TextView) convertViewLocal.findViewById(ViewIds.txtMsg);
			txtMsg.setText(chat.getMessage());

			TextView lblMsgFrom = (TextView) convertViewLocal.findViewById(ViewIds.lblMsgFrom);
			lblMsgFrom.setText(chat.getFromName());
			TextView tv_date = (TextView) convertViewLocal.findViewById(ViewIds.tv_date);
			tv_date.setText(chat.getDateString());

			convertViewLocal.setTag(chat);
		}else if (chat.type == MessageChat.CHAT_TYPE_MP3_FILE) {
			if (((MessageChat) messagesItems.get(position)).isSelf())
				convertViewLocal = mInflater.inflate(LayoutRes.item_chat_mp3_right, null);
			else
				convertViewLocal = mInflater.inflate(LayoutRes.item_chat_mp3_left, null);

			final ImageView mp3Image = (ImageView) convertViewLocal.findViewById(ViewIds.iv_mp3);
			mp3Image.setImageResource(Drawables.play_button);
			mp3Image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap while anything is playing pauses it, even when the clip belongs to
					// another row, and resets both this button and playingButton to play. A tap
					// when nothing plays starts this row's file from the beginning.
					if (mp3Sound != null && mp3Sound.isPlaying()){
						mp3Sound.pause();
						mp3Image.setImageResource(Drawables.play_button);
						if (playingButton != null)
							playingButton.setImageResource(Drawables.play_button);
					}else{
						playSoundEntry(mp3Image, chat.getMessage());
					}
				}
			});

			TextView tv_mp3_name = (TextView) convertViewLocal.findViewById(ViewIds.lblMsgFrom);
			tv_mp3_name.setText(chat.getFromName());
			TextView tv_date = (TextView) convertViewLocal.findViewById(ViewIds.tv_date);
			tv_date.setText(chat.getDateString());

			convertViewLocal.setTag(chat);
		} 

		return convertViewLocal;
	}

	/**
	 * Null or empty paths do nothing. Otherwise the previous player is released before the file
	 * check, so a missing file still stops the earlier clip.
	 */
	public void playSoundEntry(final ImageView playButton, String path){
		if (path != null && !path.equals("")){
			if (mp3Sound != null){
				try {
					mp3Sound.release();
				} catch (Exception e) {}
				mp3Sound = null;
			}
			File file = new File(path);
			if (file.exists()){
				mp3Sound = new MediaPlayer();
				try {
					mp3Sound.setDataSource(path);
					// On completion only the icon is reset; the player stays allocated until the
					// next playback releases it.
					mp3Sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							playButton.setImageResource(Drawables.play_button);
						}
					});
					// prepare() is synchronous, so the file is loaded on the calling thread before
					// start.
					mp3Sound.prepare();
					mp3Sound.setVolume(1, 1);
					mp3Sound.setLooping(false);

					mp3Sound.start();
					playButton.setImageResource(Drawables.pause_button);
					playingButton = playButton;
				} catch (Exception e) {
					mp3Sound.release();
					mp3Sound = null;
					playButton.setImageResource(Drawables.play_button);
				}
			}
		}
	}
}
