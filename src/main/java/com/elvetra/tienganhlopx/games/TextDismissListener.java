/*
 * Used by showTextMessage; dismisses the clicked dialog whatever button index is passed.
 */
package com.elvetra.tienganhlopx.games;

import android.content.DialogInterface;

class TextDismissListener implements DialogInterface.OnClickListener {
	public TextDismissListener(){
		
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
