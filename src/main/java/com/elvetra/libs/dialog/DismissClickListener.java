/*
 * Button listener whose click only dismisses the dialog that raised it.
 */
package com.elvetra.libs.dialog;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	@Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
