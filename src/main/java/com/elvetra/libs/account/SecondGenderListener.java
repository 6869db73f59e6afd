/*
 * Mirrors FirstGenderListener for the other button. Checking records value 1 and unchecks
 * maleButton.
 */
package com.elvetra.libs.account;

import android.widget.CompoundButton;

class SecondGenderListener implements CompoundButton.OnCheckedChangeListener {
		final GenderChooserLayout layout;
		SecondGenderListener(final GenderChooserLayout layout) {
			this.layout = layout;
		}
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked == false) {
				// While value 1 is selected, an uncheck is undone by re-checking femaleButton.
				if (layout.selectedValue == 1) {
					layout.femaleButton.setChecked(true);
					layout.femaleButton.refreshState();
				}
			} else {
				layout.selectedValue = 1;
				layout.maleButton.setChecked(false);
				layout.maleButton.refreshState();
			}
			
		}
	}
