/*
 * Reacts to ViewPager page changes in MainActivity by recording the selected page and recoloring
 * the screen.
 */
package com.elvetra.english.vocabulary;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener{
		
		final MainActivity activity;
		
		MainPageChangeListener(MainActivity activity){
			this.activity = activity;
		}

		@Override
		public void onPageSelected(int position) {
			// Page 0 and any other position use defaultColor; page 1 refreshes the word list
			// fragment, if it exists, and uses alarmColor.
			int startColor = activity.defaultColor;
			switch(position){
				case 0:
					startColor = activity.defaultColor;
					break;
				case 1:
					if(activity.wordListFragment != null){
						activity.wordListFragment.refreshLater();
					}
					startColor = activity.alarmColor;
					break;
			}
			// Stored in the static MainActivity.currentPage before the color is applied.
			MainActivity.currentPage = position;
			activity.applyColor(startColor);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}
