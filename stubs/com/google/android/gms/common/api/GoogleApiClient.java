// Stand-in for Google Play services' GoogleApiClient (ProGuard member names): connecting always
// succeeds, reported on the main looper as the real client does.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final Context context;
		private ConnectionCallbacks callbacks;

		public Builder(Context context) {
			this.context = context;
		}

		/** addApi. */
		public Builder a(Api api) {
			// Ignored, unlike Google Play services, which registers the API with the client being
			// built.
			return this;
		}

		/** addScope. */
		public Builder a(Scope scope) {
			// Ignored, unlike Google Play services, which asks for the scope when connecting.
			return this;
		}

		/** addConnectionCallbacks. */
		public Builder a(ConnectionCallbacks callbacks) {
			this.callbacks = callbacks;
			return this;
		}

		/** addOnConnectionFailedListener: the stand-in never fails. */
		public Builder a(OnConnectionFailedListener listener) {
			return this;
		}

		/** build. */
		public GoogleApiClient b() {
			return new GoogleApiClient(context, callbacks);
		}
	}

	private final Context context;
	private final ConnectionCallbacks callbacks;
	private boolean connecting;
	private boolean connected;

	GoogleApiClient(Context context, ConnectionCallbacks callbacks) {
		this.context = context;
		this.callbacks = callbacks;
	}

	public Context getContext() {
		return context;
	}

	/** connect. */
	public void b() {
		if (connected || connecting)
			return;
		connecting = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!connecting)
				return;
			connecting = false;
			connected = true;
			if (callbacks != null)
				callbacks.onConnected(null);
		});
	}

	/** disconnect. */
	public void c() {
		connecting = false;
		connected = false;
	}

	/** reconnect. */
	public void d() {
		c();
		b();
	}

	/** isConnected. */
	public boolean e() {
		return connected;
	}

	/** isConnecting. */
	public boolean f() {
		return connecting;
	}
}
