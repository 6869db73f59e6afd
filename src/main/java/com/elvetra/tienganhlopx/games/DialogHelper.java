/*
 * Builds and shows one-button alert dialogs. Each static method configures an AlertDialog.Builder
 * from the given Context, labels its positive button with the platform's own OK string, attaches a
 * listener that only dismisses the dialog, and shows it at once.
 */
package com.elvetra.tienganhlopx.games;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper {

public static void showTitledMessage(int titleResourceId, int messageResourceId, Context context) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		// A zero id counts as absent, so passing 0 for either argument leaves that part out
		// instead of looking up a resource.
		if (titleResourceId != 0) {
			builder.setTitle(titleResourceId);
		}
		if (messageResourceId != 0) {
			builder.setMessage(messageResourceId);
		}

		String okay = context.getResources().getString(android.R.string.ok);
		DialogInterface.OnClickListener dismissListener = new TitleMessageDismissListener();
		builder.setPositiveButton(okay, dismissListener);
		builder.show();
	}
	
	public static void showMessage(int messageResourceId, Context context){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Unlike showTitledMessage, this passes the id on without a zero check.
		builder.setMessage(messageResourceId);
		
		String okay = context.getResources().getString(android.R.string.ok);
		DialogInterface.OnClickListener dismissListener = new MessageDismissListener();
		builder.setPositiveButton(okay, dismissListener);
		builder.show();
	}
	
	
	public static void showTextMessage(String messageResourceId, Context context){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(messageResourceId);
		
		String okay = context.getResources().getString(android.R.string.ok);
		DialogInterface.OnClickListener dismissListener = new TextDismissListener();
		builder.setPositiveButton(okay, dismissListener);
		builder.show();
	}
}
