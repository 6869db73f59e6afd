package com.elvetra.libs.entry_account;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Reads one account service reply, {"code":200,"data":{...}}, into the user and hands the caller's
 * handler what it reads: userStatus for login and sign-up, arg1 0 for a failed backup, obj 1 for
 * posted coins, obj the avatar's URL or null.
 */
class UserReplyCallback implements Handler.Callback {
	private final User user;
	private final int kind;
	private final Handler handler;
	private final BaseBackupController backup;

	UserReplyCallback(User user, int kind, Handler handler, BaseBackupController backup) {
		this.user = user;
		this.kind = kind;
		this.handler = handler;
		this.backup = backup;
	}

	@Override
	public boolean handleMessage(Message msg) {
		JSONObject reply = msg.obj instanceof JSONObject ? (JSONObject) msg.obj : null;
		JSONObject data = reply != null && reply.optInt("code") == 200 ? reply.optJSONObject("data") : null;
		boolean ok = data != null;
		Message out = new Message();
		out.arg1 = ok ? 1 : 0;
		try {
			switch (kind) {
			case User.LOGIN:
				if (ok)
					update(data);
				user.userData.userStatus = ok ? UserData.USER_STATUS_LOGIN : UserData.USER_STATUS_LOGOUT;
				break;
			case User.BACKUP_GET:
				if (ok)
					backup.setData(data);
				break;
			case User.COIN:
				if (ok)
					user.userData.coin = data.getInt("coin");
				out.obj = ok ? 1 : 0;
				break;
			case User.AVATAR:
				out.obj = ok ? data.getString("avatarLink") : null;
				break;
			}
		} catch (Exception e) {
			out.arg1 = 0;
		}
		if (handler != null)
			handler.sendMessage(out);
		return true;
	}

	/** Copies the fields the reply holds into the user's own UserData. */
	private void update(JSONObject data) throws Exception {
		UserData read = new Gson().fromJson(data.toString(), UserData.class);
		for (Iterator<String> keys = data.keys(); keys.hasNext();) {
			java.lang.reflect.Field field = UserData.class.getField(keys.next());
			field.set(user.userData, field.get(read));
		}
	}
}
