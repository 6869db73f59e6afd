/*
 * Holds one chat entry: sender name, body, whether it is the user's own, a timestamp and a content
 * type, plus a display string derived from the timestamp.
 */
package com.elvetra.libs.chat;

import com.elvetra.libs.dialog.AppHelper;

public class MessageChat {
	public static final int CHAT_TYPE_STRING = 1;
	public static final int CHAT_TYPE_MP3_FILE = 2;
	public static final int CHAT_TYPE_IMAGE_FILE = 3;

	String fromName = "";
	String message = "";
	boolean isSelf = false;
	long date = 0;
	/**
	 * Kept in step with date, because both constructors and setDate recompute it through
	 * AppHelper.formatTimestamp; writing date directly from this package skips that.
	 */
	String dateString = "";
	int type = MessageChat.CHAT_TYPE_STRING;

	/**
	 * Builds a plain-text entry, since type is fixed to CHAT_TYPE_STRING.
	 */
	public MessageChat(String fromName, String message, boolean isSelf,
			long date) {
		super();
		this.fromName = fromName;
		this.message = message;
		this.isSelf = isSelf;
		this.date = date;

		this.type = CHAT_TYPE_STRING;

		dateString = AppHelper.formatTimestamp(this.date);
	}

	/**
	 * The given type is stored unchecked; for CHAT_TYPE_MP3_FILE, message holds the file path that
	 * MessagesListAdapter plays.
	 */
	public MessageChat(String fromName, String message, boolean isSelf,
			long date, int type) {
		super();
		this.fromName = fromName;
		this.message = message;
		this.isSelf = isSelf;
		this.date = date;
		this.type = type;

		dateString = AppHelper.formatTimestamp(this.date);
	}

	public long getDate() {
		return date;
	}

	public String getDateString() {
		return dateString;
	}

	public String getFromName() {
		return fromName;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSelf() {
		return isSelf;
	}

	public void setDate(long date) {
		this.date = date;
		this.dateString = AppHelper.formatTimestamp(this.date);
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSelf(boolean isSelf) {
		this.isSelf = isSelf;
	}
}
