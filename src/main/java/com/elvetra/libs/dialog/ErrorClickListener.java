/*
 * Click listener used by showTextMessage; it only dismisses the dialog.
 */
package com.elvetra.libs.dialog;

import android.content.DialogInterface;

class ErrorClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
