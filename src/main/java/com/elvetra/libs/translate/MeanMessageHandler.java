/*
 * Handler callback that delivers a dictionary lookup to the popup dictionary. It hides the
 * progress view and stores the Mean from the message, then shows either the error view or the
 * meanings with the Arial font applied.
 */
package com.elvetra.libs.translate;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.entry.Mean;
import com.elvetra.libs.entry.WebserviceMess;

class MeanMessageHandler implements Handler.Callback {

	final PopupDictionaryActivity activity;
	
	MeanMessageHandler(PopupDictionaryActivity activity) {
		this.activity = activity;
	}
	
	@SuppressLint("DefaultLocale")
	@Override
	public boolean handleMessage(Message msg) {
		// Messages arriving after the activity started finishing are ignored, so no views are
		// touched.
		if(activity.isFinishing()) return false;
		
        activity.progressView.setVisibility(View.GONE);
        
        // msg.obj must be a WebserviceMess whose data is a Mean or null, otherwise the casts
        // throw.
        WebserviceMess mess = (WebserviceMess) msg.obj;
        activity.mean = (Mean) mess.getData();
        if(activity.mean == null){
        	activity.showError();
        }else{
			activity.showMeans();
			AppHelper.applyTypeface(activity, "fonts/arial.ttf", activity.findViewById(ViewIds.popup_dictionary));
        }
        
        return false;
	}

}
