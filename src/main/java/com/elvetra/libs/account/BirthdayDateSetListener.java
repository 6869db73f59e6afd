/*
 * Turns the date picked in a DatePickerDialog into text using the default locale's date pattern,
 * then passes that text to the activity's setBirthday.
 */
package com.elvetra.libs.account;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvetra.libs.dialog.AppHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
	final AccountActivity activity;

	BirthdayDateSetListener(final AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// The month is zero-based, as Calendar expects, so (2000, 0, 15) is 15 January 2000. The
		// time fields keep the current time, but the pattern decides what is printed.
		calendar.set(year, month, day);

		SimpleDateFormat sdf = new SimpleDateFormat(AppHelper.getDatePattern(Locale.getDefault()), Locale.getDefault());
		String selected = sdf.format(calendar.getTime());
		activity.setBirthday(selected);
	}

}
