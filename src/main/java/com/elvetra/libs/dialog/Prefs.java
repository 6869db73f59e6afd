/*
 * Typed wrappers over the app's default SharedPreferences. Each getter catches read errors, such
 * as a key stored under another type, prints the trace and returns the caller's default. Each
 * setter writes one key and saves it with a synchronous commit. Objects are kept as Gson JSON in
 * string preferences, and a coin counter is kept under the plus_coin key.
 */
package com.elvetra.libs.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class Prefs {
	/**
	 * A value stored as an int under key makes getFloat throw, so the catch hands back
	 * defaultValue.
	 */
	public static float getFloatPref(Context context,String key,float defaultValue){
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    	try{
        	return prefs.getFloat(key, defaultValue);
        }catch(Exception ex){
        	ex.printStackTrace();
        }
    	return defaultValue;
    }
	
	/**
	 * Yields 100 when plus_coin is absent, but 0 if the read throws.
	 */
	public static int getPlusCoin(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		try{
	    	return prefs.getInt("plus_coin", 100);
	    }catch(Exception ex){
	    	ex.printStackTrace();
	    }
	    return 0;
	}
	
	public static int getIntPref(Context context,String key,int defaultValue){
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    	try{
        	return prefs.getInt(key, defaultValue);
        }catch(Exception ex){
        	ex.printStackTrace();
        }
    	return defaultValue;
    }

	/**
	 * Returns null when nothing is stored or Gson cannot parse the saved JSON into classOfT, so
	 * callers must cast and null-check.
	 */
	public static Object getObject(Context context,String key,Class classOfT) {
		Object ret = null;
		Gson gson = new Gson();
		String saved = Prefs.getStringPref(context,key, "");
		if (saved != "") {
			try {
				ret = gson.fromJson(saved, classOfT);
			} catch (Exception ex) {
				;
			}
		}		
		
		return ret;
	}
	
	public static String getStringPref(Context context,String key,String defaultValue){
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    	try{
        	return prefs.getString(key, defaultValue);
        }catch(Exception ex){
        	ex.printStackTrace();
        }
    	return defaultValue;
    }
	
	/**
	 * With nothing stored, addCoins(ctx, 5) reads the default 100 and writes 105; a negative count
	 * subtracts.
	 */
	public static void addCoins(Context context, int coins) {
			int saved = getPlusCoin(context);
			saved += coins;
			Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
			editor.putInt("plus_coin", saved);
			// commit blocks until the value is written and returns whether that worked; the result
			// is ignored here.
			editor.commit();
	}
	
	public static void setGcmRegisterId(Context context, String register_id) {
		Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("GCM_REGISTER_ID", register_id);
		editor.commit();
	}		
	
	/**
	 * Serialises value with Gson and stores the JSON text through setStringPref, so getObject can
	 * read it back with the same class.
	 */
	public static void putObject(Context context, String key, Object value) {
	    Gson gson=new Gson();
	    String s=gson.toJson(value);
	    Prefs.setStringPref(context,key,s);
	}
		
	public static boolean getBooleanPref(Context context,String key,boolean defaultValue){
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    	try{
        	return prefs.getBoolean(key, defaultValue);
        }catch(Exception ex){
        	ex.printStackTrace();
        }
    	return defaultValue;
    }
	
	public static void setFloatPref(Context context,String key,float value){
		Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putFloat(key, value);
		editor.commit();			
    }
	
	public static void setIntPref(Context context,String key,int value){
		Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt(key, value);
		editor.commit();			
    }
	
	public static void setStringPref(Context context,String key,String value){
		Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString(key, value);
		editor.commit();
    }	

	public static void setBooleanPref(Context context,String key,boolean value){
		Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(key, value);
		editor.commit();			
    }		
}
