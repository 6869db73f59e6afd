/*
 * Static helpers for the dialog library: word extraction around a text position, MD5 hashing and
 * translate URLs, locale-based date strings, status-bar tinting, keyboard, market and service
 * launching, and a small ad pipeline. The ad pipeline runs in order: fetchAdsInBackground starts
 * AdFetchTask, which fills the shared adEntries list from the cached XML through loadAdEntries,
 * refreshes that file with downloadAdFile and parses it again. showPopupAd then reads adEntries
 * and uses per-package counters in AppPreferences to pick an ad. Several helpers return "" or a
 * default instead of throwing.
 */
package com.elvetra.libs.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.ads.PopupAdsActivity;
import com.elvetra.libs.entry.AdEntry;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.receiver.AlarmLibsReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.commons.io.IOUtils;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class AppHelper {

	private static final String TAG = AppHelper.class.getName();
	
	/**
	 * Written by AdFetchTask on a background thread, which replaces the whole list, and read by
	 * showPopupAd; it starts empty, so no ad is shown before the first load.
	 */
	static ArrayList adEntries = new ArrayList();
	
	/**
	 * Both bounds are inclusive: nextInt(Max - Min + 1) gives 0..Max-Min, shifted by Min, so
	 * randomInt(3, 5) returns 3, 4 or 5; a bound of zero or less makes nextInt throw.
	 */
	public static int randomInt(int Min, int Max) {
		Random random = new Random();
	    return random.nextInt((Max - Min) + 1) + Min;
    }
	
	/**
	 * Returns the status bar height in pixels after making the bar translucent and tinting it with
	 * the given colour resource.
	 * Returns 0 below KitKat or when the system dimen is not found.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static int applyStatusBarTint(int color, final Activity activity){     
   		int result = 0;
   		
   		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
   			Window window = activity.getWindow();
   			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
   			
   			SystemBarTintManager tintManager = new SystemBarTintManager(activity);
   			tintManager.setStatusBarTintEnabled(true);
   			tintManager.setStatusBarTintResource(color);

   			int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
   			if (resourceId>0) {
   				result = activity.getResources().getDimensionPixelSize(resourceId);
   			}
   		}
   		
   		return result;
    }
	
	public static String randomHash(){
		return AppHelper.md5(randomInt(0,Integer.MAX_VALUE-1)+"");
	}
	
	
	/**
	 * The parts are joined as seed, str2, str1, str3, so swapping the middle arguments changes the
	 * hash: seed 7 with "a", "b", "c" hashes "7bac".
	 */
	public static String hashConcat(int seed, String str1, String str2, String str3){
		return AppHelper.md5(seed+str2+str1+str3);
	}
	
		
	/**
	 * DateFormat.format(Object) takes the long as a Number of epoch milliseconds; the pattern
	 * comes from getDateTimePattern, and a formatting error gives "".
	 */
	public static String formatTimestamp(long timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat(getDateTimePattern(Locale.getDefault()), Locale.getDefault()); 
		Calendar calDate = Calendar.getInstance();
		calDate.setTimeInMillis(timestamp);   
				
		String result = "";
		try {
			result = sdf.format(timestamp);
		} catch (Exception e) {			
		}	     
		
		return result;
    }	

	public static String buildTranslateKey(String translateLang){		
		return "key="+md5("Translate"+translateLang);
	}
	
	/**
	 * Returns the run of text around pos between boundary characters, without them; text must be
	 * non-null. Example, with the space in boundaryChars: for "ab cd" and pos 3, end=4 at the last
	 * index, start steps past the space to 3, end grows to 5, giving "cd"; pos 1 gives "ab".
	 */
	public static String extractWordAt(String text, int pos){
		if (text.length() == 0) return "";
		
		int start = 0, end = 0;
		
		// pos must be non-negative; a larger pos is clamped to the last index.
		if (pos >= text.length()) pos = text.length() - 1;

		for (int i = pos; i < text.length(); i++) {			
			if (isBoundaryChar(text.charAt(i))|| i == text.length() -1 ) {
				end = i;
				break;
			}
		}
			
		for (int i = pos; i >= 0; i--) {			
			if (isBoundaryChar(text.charAt(i))||i==0) {
				// Steps start past the boundary it stopped on; when i equals end, pos itself was a
				// boundary, start stays on it and the substring comes out empty.
				if ((i > 0) && (i < end)) ++i;
				start = i;
				break;
			}
		}

		if (end >= start ) {
			// substring excludes end, so when the scan stopped only at the last index, end is
			// bumped to keep that final character.
			if (text.length()-1==end && !isBoundaryChar(text.charAt(end))) {
				end ++;
			}
			return text.substring(start, end).trim();
		} else {
			return "";
		}
	}

	/**
	 * Trims first, so pos indexes into the trimmed text; null or blank text gives "", and
	 * isLimitedWord chooses extractWordAt (boundary set) over extractWordAtInclusive (delimiter
	 * set).
	 */
	public static String extractWordOrSegment(String text, int pos, boolean isLimitedWord) {
		String word = "";

		if (text != null) {
			text = text.trim();
			if (text.length() == 0) {
				word = "";
			} else if (isLimitedWord) {
				word = extractWordAt(text, pos);
			} else {
				word = extractWordAtInclusive(text, pos);
			}
		}

		return word;
	}
		
	/**
	 * Only the text is URL-encoded, falling back to the raw text if encoding fails; sourceLang
	 * "en" and targetLang "fr" give language=en_fr, and translateKeyword only feeds the key.
	 */
	public static String buildTranslateUrl(String baseUrl, String translateText, String sourceLang, String targetLang,String translateKeyword){		
		try {
			translateText = URLEncoder.encode(translateText,"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  baseUrl+"/v1/translate/get-translate?"+buildTranslateKey(translateKeyword)+"&text="+translateText+"&language="+sourceLang+"_"+targetLang;
	}
	
	/**
	 * Korean and Japanese locales get year-first dates; null or any other language gets day-first.
	 * calculateAge parses birthdays with this same pattern.
	 */
	public static String getDatePattern(Locale localeParam){
		if (localeParam==null) return "dd-MM-yyyy";
		
		String lang = localeParam.getLanguage();
		
		if (lang.equalsIgnoreCase("ko")) return "yyyy-MM-dd";
		else if (lang.equalsIgnoreCase("ja")) return "yyyy-MM-dd";
		else if (lang.equalsIgnoreCase("zh-CN")||lang.equalsIgnoreCase("zh-TW")) return "yyyy-MM-dd";
		else{
			return "dd-MM-yyyy";
		}
	}
	
	/**
	 * Parses the cached XML found under appStorageDir/ads into AdEntry objects; a null from
	 * StorageUtils.findFile returns an empty list without reading.
	 */
	protected static ArrayList loadAdEntries(Context context, String appStorageDir, String adsFile){
		ArrayList entries = new ArrayList();
		
		File file = StorageUtils.findFile(context, appStorageDir+File.separator+"ads", adsFile);
		
		if (file==null) return entries;
		
		InputStream fIn = null;
		try {
			fIn = new FileInputStream(file);
			XmlPullParserFactory factory;
		  
			factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(fIn, "UTF-8");
			int eventType = parser.getEventType();
		  	
			String localPackName = context.getPackageName();
			
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG){
					if (parser.getName().equals("ad")){
						AdEntry adEntry = new AdEntry();
						
						// Each attribute is read in its own try block, so a missing or malformed
						// value, such as a non-numeric num_popup, leaves only that field at its
						// default.
						try{
							adEntry.setAppname(parser.getAttributeValue(null,"appname"));
						}catch(Exception e){
						}
						
						try{
							adEntry.setIcon(parser.getAttributeValue(null,"icon"));
						}catch(Exception e){
						}
						
						try{
							adEntry.setNum_popup(Integer.parseInt(parser.getAttributeValue(null,"num_popup")));
						}catch(Exception e){
						}
						
						try{
							adEntry.setPack(parser.getAttributeValue(null,"pack"));
						}catch(Exception e){
						}
						
						try{
							String temp = parser.getAttributeValue(null,"des");
							if (temp!=null)
								adEntry.setDes(temp.replace("\\n", "\n"));
						}catch(Exception e){
						}
						
						try{
							String temp = parser.getAttributeValue(null,"short_des");
							if (temp!=null) adEntry.setShort_des(temp.replace("\\n", "\n"));
						}catch(Exception e){
						}
						
						try{
							adEntry.setNum_popup(Integer.parseInt(parser.getAttributeValue(null,"num_popup")));
						}catch(Exception e){
						}

						// Ads without a pack, or for the host app's own package, are dropped, so
						// an app never advertises itself.
						if (adEntry.getPack()!=null && !adEntry.getPack().equals(localPackName)){
							entries.add(adEntry); 
						}
					}
				}
		  
				eventType = parser.next();
			}
			fIn.close();
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(fIn);
		}
		
		return entries;
	}
	
	/**
	 * Sends the trimmed word plus screen width, height and status bar height in pixels to the
	 * quick-translate service; word must be non-null, and a null activity does nothing.
	 */
	public static void startQuickTranslate(Activity activity,String word,Class serviceClass, boolean gotoNote){
		if (activity!=null){		
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int height = metrics.heightPixels;
			int width = metrics.widthPixels;
			
			int statusBarHeight = getStatusBarHeight(activity);
			
			Intent i;
			// A null serviceClass targets the service inside the dictionary package by explicit
			// component name.
			if (serviceClass!=null)
				i = new Intent(activity, serviceClass);
			else
			{
				i = new Intent();
				i.setClassName("com.vn.dic.e.v.ui", "com.vn.dic.e.v.ui.quicktranslate.QuickTranslateService");
			}
			
			i.putExtra("word", word.trim());
			
			i.putExtra("SCREEN_WIDTH", width);
			i.putExtra("SCREEN_HEIGHT", height);
			i.putExtra("STATUS_BAR_HEIGHT", statusBarHeight);
			
			i.putExtra("gotonote", gotoNote);
			
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);				
				
			try {
				activity.startService(i);
			} catch (Exception e) {
				Logs.logWarning(TAG, e.toString());			
			}
		}
	}		

	public static void showKeyboard(final Context context, final EditText editText){
		if (context!=null&&editText!=null){
			InputMethodManager imm = (InputMethodManager)context.getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(editText, 0);
		}
	}

	/**
	 * Reads the platform status_bar_height dimen in pixels, or 0 when it is not found; unlike
	 * applyStatusBarTint, it leaves the window unchanged.
	 */
	public static int getStatusBarHeight(final Context context){
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId>0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		
		return result;
	}
	
	/**
	 * Tries the market: scheme first; if no activity handles it, startActivity throws and the web
	 * store URL is tried, a second failure being only logged. NEW_TASK is needed when context is
	 * not an Activity.
	 */
	public static void openMarketPage(final Context context){
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+"com.vn.dic.e.v.ui"));
			context.startActivity(intent.setFlags(
			Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (Exception e) {
			try {
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri
								.parse("http://play.google.com/store/apps/details?id="+"com.vn.dic.e.v.ui"));
				context.startActivity(intent.setFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK));
			} catch (Exception e2) {
				Logs.logWarning(TAG, e2.toString());
			}
		}
	}

	public static void hideKeyboard(final Context context, final EditText editText){
		if (context!=null&&editText!=null){
			InputMethodManager imm = (InputMethodManager)context.getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	/**
	 * The task's constructor takes appStorageDir and adsFile before adUrl, so the arguments are
	 * reordered here; each call starts a new thread.
	 */
	public static void fetchAdsInBackground(Context context, String adUrl, String appStorageDir, String adsFile){
		Thread fetchAdsInbackgroundThread = new Thread(new AdFetchTask(context,appStorageDir, adsFile, adUrl));
		fetchAdsInbackgroundThread.start();
	}
	
	/**
	 * A font that cannot be loaded from assets returns without touching any view; null entries in
	 * components are skipped.
	 */
	public static void applyTypeface(Context context, String fontPath, View... components){
		Typeface tf;
		
		try {
			tf = Typeface.createFromAsset(context.getAssets(), fontPath);
		} catch (Exception e) {
			return;
		}
		
		if (tf==null) return;
		
		for (View valObj:components){
			if (valObj!=null){
				if (valObj instanceof TextView){
					((TextView)valObj).setTypeface(tf);
				}
				if (valObj instanceof Button){
					((Button)valObj).setTypeface(tf);
				}
				if (valObj instanceof EditText){
					((EditText)valObj).setTypeface(tf);
				}
				if (valObj instanceof CheckBox){
					((CheckBox)valObj).setTypeface(tf);
				}
			}
		}
	}
	
	/**
	 * A null view or negative duration does nothing. VISIBLE is set first so a hidden view can
	 * fade in, and fillAfter keeps the final alpha after the animation ends.
	 */
	public static void fadeView(View view, float fromAlpha, float toAlpha, long duration){
		if (view!=null&&duration>=0){			
			view.setVisibility(View.VISIBLE);
			
			AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
			alpha.setDuration(duration);
			alpha.setFillBefore(false);
			alpha.setFillAfter(true); //keep the result after the animation
			alpha.setAnimationListener(new FadeAnimationListener());
			view.startAnimation(alpha);
		}		
	}

	/**
	 * A null word becomes "", and the word goes to the dictionary's quick-translate service only
	 * after getPackageInfo finds the app; a missing app shows a dialog offering the store page.
	 */
	public static void launchDictionary(String wordToSearch, Activity activity){
		if (wordToSearch==null) wordToSearch = "";
		
		PackageInfo packInfo=null;
		
		//Check whether the dictionary app is installed			
		try {				
			packInfo=activity.getPackageManager().getPackageInfo("com.vn.dic.e.v.ui", 0);
			if (packInfo.versionCode<1) return;
		} catch (Exception e) { // If did not find the app
			Dialogs.showMessageWithListener(StringRes.tudien_not_install, activity, 0, new MarketDialogListener(activity));	
			return;
		}
				
		startQuickTranslate(activity,wordToSearch,null, false);		
	}
	
	public static boolean isBoundaryChar(char ch){
		boolean result = false;
		for (char bChar:DelimiterTables.boundaryChars){
			if (ch==bChar){
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Shows at most one ad: the first entry, in file order, whose app is not installed and whose
	 * stored count is below num_popup. With num_popup 3, a count of 3 is skipped, while a count of
	 * 2 is shown and saved as 3.
	 */
	public static boolean showPopupAd(Activity activity){		
		if (activity==null||activity.isFinishing()) return false;				
		
		//First, we select the correct ad.
		AdEntry adEntry = null;
		
		// Copying the reference once keeps the loop on one list even if AdFetchTask assigns a new
		// one meanwhile.
		ArrayList currentAds = adEntries;
		
		//Pick the first ad whose app is not installed and whose popup count is below its limit
		if (currentAds!=null){
			for (int i=0;i<currentAds.size();i++){
				AdEntry adTemp = (AdEntry)currentAds.get(i);
				
				if (AppHelper.isPackageInstalled(activity, adTemp.getPack())){
					continue;
				}else {
					// Counters are keyed by package name, so two ads with the same pack share one
					// count.
					int showCount = AppPreferences.getInt(activity, adTemp.getPack());
					if (showCount < adTemp.getNum_popup()) {
						adEntry = adTemp;
						break;
					}
				}
			}			
		}		

		if (adEntry != null) {
			int showCount = AppPreferences.getInt(activity, adEntry.getPack());
			AppPreferences.setInt(activity, adEntry.getPack(),++showCount);			

			Intent i = new Intent(activity, PopupAdsActivity.class);
			i.putExtra(PopupAdsActivity.itemShowAdKey, adEntry);
			activity.startActivityForResult(i,1114);
			return true;
		}else{			
			return false;
		}
	}
	
	public static boolean isNetworkAvailable(final Context context) {
		boolean result = false;
		
		if (context==null) return false;
		
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            result =  true;
        } 
        
        return result;
    }
	
	public static boolean isPackageInstalled(Context context, String packageName){
		boolean result = false;
		
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			result = true;
		} catch (Exception e) { // If did not find the app
			result = false;
		}
		
		return result;
	}

	public final static boolean isValidEmail(CharSequence target) {
	    if (target == null) {
	        return false;
	    } else {
	        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
	    }
	}
	
	public static String getCurrentDate(){
		SimpleDateFormat sdf = new SimpleDateFormat(getDatePattern(Locale.getDefault()), Locale.getDefault()); 
		Calendar calDate = Calendar.getInstance();
		String result = "";
		try {
			result = sdf.format(calDate.getTime());
		} catch (Exception e) {			
		}
		return result;
	}
	
	/**
	 * Hex MD5 of the trimmed value's bytes in the platform default charset; null, blank input or a
	 * failed digest gives "".
	 */
	public static String md5(String value){
		if (value==null) return "";
		
		value = value.trim();
		
		if (value.equals("")) {
			return "";
		}
		
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
	        md.update(value.getBytes());
	        
	        byte byteData[] = md.digest();
	 
	        //convert the byte to hex format
	        StringBuffer sb = new StringBuffer();
	        for (int i = 0; i < byteData.length; i++) {
	        	// The 0xff mask maps a negative byte into 0..255 (byte -1 gives "ff"), and padding
	        	// keeps two digits (0x0a gives "0a"), so 16 bytes give 32 characters.
	        	String hex = Integer.toHexString(0xff & byteData[i]);
	   	     	while (hex.length() < 2){
	   	     		hex = "0" + hex;
	   	     	}
	        	
	            sb.append(hex);
	        }
	     
	        return sb.toString();
		} catch (Exception e) {			
			e.printStackTrace();
			return "";
		}		
	}
	
	
	/**
	 * Like extractWordAt but with delimiterChars, keeping the delimiter that ends the word.
	 * Example, with ',' a delimiter: "ab,cd" and pos 1 give end=2, start=0 and substring(0,3) =
	 * "ab,".
	 */
	public static String extractWordAtInclusive(String text, int pos){
		if (text.length() == 0) return "";		
		
		int start = 0, end = 0;
		
		if (pos >= text.length()) pos = text.length() - 1;

		for (int i = pos; i < text.length(); i++) {			
			if (isDelimiterChar(text.charAt(i)) || i == text.length() -1 ) {
				end = i;
				break;
			}
		}
			
		for (int i = pos; i >= 0; i--) {			
			if (isDelimiterChar(text.charAt(i))||i==0) {
				if ((i > 0) && (i < end)) {
					++i;
				}
				start = i;
				break;
			}
		}

		if (end >= start ) {
			return text.substring(start, end + 1).trim();
		} else {
			return "";
		}
	}
	
	public static boolean isDelimiterChar(char ch){
		boolean result = false;
		for (char bChar:DelimiterTables.delimiterChars){
			if (ch==bChar){
				result = true;
				break;
			}
		}
		return result;
	}
	
	public static String getDateTimePattern(Locale localeParam){
		if (localeParam==null) return "dd-MM-yyyy hh:mm:ss";
		
		String lang = localeParam.getLanguage();
		
		if (lang.equalsIgnoreCase("ko")) return "yyyy-MM-dd hh:mm:ss";
		else if (lang.equalsIgnoreCase("ja")) return "yyyy-MM-dd hh:mm:ss";
		else if (lang.equalsIgnoreCase("zh-CN")||lang.equalsIgnoreCase("zh-TW")) return "yyyy-MM-dd hh:mm:ss";
		else{
			return "dd-MM-yyyy hh:mm:ss";
		}
	}	

	/**
	 * Takes a colour value, not a resource id; the translucent flag is set only from KitKat, while
	 * the tint manager is created on every version, and no height is returned.
	 */
	public static void applyStatusBarColor(int color, final Activity activity){
		if (activity != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				Window window = activity.getWindow();
				window.setFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}

			SystemBarTintManager tintManager = new SystemBarTintManager(activity);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setTintColor(color);
		}
	}
	
	public static void openMarketApp(final Context context, String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + url));
			context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (Exception e) {
			try {
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ url));
				context.startActivity(intent
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			} catch (Exception e2) {
				
			}
		}
	}
	
	/**
	 * Downloads adUrl by HTTP GET into the file from StorageUtils.getStorageFile in 8192-byte
	 * chunks; without a network nothing happens, and errors are swallowed, so failure shows only
	 * in what loadAdEntries reads later.
	 */
	protected static void downloadAdFile(Context context, String adUrl, String appStorageDir, String adsFile){
		if (isNetworkAvailable(context)){			
			InputStream in = null;
			OutputStream out = null;
			File tempFile = null;
			int BUFFER_IO_SIZE = 8192;
			
			tempFile = StorageUtils.getStorageFile(context, 10240,appStorageDir,"ads", adsFile, false);
			if (tempFile==null){
				return;
			}
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpGet request = new HttpGet(adUrl);
								
				HttpResponse response = httpClient.execute(request);
				HttpEntity entity = response.getEntity();
				
				in = entity.getContent();
				
				out = new FileOutputStream(tempFile);
				
				byte[] b = new byte[BUFFER_IO_SIZE];
				
				for (int len; (len = in.read(b)) > 0; ) {
					out.write(b, 0, len);
				}				
				
				out.flush();				
				
			} catch (Exception e) {			
			}	
			
			// Each stream is closed in its own try so a failed close does not skip the other.
			if (in!=null){
				try{
					in.close();
				}catch(Exception e){
				}
			}
			
			if (out!=null){
				try{
					out.close();
				}catch(Exception e){
				}
			}
			httpClient.getConnectionManager().shutdown();
		}
	}

	public static boolean isWifiConnected(final Context context) {
		if (context==null) return false;
		
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);	
		NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);		

		return mWifi.isConnected();
	}
	
	public static void launchApp(Context context, String packName){		
		Intent value;
					
		value = context.getPackageManager()
		.getLaunchIntentForPackage(packName);

		context.startActivity(value);
	}	
	
	/**
	 * Age as the current year minus the birth year, clamped to 15..99; null, empty or unparsable
	 * input gives 15.
	 */
	public static int calculateAge(String birthday){
		int temp = 15;
		
		if (birthday == null || birthday.equals(""))
			return temp;
		
		SimpleDateFormat sdf = new SimpleDateFormat(
				getDatePattern(Locale.getDefault()), Locale.getDefault());
		Calendar calDate = Calendar.getInstance();

		try {
			calDate.setTime(sdf.parse(birthday));
		} catch (Exception e) {
			return temp;
		}

		Calendar currentTime = Calendar.getInstance();

		temp = currentTime.get(Calendar.YEAR) - calDate.get(Calendar.YEAR);
		// A birth year 10 years back gives 10, raised to 15; 120 years back is cut to 99.
		if (temp <= 15)
			temp = 15;

		if (temp > 99)
			temp = 99;

		return temp;
	}
	
	public static String getCurrentDateTime(){
		SimpleDateFormat sdf = new SimpleDateFormat(
				getDateTimePattern(Locale.getDefault()), Locale.getDefault());
		Calendar calDate = Calendar.getInstance();

		String result = "";
		try {
			result = sdf.format(calDate.getTime());
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Arms a repeating RTC_WAKEUP broadcast to AlarmLibsReceiver, first firing one week after the
	 * start of the current hour, then weekly.
	 */
	public static void scheduleWeeklyAlarm(Context context) {
		Date currentTime = new Date();

		Calendar calDate = Calendar.getInstance();
		calDate.setTime(currentTime);
		// Setting HOUR_OF_DAY and DAY_OF_WEEK to their own values changes nothing; only minutes
		// and seconds are zeroed.
		calDate.set(Calendar.HOUR_OF_DAY, calDate.get(Calendar.HOUR_OF_DAY));
		calDate.set(Calendar.MINUTE, 0);
		calDate.set(Calendar.SECOND, 0);
		calDate.set(Calendar.DAY_OF_WEEK, calDate.get(Calendar.DAY_OF_WEEK));

		long ONE_WEEK = 1000 * 60 * 60 * 24 * 7;

		// Get PendingIntent that will perform a broadcast
		Intent alarmIntent = new Intent(context, AlarmLibsReceiver.class);
		PendingIntent pending= PendingIntent.getBroadcast(context, 0, alarmIntent,
				PendingIntent.FLAG_IMMUTABLE);

		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		// Cancelling this PendingIntent before re-arming leaves one alarm after repeated calls.
		alarmManager.cancel(pending);

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calDate.getTimeInMillis()
				+ ONE_WEEK, ONE_WEEK, pending);
	}	
	
	
}
