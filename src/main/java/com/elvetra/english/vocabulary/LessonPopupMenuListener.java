/*
 * Handles item clicks from a lesson popup menu and reaches the host activity through the owning
 * LessonMenuListener's activity field. The game and speaking items call LessonActivity.startGame
 * with false and true respectively, other-apps opens AdsListActivity and settings opens
 * SettingActivity.
 */
package com.elvetra.english.vocabulary;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.elvetra.english.vocabular.R;
import com.elvetra.libs.ads.AdsListActivity;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.translate.PopupDictionaryActivity;

class LessonPopupMenuListener implements PopupMenu.OnMenuItemClickListener{
	
	final LessonMenuListener owner;
	
	LessonPopupMenuListener(LessonMenuListener owner){
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Xu ly cac event click vao menu
		switch(item.getItemId()){
		case R.id.popup_menu_game:
				// If the stored language code is an empty string, the game waits: a language
				// dialog is shown whose listener checks the code again and starts the game only
				// once it is non-empty.
				if(AppPreferences.getCodeLanguage(owner.activity).equals("")){
					PopupDictionaryActivity.showLanguageDialog(owner.activity, new LessonStartClickListener(LessonPopupMenuListener.this), true, true);
				}else{
					LessonActivity.startGame(owner.activity, false);
				}
			  break;
		case R.id.popup_menu_speaking:
				LessonActivity.startGame(owner.activity, true);
			break;
		case R.id.popup_menu_otherapp:
    			Intent ii = new Intent(owner.activity, AdsListActivity.class);
    			String[] putData = new String[]{
            			String.format("http://download.app.example/ad/national/ad_%s.xml", owner.activity.getString(R.string.language)), 
            			".tienganhlopx", 
            			"ad_list.xml"
            	};
    			ii.putExtra("PUT_DATA_ADS",  putData);
    			owner.activity.startActivity(ii);
    		break;
    	case R.id.popup_menu_setting:
    			Intent i =  new Intent(owner.activity, SettingActivity.class);
    			owner.activity.startActivity(i);
			break;
		}
		// Returns true for every item, even ids not matched above, so each click counts as
		// handled.
		return true;
	}

}
