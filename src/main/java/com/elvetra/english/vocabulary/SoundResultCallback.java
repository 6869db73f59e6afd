/*
 * Runs when the sound request reply arrives through a Handler and puts the example screen back
 * from its loading state.
 */
package com.elvetra.english.vocabulary;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.elvetra.english.vocabular.R;
import com.elvetra.libs.entry.WebserviceMess;

/**
 * Restores the sound button, hides the progress bar and records whether the sound arrived.
 */
class SoundResultCallback implements Handler.Callback {
    final ExampleActivity activity;

    SoundResultCallback(ExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A finishing screen is left untouched, so the button and progress bar keep their loading
        // state.
        if (activity.isFinishing()) {
            return false;
        }

        WebserviceMess mess = (WebserviceMess) msg.obj;
        Button btnSound = (Button) activity.findViewById(R.id.btnSound);
        btnSound.setVisibility(View.VISIBLE);
        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress);
        progressBar.setVisibility(View.INVISIBLE);
        // The error code is handed over as it is; setRequestStatus decides what counts as success.
        activity.setRequestStatus(mess.getErrorCode());
        return false;
    }
}
