/*
 * Receives the result of a login started by SignInActivity.attemptLogin and reads the status held
 * in the activity's userData. On success it stores the logged-in flag and the user in preferences,
 * opens AccountActivity unless signInType is 2, and finishes the sign-in screen. On failure it
 * reports the error and hides the progress dialog.
 */
package com.elvetra.libs.account;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvetra.libs.dialog.Prefs;
import com.elvetra.libs.entry_account.UserData;

final class LoginResultCallback implements Handler.Callback {
    final SignInActivity activity;

    LoginResultCallback(SignInActivity activity) {
        this.activity = activity;
    }

    public final boolean handleMessage(Message msg) {
        // No work is done once the activity is finishing, so no dialog or new screen is started
        // from a closing screen.
        if (!activity.isFinishing()) {
            if (activity.userData.userStatus == UserData.USER_STATUS_LOGIN) {
                Intent intent;
                Prefs.setBooleanPref(activity, "__PREFS_BOOLEAN_LOG_IN__", true);
                Prefs.putObject(activity, "__PREFS_OBJECT_USER__", activity.userData);

                if (activity.signInType != 2) {
                    intent = new Intent(activity, AccountActivity.class);
                    activity.startActivity(intent);
                }
                Prefs.setGcmRegisterId(activity, "");
                activity.finish();
            } else {
                // Normal accounts get failure type 1, the wrong username or password message. Any
                // other account type gets type 0, which SignInActivity.onSignInFailed ends
                // silently after hiding the dialog.
                if (activity.userData.userType == UserData.USER_TYPE_NORMAL) {
                    activity.onSignInFailed(1);
                } else {
                    activity.onSignInFailed(0);
                }
                activity.dismissProgressDialog();
            }
        }
        // Returning false marks the message as not consumed, so the Handler's own handleMessage
        // also runs.
        return false;
    }
}
