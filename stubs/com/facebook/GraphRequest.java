// Stand-in for the Facebook SDK's GraphRequest (ProGuard member names): the /me request answers,
// on the main looper, a profile made from the access token.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	private final AccessToken token;
	private final GraphJSONObjectCallback callback;

	private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
		this.token = token;
		this.callback = callback;
	}

	/** newMeRequest. */
	public static GraphRequest a(AccessToken token, GraphJSONObjectCallback callback) {
		return new GraphRequest(token, callback);
	}

	/** executeAsync. */
	public void h() {
		new Handler(Looper.getMainLooper()).post(() -> {
			JSONObject me = new JSONObject();
			try {
				me.put("id", token.userId).put("name", "Test User " + token.userId)
						.put("email", "test." + token.userId + "@example.com");
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
			callback.onCompleted(me, new GraphResponse());
		});
	}
}
