package com.elvetra.libs.account;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.plus.Plus;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.dialog.Dialogs;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Base activity for Google and Facebook sign in
 */
public class SocialLoginActivity extends Activity
							implements ConnectionCallbacks,
									   OnConnectionFailedListener {

	protected GoogleApiClient googleApiClientAlt = null;

	protected GoogleApiClient googleApiClient = null;

	/**
	 * Set only when the user starts Google sign in; only then may a connection failure launch a
	 * resolution.
	 */
	private boolean resolving = false;
	/**
	 * Blocks a second resolution while one is showing; it is cleared in onActivityResult for
	 * request 9001.
	 */
	private boolean waitingForResolution = false;

	private CallbackManager facebookCallbackManager = null;

	// ==================== callbacks from Api clients ===========================
	@Override
	public void onConnectionSuspended(int cause) {
		if (googleApiClient != null) {
			googleApiClient.b();
		}
    }

	@Override
	public void onConnected(Bundle connectionHint) {
    	// Connected, so a later failure must not try to resolve again.
    	resolving = false;
		onGoogleClientReady(googleApiClient);
		
		// The subclass hook runs before connectPlus.
		connectPlus();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
    	// While a resolution is pending, any further failure is reported as code 0 instead of
    	// starting another.
    	if (!waitingForResolution) {
    		if (resolving && result.a()) {
	    		try {
	                // Request code 9001 must match the check in onActivityResult.
	                result.a(this, 9001);
	    			// Set only if starting the resolution did not throw.
	    			waitingForResolution = true;
	            } catch (IntentSender.SendIntentException e) {
	                // The intent was canceled before it was sent.  Return to the default
	                // state and attempt to connect to get an updated ConnectionResult.
	            	waitingForResolution = false;
	                googleApiClient.b();
	            }
	    	} else {
	    		// Could not resolve the connection result, show an error to the user
	    		if (result.c() == 4) {
					// plus is not signed in
					onSignInFailed(0);
				} else if (result.c() == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
	                int code = GooglePlayServicesUtil.a(this);
					if (code != ConnectionResult.SUCCESS) {
						GooglePlayServicesUtil.a(code, this, 1).show();
					} else {
						Dialogs.showAppMessage(StringRes.service_version_update_required
											 , this);
					}
	                // Every branch here reports onSignInFailed(0); only a started resolution does
	                // not.
	                onSignInFailed(0);
				} else {
					// Google Plus Service error or unexpected
					onSignInFailed(0);
				}
	    	}
    	} else {
			// Google Plus Service error or unexpected
			onSignInFailed(0);
    	}
	}

	// ==================== hooks for subclasses ===========================
	protected void onGoogleClientReady(GoogleApiClient googleApiClient) {

	}

	/**
	 * Empty by default; subclasses receive the Facebook profile here.
	 */
	protected void onFacebookProfile(final JSONObject profile
							   , final GraphResponse response) {

	}

	/**
	 * Empty by default. Shown callers pass 0, or 1 for userType 3.
	 */
	protected void onSignInFailed(int code) {
		
	}


	// ==================== methods used in subclasses ===========================
	public void connectPlus() {
		// The client is built once and reused. This method and signInWithGoogle build it the same
		// way, so either may run first.
		if (googleApiClient == null) {
			googleApiClient = new GoogleApiClient.Builder(this)
	        .a((ConnectionCallbacks) this)
	        .a((OnConnectionFailedListener) this)
	        .a(Plus.c)
	        .a(Plus.d)
	        .b();
		}

		if (googleApiClient.e()) {
			Plus.h.a(googleApiClient);
			googleApiClient.c();
		}
	}

	/**
	 * Signs in with Google.
	 */
	protected void signInWithGoogle() {
		if (googleApiClient == null) {
			googleApiClient = new GoogleApiClient.Builder(this)
	        .a((ConnectionCallbacks) this)
	        .a((OnConnectionFailedListener) this)
	        .a(Plus.c)
	        .a(Plus.d)
	        .b();
		}

		if (!googleApiClient.e() && !googleApiClient.f()) { // not connecting or connected
			// Set before connecting, so a failed connection started here may launch a resolution.
			resolving = true;
			googleApiClient.b();
		}
	}

	protected void logOutFacebook() {
		LoginManager.a().b();
	}

	protected void signInWithFacebook() {
    	// register facebook callback for result
    	facebookCallbackManager = CallbackManager.Factory.a();
		
		// The callback is registered before login starts, so the result is not missed.
		LoginManager.a().a(facebookCallbackManager
					, new FacebookLoginCallback(SocialLoginActivity.this));

		
		// log in with read permissions
		LoginManager.a().a(SocialLoginActivity.this, Arrays.asList("user_location"
				 , "user_birthday"
				 , "email"));
	}


	@Override
	protected void onActivityResult(final int requestCode
								  , final int resultCode
								  , final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// facebook callback
		if (facebookCallbackManager != null) {
			try {
				facebookCallbackManager.a(requestCode, resultCode, data);
			} catch (Exception e) {}
		}

		// google plus callback
		// try sign in again, resolve errors
		if (requestCode == 9001) {
			// A cancelled resolution clears resolving, so the next failure is reported rather than
			// resolved again.
			if (resultCode != RESULT_OK) {
	            resolving = false;
	        }

			// Cleared whatever the result, so onConnectionFailed can handle the next failure.
			waitingForResolution = false;
			try {
				if (googleApiClient != null && !googleApiClient.e()) {
					googleApiClient.d();
				}
			} catch (Exception e) {}
		}
	}

	/* =======DEFAULT METHODS========*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
    protected void onStop() {
        super.onStop();

        // Null until a sign-in method has built the client.
        if (googleApiClient != null && googleApiClient.e()) {
        	googleApiClient.c();
        }
    }

}
