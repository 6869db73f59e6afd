/*
 * Keeps two buttons of a GenderChooserLayout mutually exclusive. Checking this one records value 0
 * and unchecks femaleButton.
 */
package com.elvetra.libs.account;

import android.widget.CompoundButton;

class FirstGenderListener implements CompoundButton.OnCheckedChangeListener {
		final GenderChooserLayout layout;
		FirstGenderListener(final GenderChooserLayout layout) {
			this.layout = layout;
		}
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked == false) {
				// While value 0 is selected, an uncheck is undone, so one button always stays
				// checked.
				if (layout.selectedValue == 0) {
					layout.maleButton.setChecked(true);
					layout.maleButton.refreshState();
				}
			} else {
				layout.selectedValue = 0;
				layout.femaleButton.setChecked(false);
				layout.femaleButton.refreshState();
			}
			
		}
	}
