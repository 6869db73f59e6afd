/*
 * Holds the signed-in user's profile, tokens, coin balance and rating, stored as one object
 * through Prefs under a fixed key: getUserData reads it back and save writes the current instance.
 * The chat-rating total, the average star and the login flag live in separate Prefs entries
 * reached through static helpers.
 */
package com.elvetra.libs.entry_account;

import android.content.Context;

import com.elvetra.libs.dialog.Prefs;

public class UserData {
	
	public static final int USER_TYPE_FACEBOOK = 1;
	public static final int USER_TYPE_GOOGLE_PLUS = 2;
	public static final int USER_TYPE_NORMAL = 3;
	
	public static final int USER_STATUS_LOGIN = 1;
	public static final int USER_STATUS_LOGOUT = 2;
	
	
	public int level = 1;
	public static final String TOTAL_CHAT_RATING = "TOTAL_CHAT_RATING";
	public static final String AVERAGE_STAR = "AVERAGE_STAR";
	public String userId = "";
	public String fullname = "";
	public String email = "";
	public String birthday = "";
	/**
	 * Defaults to 2; no constant here names the gender values.
	 */
	public int gender = 2;
	public String location = "";
	public String password = "";
	public String avatarLink = "";
	public String language ="";
	/**
	 * The concatenation yields a single space, not an empty string.
	 */
	public String mobile="" + " ";
	public int timeZone = 0;
	public int userType = 0;
	public String accessToken = "";
	public String refreshToken = "";
	public int expiresTokenDate = 0;
	public String lastTimeBackup = "";
	public int coin = 0;
	public double star = 5;
	public int total_chat_rating = 0;
	public double averate_star = 0;
	
	
	/**
	 * New instances start logged out; the USER_STATUS_ constants are its values.
	 */
	public int userStatus = USER_STATUS_LOGOUT;


	/**
	 * Places the id unescaped in the Graph API path and requests the large picture size.
	 */
	public static String getFacebookAvatar(String id){
		String url = "https://graph.facebook.com/"+id+"/picture?type=large";
		return url;
	}
	public static UserData getUserData(Context context){
		return (UserData)Prefs.getObject(context, "__PREFS_OBJECT_USER__", UserData.class);
	}
	/**
	 * Falls back to 5.0 when no average has been stored.
	 */
	public static float get_averate_star(Context context){
		return Prefs.getFloatPref(context, UserData.AVERAGE_STAR, 5.0F);
	}
	
	public static int get_total_chat_rating(Context context){
		return Prefs.getIntPref(context, UserData.TOTAL_CHAT_RATING, 0);
	}
	
	/**
	 * Reads a separate boolean pref that nothing in this class writes, so it can differ from
	 * userStatus.
	 */
	public static boolean isLogin(Context context){
		return Prefs.getBooleanPref(context, "__PREFS_BOOLEAN_LOG_IN__", false);
	}
	public static void set_averate_star(Context context,float star){
		Prefs.setFloatPref(context, UserData.AVERAGE_STAR, star);
	}
	
	public static void set_total_chat_rating(Context context,int total){
		Prefs.setIntPref(context, UserData.TOTAL_CHAT_RATING, total);
	}
	
	
	
		
	
	
	public UserData(){
	
	}
	
	/**
	 * Email-and-password form for a normal account; all other fields keep their defaults.
	 */
	public UserData(String email, String password){
		this.password = password;
		this.email = email;
		this.userType = USER_TYPE_NORMAL;
	}

	public UserData(String userId, String fullname, String email, String birthday,
				int gender, String location,int timeZone,int userType, String avatarLink,int coin,String language,String mobile){
		this.userId = userId;
		this.fullname = fullname;
		this.email = email;
		this.birthday = birthday;
		this.gender = gender;
		this.location = location;
		this.timeZone = timeZone;
		this.userType = userType;
		this.avatarLink = avatarLink;
		this.coin = coin;
		this.language = language;
		this.mobile = mobile;
	}
	
	
	
	public void save(Context context){
		Prefs.putObject(context, "__PREFS_OBJECT_USER__", this);
	}

}
