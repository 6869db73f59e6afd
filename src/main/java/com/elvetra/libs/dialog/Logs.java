package com.elvetra.libs.dialog;

// Logging is disabled: both methods do nothing.
public class Logs {
	/**
	 * Arguments, including null, are ignored and nothing is written anywhere.
	 */
	public static void logEvent(String tag,String message){
	}

	public static void logWarning(String tag,String message){
	}	
}
