// Stand-in for the Facebook SDK's LoginManager (ProGuard member names): login succeeds, on the main
// looper, with a local test token.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
	private static final LoginManager instance = new LoginManager();
	private FacebookCallback<LoginResult> callback;

	/** getInstance. */
	public static LoginManager a() {
		return instance;
	}

	/** registerCallback. */
	public void a(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	/** logInWithReadPermissions. */
	public void a(Activity activity, Collection<String> permissions) {
		final FacebookCallback<LoginResult> target = callback;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (target != null)
				target.onSuccess(new LoginResult(new AccessToken("local-test-token", "100000000000001")));
		});
	}

	/** logOut. */
	public void b() {
	}
}
