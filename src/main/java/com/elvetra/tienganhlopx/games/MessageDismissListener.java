/*
 * Dismisses the clicked dialog and ignores which button was pressed; showMessage uses it.
 */
package com.elvetra.tienganhlopx.games;

import android.content.DialogInterface;

class MessageDismissListener implements DialogInterface.OnClickListener {
	
	public MessageDismissListener(){
		
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
