/*
 * Persists chat settings in one private SharedPreferences file: four integer match filters, the
 * chat server URL, a session id, the start and total chat times, and the partner's Profile stored
 * as JSON. Each getter reads one key with a fixed default, and each setter opens an editor, writes
 * one key and commits it. Values written by one instance are read back by any other instance
 * opened on the same file, since instances keep no state of their own beyond the preferences
 * handle and the Context.
 */
package com.elvetra.libs.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.elvetra.libs.chat.entry.Profile;

public class UtilRefs {

	private static final String FILER_CHAT_AGE = "FILER_CHAT_AGE";
	private static final String FILER_CHAT_COUNTRY = "FILER_CHAT_COUNTRY";
	private static final String FILER_CHAT_GENDER = "FILER_CHAT_GENDER";
	private static final String FILER_CHAT_MEMBER = "FILER_CHAT_MEMBER";
	/**
	 * Same value as Context.MODE_PRIVATE, so the file is private to this app.
	 */
	private static final int KEY_MODE_PRIVATE = 0;
	private static final String KEY_PROFILE_PARTNER = "KEY_PROFILE_PARTNER";
	private static final String KEY_SESSION_ID = "KEY_SESSION_ID";
	private static final String KEY_SHARED_PREF = "ANDROID_WEB_CHAT";
	private static final String SERVER_CHAT_URL = "SERVER_CHAT_URL";
	private static final String START_TIME_CHAT = "START_TIME_CHAT";
	private static final String TOTAL_TIME_CHAT = "TOTAL_TIME_CHAT";
	// shared preferences
	private final SharedPreferences sharedPref;
	private final Context context;

	public UtilRefs(Context context) {
		this.context = context;
		// Every accessor below works on this one handle, and all instances open the same file
		// named by KEY_SHARED_PREF.
		sharedPref = this.context.getSharedPreferences(KEY_SHARED_PREF, KEY_MODE_PRIVATE);
	}

	/**
	 * Fetches shared preference
	 */
	public int getFilterChatAge() {
		return sharedPref.getInt(FILER_CHAT_AGE, 0);
	}

	/**
	 * Fetches shared preference
	 */
	public int getFilterChatCountry() {
		return sharedPref.getInt(FILER_CHAT_COUNTRY, 0);
	}

	/**
	 * Fetches shared preference
	 */
	public int getFilterChatGender() {
		// The default here is 2 rather than 0, the same default gender that Condition uses.
		return sharedPref.getInt(FILER_CHAT_GENDER, 2);
	}

	/**
	 * Fetches shared preference
	 */
	public int getFilterChatMember() {
		return sharedPref.getInt(FILER_CHAT_MEMBER, 0);
	}

	/**
	 * Fetches Profile partner
	 */
	public Profile getProfilePartner() {
		// With no stored partner this is null; Profile(String) catches the parse failure, so
		// callers get a Profile holding its field defaults rather than null.
		String jsonProfile = sharedPref.getString(KEY_PROFILE_PARTNER, null);
		return new Profile(jsonProfile);
	}

	/**
	 * Fetches shared preference
	 */
	public String getServerChatURL() {
		// The built-in address is returned until setServerChatURL stores another one.
		return sharedPref.getString(SERVER_CHAT_URL, "ws://203.0.113.10:8080/chat_v3/chat");
	}

	/**
	 * Fetches shared preference
	 */
	public String getSessionId() {
		// Stays null until storeSessionId has been called.
		return sharedPref.getString(KEY_SESSION_ID, null);
	}

	/**
	 * Fetches shared preference
	 */
	public long getStartTimeChat() {
		// A value of 0 means no start time has been stored yet.
		return sharedPref.getLong(START_TIME_CHAT, 0);
	}

	/**
	 * Fetches shared preference
	 */
	public long getTotalTimeChat() {
		return sharedPref.getLong(TOTAL_TIME_CHAT, 0);
	}

	/**
	 * Update shared preference
	 */
	public void setFilterChatAge(int age) {
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt(FILER_CHAT_AGE, age);
		// commit writes to storage before it returns, so a read made right after sees the new
		// value; every setter below follows the same pattern.
		editor.commit();
	}

	/**
	 * Update shared preference
	 */
	public void setFilterChatCountry(int country) {
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt(FILER_CHAT_COUNTRY, country);
		editor.commit();
	}

	/**
	 * Update shared preference
	 */
	public void setFilterChatGender(int gender) {
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt(FILER_CHAT_GENDER, gender);
		editor.commit();
	}

	/**
	 * Update shared preference
	 */
	public void setFilterChatMember(int member) {
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt(FILER_CHAT_MEMBER, member);
		editor.commit();
	}

	/**
	 * Update shared preference
	 */
	public void setServerChatURL(String url) {
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(SERVER_CHAT_URL, url);
		editor.commit();
	}

	/**
	 * Update shared preference
	 */
	public void setStartTimeChat(long t) {
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putLong(START_TIME_CHAT, t);
		editor.commit();
	}

	/**
	 * Update shared preference
	 */
	public void setTotalTimeChat(long t) {
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putLong(TOTAL_TIME_CHAT, t);
		editor.commit();
	}

	/**
	 * Update shared preference
	 */
	public void storeProfilePartner(Profile profilePartner) {
		Gson gson = new Gson();
		SharedPreferences.Editor editor = sharedPref.edit();
		// Gson writes the public fields under their own names, which are exactly the keys that
		// Profile(String) reads back in getProfilePartner, so the partner survives the round trip.
		String jsonProfile = gson.toJson(profilePartner);
		editor.putString(KEY_PROFILE_PARTNER, jsonProfile);
		editor.commit();
	}

	/**
	 * Update shared preference
	 */
	public void storeSessionId(String sessionId) {
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(KEY_SESSION_ID, sessionId);
		editor.commit();
	}
}
