/*
 * Used by showTitledMessage; its click handler dismisses the dialog and ignores the button index.
 */
package com.elvetra.tienganhlopx.games;

import android.content.DialogInterface;

class TitleMessageDismissListener implements DialogInterface.OnClickListener {
	public TitleMessageDismissListener(){
		
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
