/*
 * Default listener for showMessageWithListener when no listener is given; it just dismisses.
 */
package com.elvetra.libs.dialog;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
	@Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
