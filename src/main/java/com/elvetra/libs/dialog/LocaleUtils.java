/*
 * Works out the device language, checks it against the app's language resource array and stores
 * both a code and a display name in preferences. Each array entry is parsed as a name, a comma and
 * a code, so "Name, xx" gives the name Name and the code xx. initLanguage acts only while no code
 * is stored. It saves the locale code or "other", and storeLanguageCode then turns that code into
 * the matching display name.
 */
package com.elvetra.libs.dialog;

import android.content.Context;
import android.util.Log;

import com.elvetra.libs.MiscIds;
import com.elvetra.libs.prefs.AppPreferences;

public class LocaleUtils {
	private static final String TAG = LocaleUtils.class.getName();
	public static String getCurrentLanguage() {
		String localeLang = "";
		try {
			localeLang = java.util.Locale.getDefault().getLanguage();
			String countryCode = java.util.Locale.getDefault().getCountry();
			// Country is kept only for TW and CN, so zh with country TW becomes zh-TW; "in" is
			// mapped to "id" for Indonesian.
			if (countryCode.equals("TW")) localeLang = localeLang + "-" + countryCode;
			if (countryCode.equals("CN")) localeLang = localeLang + "-" + countryCode;
			if (localeLang.equals("in")) localeLang = "id";
		} catch (Exception e){}
		Log.d("translate","java.util.Locale.getDefault().getLanguage() = " + localeLang);
		return localeLang;
	}
	
	public static void initLanguage(Context context){
		String localeLang = getCurrentLanguage();
		boolean supported = isLanguageSupported(context,localeLang);
		String oldlang = AppPreferences.getCodeLanguage(context);
		if (oldlang.equals("")){
			if (!supported)
				AppPreferences.setCodeLanguage(context, "other");
			else AppPreferences.setCodeLanguage(context, localeLang);
			storeLanguageCode(context);
		}
	}
	
	public static boolean isLanguageSupported(Context context,String localeLang){
		boolean supported = false;
		String Languages[] = context.getResources().getStringArray(MiscIds.LanguageCodes);
		String LanguageCodes[] = new String[Languages.length];
		for (int i = 0; i < Languages.length; i++){
			String[] fld = Languages[i].split(",");
			// Entries without a comma get an empty code, which only an empty language string can
			// match.
			if (fld.length <= 1)
				LanguageCodes[i] = "";
			else LanguageCodes[i] = fld[1].trim();		
			if (localeLang.equals(LanguageCodes[i])) {
				supported = true;
				break;
			}
		}		
		return supported;
	}
	
	public static void storeLanguageCode(Context context){
		String Languages[] = context.getResources().getStringArray(MiscIds.LanguageCodes);
		String LanguageNames[] = new String[Languages.length];
		String LanguageCodes[] = new String[Languages.length];
		int selected = -1;
		for (int i = 0; i < Languages.length; i++){
			String[] fld = Languages[i].split(",");
			LanguageNames[i] = fld[0].trim();
			if (fld.length <= 1)
				LanguageCodes[i] = "";
			else LanguageCodes[i] = fld[1].trim();		
			// There is no break here, so when several entries share the code, the last one decides
			// the stored name.
			if (LanguageCodes[i].equals(AppPreferences.getCodeLanguage(context))){
				selected = i;
			}
		}
		AppPreferences.setLanguage(context, LanguageNames[selected]);
		
	}
}
