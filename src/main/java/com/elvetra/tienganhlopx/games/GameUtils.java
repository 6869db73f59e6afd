/*
 * Static helpers that send a game report broadcast and bring a menu activity back to the front.
 */
package com.elvetra.tienganhlopx.games;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elvetra.tienganhlopx.games.model.AppUtils;

import java.util.ArrayList;

public class GameUtils {
	static int maxReportItems = 10;
	
	public static void sendGameReport(ArrayList entries, Context context, int type){
		// A null context or list sends nothing.
		if(context == null || entries == null)
			return;
		
		String broadcastID = context.getPackageName();
		Log.d("Kiet", "GameReport broadcastID = " + broadcastID);
		// The action is the app's own package name; entries travel serialized under
		// "LIST_ENTRY_EXTRA", the key BaseGameActivity reads.
		Intent intent = new Intent(broadcastID);
		
		intent.putExtra("LIST_ENTRY_EXTRA", AppUtils.serialize(entries));
		intent.putExtra("type", type);
		context.getApplicationContext().sendBroadcast(intent);
	}

	/** Brings the games menu below the finished game back to the front. */
	public static void openMenu(Context context, android.app.Activity activity, Class menuClass) {
		// CLEAR_TOP with SINGLE_TOP finishes the activities above an existing menuClass instance
		// and delivers the intent to that instance instead of creating a new one.
		context.startActivity(new Intent(context, menuClass)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
