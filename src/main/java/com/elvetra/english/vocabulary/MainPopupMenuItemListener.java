/*
 * Handles clicks in MainActivity's popup menu, reaching the activity through the
 * MainMenuClickListener that created it; the account, other-apps and settings items each start one
 * activity.
 */
package com.elvetra.english.vocabulary;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.elvetra.english.vocabular.R;
import com.elvetra.libs.account.AccountActivity;
import com.elvetra.libs.account.SignInActivity;
import com.elvetra.libs.ads.AdsListActivity;
import com.elvetra.libs.dialog.Prefs;

class MainPopupMenuItemListener implements PopupMenu.OnMenuItemClickListener{
	
	final MainMenuClickListener menuListener;
	
	MainPopupMenuItemListener(MainMenuClickListener menuListener){
		this.menuListener = menuListener;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Xu ly cac event click vao menu
		switch(item.getItemId()){
    		case R.id.action_account:
    			// open account activity
    			Intent accIntent;
    			// A stored true for the login flag opens AccountActivity; false or an absent flag
    			// opens SignInActivity with type_signin set to 1.
    			if(Prefs.getBooleanPref(menuListener.activity, "__PREFS_BOOLEAN_LOG_IN__", false)){
    				accIntent = new Intent(menuListener.activity, AccountActivity.class);
    			}else{
    				accIntent = new Intent(menuListener.activity, SignInActivity.class);
    				accIntent.putExtra("type_signin", 1);
    			}
        		
    			menuListener.activity.startActivity(accIntent);
    			break;
    		case R.id.popup_menu_otherapp:
    			Intent ii = new Intent(menuListener.activity, AdsListActivity.class);
    			// Three strings go into one array extra, in this order: a URL whose %s is filled
    			// with R.string.language, then the fixed strings .tienganhlopx and ad_list.xml.
    			String[] putData = new String[]{
            			String.format("http://download.app.example/ad/national/ad_%s.xml", menuListener.activity.getString(R.string.language)), 
            			".tienganhlopx", 
            			"ad_list.xml"
            	};
    			ii.putExtra("PUT_DATA_ADS",  putData);
    			menuListener.activity.startActivity(ii);
    			break;
    		case R.id.popup_menu_setting:
    			Intent i =  new Intent(menuListener.activity, SettingActivity.class);
    			menuListener.activity.startActivity(i);
    			break;
    		}
		// Returns true for all items, including unmatched ids.
		return true;
	}

}
