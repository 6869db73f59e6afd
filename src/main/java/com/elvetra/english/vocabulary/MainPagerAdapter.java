/*
 * Pager adapter for MainActivity that supplies a home page and a word-list page, titled from
 * R.array.tabs. Fragments for the first two positions are created lazily and cached in the
 * activity's fields, so repeated requests return the same instance.
 */
package com.elvetra.english.vocabulary;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.h;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.fragment.HomeFragment;
import com.elvetra.english.vocabulary.fragment.WordListFragment;

public class MainPagerAdapter extends h{
	
		final MainActivity activity;
	
	    private String[] tabTitles = new String[0];
	    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
	        super(fm);
	        this.activity = activity;
	        // The page count is the length of this array, so any positions beyond 1 get a new
	        // empty Fragment from a(int).
	        tabTitles = activity.getApplicationContext().getResources().getStringArray(R.array.tabs);
	    }

	    @Override
	    public int b() {
	        return tabTitles.length;
	    }

	    @Override
	    public Fragment a(int position) {
	    	Fragment fragment;
	    	switch(position){
	    		case 0:
	    			if(activity.homeFragment == null){
	    				activity.homeFragment = new HomeFragment();
	    			}
	    			fragment = activity.homeFragment;
	    			break;
	    		case 1:
	    			if(activity.wordListFragment == null) {
	    				Bundle bundle = new Bundle();
		    			// Arguments are fixed only when the fragment is first created: type 2, the
		    			// activity's alarmItemId and the tab_remind string; later alarmItemId
		    			// changes do not reach it.
		    			bundle.putInt("type", 2);
		    			bundle.putInt("item_id_alarm", activity.alarmItemId);
				        bundle.putString("name", activity.getString(R.string.tab_remind));
				        activity.wordListFragment = new WordListFragment();
				        activity.wordListFragment.setArguments(bundle);
	    			}
	    			fragment = activity.wordListFragment;
	    			break;
	    		default:
	    			fragment = new Fragment();
	    			break;
	    	}
	    	return fragment;
	    }

	    @Override
	    public CharSequence c(int position) {
	        // position must be between 0 and tabTitles.length - 1, or the array access throws.
	        return tabTitles[position];
	    }
	    
	}
