/*
 * On each click, builds and shows a fresh PopupMenu from R.menu.menu_main, anchored on
 * MainActivity's menuButton.
 */
package com.elvetra.english.vocabulary;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.elvetra.english.vocabular.R;

/**
 * Listener for Click event
 */
class MainMenuClickListener implements View.OnClickListener{
	
	final MainActivity activity;
	
	MainMenuClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// inflate menu
    	PopupMenu popupMenu = new PopupMenu(activity,activity.menuButton);
        MenuInflater inflater = popupMenu.getMenuInflater();
        // The item listener receives this listener, not the activity, and reaches MainActivity
        // through its activity field.
        inflater.inflate(R.menu.menu_main, popupMenu.getMenu());
        // set listener
        popupMenu.setOnMenuItemClickListener(new MainPopupMenuItemListener(MainMenuClickListener.this));
        // show menu
        popupMenu.show();
	}

}
