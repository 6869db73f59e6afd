/*
 * Static helpers that build and show a single-button AlertDialog from string resources or plain
 * text. Each one returns at once when the context is null. Below API 11 it uses the default theme,
 * and from 11 on it uses the Holo light theme. The positive button is labelled from
 * StringRes.btnOK and gets one of the package's click listeners. The default listeners only
 * dismiss, one helper can take a caller's listener, and another posts to a Handler.
 */
package com.elvetra.libs.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;

import com.elvetra.libs.StringRes;

public class Dialogs {

	/**
	 * A zero id skips the title or the message, so showTitledMessage(0, id, ctx) shows a dialog
	 * with no title.
	 */
	@SuppressLint("NewApi")
	public static void showTitledMessage(int title,int message,Context context){
		if (context == null) return;
		AlertDialog.Builder dlg;
		// The two-argument themed constructor exists only from API 11, which is why each method
		// carries the NewApi suppression.
		if (Build.VERSION.SDK_INT < 11) dlg = new AlertDialog.Builder(context);
		else dlg = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT);
		if (title!=0) dlg.setTitle(title);		
		if (message!=0) dlg.setMessage(message);
		dlg.setPositiveButton(context.getResources().getString(StringRes.btnOK), new CloseClickListener());
		dlg.show();
	}
	
		
	@SuppressLint("NewApi")
	public static void showAppMessage(int resource, Context context) {
		if (context == null) return;
		AlertDialog.Builder dlg;
		if (Build.VERSION.SDK_INT < 11) dlg = new AlertDialog.Builder(context);
		else dlg = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT);
        dlg.setTitle(StringRes.app_name);
        dlg.setMessage(resource);
        dlg.setPositiveButton(context.getResources().getString(StringRes.btnOK), new DismissClickListener());
        dlg.show();
	}
	
	@SuppressLint("NewApi")
	public static void showMessageWithListener(int message, Context context,int title, DialogInterface.OnClickListener listener) {
		if (context == null) return;
		AlertDialog.Builder dlg;
		if (Build.VERSION.SDK_INT < 11) dlg = new AlertDialog.Builder(context);
		else dlg = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT);
		// Unlike showTitledMessage, only positive ids set a title here, and a null listener falls
		// back to one that just dismisses.
		if (title>0) dlg.setTitle(title);
        dlg.setMessage(message);
        if (listener==null)
        	dlg.setPositiveButton(context.getResources().getString(StringRes.btnOK), new OkClickListener());
        else dlg.setPositiveButton(context.getResources().getString(StringRes.btnOK), listener);
        dlg.show();
	}
	
	@SuppressLint("NewApi")
	public static void showMessageWithHandler(int message, Context context, Handler handler) {
		if (context == null) return;
		AlertDialog.Builder dlg;
		if (Build.VERSION.SDK_INT < 11) dlg = new AlertDialog.Builder(context);
		else dlg = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT);
        dlg.setTitle(StringRes.app_name);
        dlg.setMessage(message);
        // Pressing OK sends an empty message with what 0 to the handler, so the handler must be
        // non-null by then.
        dlg.setPositiveButton(context.getResources().getString(StringRes.btnOK), new HandlerMessageListener(handler));
        dlg.show();
	}		
	
	/**
	 * The body is empty, so calling it shows nothing and ignores both arguments.
	 */
	public static void showNothing(Context context, String string){

	}	
	
	@SuppressLint("NewApi")
	public static void showTextMessage(String message, Context context){
		if (context == null) return;
		AlertDialog.Builder dlg;
		if (Build.VERSION.SDK_INT < 11) dlg = new AlertDialog.Builder(context);
		else dlg = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT);		
		dlg.setTitle(StringRes.app_name);
        dlg.setMessage(message);
        dlg.setPositiveButton(context.getResources().getString(StringRes.btnOK), new ErrorClickListener());
		dlg.show();
	}	
}
