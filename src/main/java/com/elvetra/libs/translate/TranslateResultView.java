/*
 * A two-line result row whose lines each look up their own text when tapped. The constructor
 * inflates the row layout into this view and listens for clicks on both lines, and setTexts fills
 * or hides them. A click resolves the target language, then either passes the word to
 * AppHelper.launchDictionary for "vi" or opens PopupDictionaryActivity through openDictionary.
 */
package com.elvetra.libs.translate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.dialog.LocaleUtils;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.StringRes;

public class TranslateResultView extends LinearLayout implements View.OnClickListener {
   
	Activity activity;
	
	TextView word1View;
    TextView word2View;
    
    public TranslateResultView(Activity activity) {
    	super(activity);
    	this.activity = activity;
    	
    	View view = inflate(activity, LayoutRes.translate_item, this);
    	
    	word1View = (TextView) view.findViewById(ViewIds.txtWord1);
        word2View = (TextView) view.findViewById(ViewIds.txtWord2);
        
        word1View.setOnClickListener(this);
        word2View.setOnClickListener(this);
    }
    
    /**
     * Opens the popup dictionary for word, or shows a no-network message; a null context or word
     * does nothing.
     */
    public static void openDictionary(Context context, String word) {
    	if (context == null || word == null) return;
    	
    	if (AppHelper.isNetworkAvailable(context)) {
			Intent intent = new Intent(context, PopupDictionaryActivity.class);
			intent.putExtra("EXTRA_WORD", word);
			// The stored code wins and an empty one falls back to the device language; for example
			// stored "" with device "fr" sends EXTRA_TO "fr".
			String language = AppPreferences.getCodeLanguage(context);
			String to = "";
			if (language.equals("")) {
				to = LocaleUtils.getCurrentLanguage();
			} else {
				to = language;
			}
			
			intent.putExtra("EXTRA_TO", to);
			context.startActivity(intent);
			
		} else {
			Dialogs.showAppMessage(StringRes.error_no_network, context);
		}
    }
    
    public void setTexts(String text1, String text2) {
    	// A null, empty or whitespace-only text hides its line rather than showing it blank.
    	if (text1 == null || text1.trim().equals("")) {
    		word1View.setVisibility(View.GONE);
    	} else {
    		word1View.setVisibility(View.VISIBLE);
    		word1View.setText(text1);
    	}
    		
    	if (text2 == null || text2.trim().equals("")) {
    		word2View.setVisibility(View.GONE);
    	} else {
    		word2View.setVisibility(View.VISIBLE);
    		word2View.setText(text2);
    	}
    }
    
	@Override
	public void onClick(View v) {
		
		// The cast holds because only the two TextViews register this listener.
		TextView tv = (TextView) v;
		
		String language = AppPreferences.getCodeLanguage(activity);
		String current_language = "";
		if (language.equals("")) {
			current_language = LocaleUtils.getCurrentLanguage();
		} else {
			current_language = language;
		}
		
		// "vi" goes to launchDictionary with no network check; every other language goes through
		// openDictionary.
		if (current_language.equals("vi")) {
			AppHelper.launchDictionary(tv.getText().toString().trim(), activity);
		} else {
			openDictionary(activity, tv.getText().toString().trim());
		}
		
	}

}
