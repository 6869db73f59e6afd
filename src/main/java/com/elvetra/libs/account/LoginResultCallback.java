package com.elvetra.libs.account;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvetra.libs.dialog.Prefs;

final class LoginResultCallback implements Handler.Callback {
    final SignInActivity activity;

    LoginResultCallback(SignInActivity activity) {
        this.activity = activity;
    }

    public final boolean handleMessage(Message msg) {
        if (!activity.isFinishing()) {
            if (activity.userData.userStatus == 1) {
                Intent intent1;
                Prefs.setBooleanPref(activity, "__PREFS_BOOLEAN_LOG_IN__", true);
                Prefs.putObject(activity, "__PREFS_OBJECT_USER__", activity.userData);

                if (activity.signInType != 2) {
                    intent1 = new Intent(activity, AccountActivity.class);
                    activity.startActivity(intent1);
                }
                Prefs.setGcmRegisterId(activity, "");
                activity.finish();
            } else {
                if (activity.userData.userType == 3) {
                    activity.onSignInFailed(0x1);
                } else {
                    activity.onSignInFailed(0);
                }
                activity.dismissProgressDialog();
            }
        }
        return false;
    }
}
