/*
 * Handles a tap on the sign-in screen's Google button in the same way as the Facebook listener.
 * The network is checked first, so the progress dialog only appears when Google sign-in is
 * actually started. Without a network the no-network message is shown instead.
 */
package com.elvetra.libs.account;

import android.view.View;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.Dialogs;

final class GoogleLoginClickListener implements android.view.View.OnClickListener {
    final SignInActivity activity;

    GoogleLoginClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (!AppHelper.isNetworkAvailable(activity)) {
            Dialogs.showAppMessage(StringRes.error_no_network, activity);
        } else {
            activity.showProgressDialog(activity.getString(StringRes.server_connecting));
            activity.signInWithGoogle();
        }
    }
}
