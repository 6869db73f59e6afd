/*
 * Submits the sign-up form. It acts only when updateCreateButton finds the form valid and a
 * network is available. In that case it builds a fresh UserData from the email, password and name
 * fields plus the app's language code, and stores it and a new User on the activity. It then calls
 * sigup with a handler backed by LoginStatusHandler.
 */
package com.elvetra.libs.account;

import android.os.Handler;
import android.view.View;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.entry_account.UserData;
import com.elvetra.libs.prefs.AppPreferences;

final class SignUpClickListener implements android.view.View.OnClickListener {
    final SignUpActivity activity;

    SignUpClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // An invalid form does nothing here. The check also refreshes the create button's enabled
        // state.
        if (activity.updateCreateButton()) {
            if (!AppHelper.isNetworkAvailable(activity)) {
                Dialogs.showAppMessage(StringRes.error_no_network, activity);
            } else {
                // A new UserData is built on each tap, so no values from an earlier social attempt
                // remain. Both activity fields are set before sigup, because onSignUpSuccess later
                // stores userData and calls backupGetData on user.
                activity.userData = new UserData();
                activity.userData.email = activity.emailEdit.getText().toString();
                activity.userData.password = activity.passwordEdit.getText().toString();
                activity.userData.fullname = activity.nameEdit.getText().toString();
                activity.userData.language = AppPreferences.getCodeLanguage(activity);
                activity.user = activity.createUser(activity.userData);
                activity.user.sigup(new Handler(new LoginStatusHandler(this)));
            }
        }
    }
}
