/*
 * Builds each account-service call as a JsonRequestTask from a URL, form params or a file, and a
 * reply kind. Login and sign-up post the user's fields, and every other call puts the access token
 * in its URL. request wraps the caller's handler in a UserReplyCallback tagged with the kind, so
 * the reply updates userData before the caller hears of it. The backup calls use a
 * BaseBackupController to gather the local data for posting or to restore it from a reply.
 */
package com.elvetra.libs.entry_account;

import android.content.Context;
import android.os.Handler;

import com.elvetra.libs.prefs.JsonRequestTask;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * The signed-in user's calls to the account service. Replies update the UserData given to the
 * constructor, then reach the caller's handler (see UserReplyCallback).
 */
public class User {

	/**
	 * Reply kinds that UserReplyCallback switches on. LOGOUT and BACKUP_POST have no case there,
	 * so their callers get only arg1.
	 */
	static final int LOGIN = 1, LOGOUT = 2, BACKUP_POST = 3, BACKUP_GET = 4, COIN = 5, AVATAR = 6;

	final UserData userData;

	public User(UserData userData) {
		this.userData = userData;
	}

	/**
	 * Maps a Facebook gender to the ids the account screen shows: male 0, female 1, other 2.
	 */
	public static int getGenderId(String gender) {
		// A null or any other string, e.g. "unknown", gives 2.
		return "male".equals(gender) ? 0 : "female".equals(gender) ? 1 : 2;
	}

	public void login(Handler handler, Context context) {
		// The user type picks the login URL, and both URLs get the same fields.
		request(4, userData.userType == UserData.USER_TYPE_NORMAL ? ApiUrl.URL_LOGIN_NORMAL
				: ApiUrl.URL_LOGIN_SOCIAL, fields(), null, LOGIN, handler, null);
	}

	public void sigup(Handler handler) {
		// Uses the LOGIN kind, so a successful sign-up also sets userStatus to logged in.
		request(4, ApiUrl.URL_SIGUP, fields(), null, LOGIN, handler, null);
	}

	public void logout(Handler handler) {
		request(2, ApiUrl.getUrlLogout(userData.accessToken), null, null, LOGOUT, handler, null);
	}

	public void backupPostData(Context context, Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("app_id", context.getPackageName()));
		params.add(new BasicNameValuePair("version", BaseBackupController.VERSION));
		// The whole backup travels as one string parameter, next to the app id and VERSION.
		// backupGetData asks for the same pair.
		params.add(new BasicNameValuePair("data", getBackupController(context).getData().toString()));
		request(4, ApiUrl.getUrlBackupPostData(userData.accessToken), params, null, BACKUP_POST, handler, null);
	}

	public void backupGetData(Context context, Handler handler) {
		// Passes the controller on to the callback, which writes the reply's data through setData.
		request(2, ApiUrl.getUrlBackupGetData(userData.accessToken, context.getPackageName(),
				BaseBackupController.VERSION), null, null, BACKUP_GET, handler, getBackupController(context));
	}

	public void postCoin(int coin, Handler handler, Context context) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("coin", String.valueOf(coin)));
		request(4, ApiUrl.getUrlPostCoin(userData.accessToken), params, null, COIN, handler, null);
	}

	public void postAvatar(String filePath, Handler handler) {
		request(5, ApiUrl.getUrlPostAvatar(userData.accessToken), null, filePath, AVATAR, handler, null);
	}

	public BaseBackupController getBackupController(Context context) {
		return new BaseBackupController(context);
	}

	/** The UserData fields under their JSON names, as form parameters. */
	private List<BasicNameValuePair> fields() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Gson leaves out null fields, so they are not sent. Each value must be a JSON primitive,
		// because getAsString throws on an object or an array.
		for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(userData).getAsJsonObject().entrySet())
			params.add(new BasicNameValuePair(e.getKey(), e.getValue().getAsString()));
		return params;
	}

	private void request(int action, String url, List params, String filePath, int kind, Handler handler,
			BaseBackupController backup) {
		JsonRequestTask task = new JsonRequestTask();
		task.setAction(action);
		task.setUrl(url);
		task.setParams(params);
		task.setFilePath(filePath);
		// new Handler(callback) binds to the calling thread's looper, so these methods must run on
		// a thread that has one, such as the main thread.
		task.setHandler(new Handler(new UserReplyCallback(this, kind, handler, backup)));
		task.execute(new Void[0]);
	}
}
