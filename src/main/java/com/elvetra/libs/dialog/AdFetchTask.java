/*
 * Makes ads available to AppHelper.adEntries in three steps: it parses the cached ads file, waits
 * two seconds, downloads a fresh copy from adUrl, then parses again.
 */
package com.elvetra.libs.dialog;

import android.content.Context;

class AdFetchTask implements Runnable {

	private final Context context;
	private final String appStorageDir, adsFile,adUrl;
	
	AdFetchTask(Context context, String appStorageDirParam, String adsFileParam, String adUrlParam){
		this.context = context;
		this.appStorageDir = appStorageDirParam;
		this.adsFile = adsFileParam;
		this.adUrl = adUrlParam;
	}
	
	@Override
	public void run() {		
		// Loading first means cached ads can be shown at once, before the slower or failing
		// network step.
		AppHelper.adEntries = AppHelper.loadAdEntries(context, appStorageDir, adsFile); 
	
		//Sleep 2 seconds before downloading the ads file
		try {
			Thread.sleep(2000);
		} catch (Exception e) {			
		}		
		
		AppHelper.downloadAdFile(context, adUrl, appStorageDir, adsFile);
		
		//Need to reload ads again
		AppHelper.adEntries = AppHelper.loadAdEntries(context, appStorageDir, adsFile);		
	}

}
