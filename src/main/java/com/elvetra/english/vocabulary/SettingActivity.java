/*
 * Settings screen that loads reminder, sound and language preferences into its views and writes
 * changes back through small listener classes that each hold this activity. onCreate finds every
 * view, attaches the listeners and then calls refreshSettings, which copies PrefsStore,
 * AppPreferences and GamePrefs values into checkboxes and labels. The dialog helpers for
 * time-in-day, weekdays and start/end times are called back by those listeners, and finish
 * schedules the reminder so the latest settings take effect whenever the screen closes.
 */
package com.elvetra.english.vocabulary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.LocaleUtils;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

public class SettingActivity extends Activity {
	
	// UI reference
	ImageView backButton;
	/**
	 * Each checkbox has a surrounding row layout with its own listener; both are wired in
	 * onCreate, and the boxes must be assigned before refreshSettings runs.
	 */
	CheckBox remindCheckBox, musicBackgroundCheckBox, soundCheckBox, soundWhenRemindCheckBox, autoGameCheckBox;
	LinearLayout remindLayout, timeInDayLayout, timeStartLayout, timeEndLayout, dateRemindLayout, musicBackgroundLayout, 
				 soundLayout, checkRemindLayout, soundWhenRemindLayout;
	TextView timeInDayText, timeStartText, timeEndText, mondayText, tuesdayText, wednesdayText, thursdayText,
			fridayText, saturdayText, sundayText, helpText, languageText;
	// DATA reference
	String startHour = "00", startMinute = "00", endHour = "00", endMinute = "00";
	/**
	 * Per-weekday reminder flags, index 0 Monday through 6 Sunday as mapped in updateDayButtons,
	 * reloaded from PrefsStore before each use. The start/end hour and minute strings above hold
	 * two-digit text and start as "00".
	 */
	boolean dayEnabled[] = null;
	CharSequence timeInDayChoices[];
	/**
	 * Labels for the multi-choice weekday dialog; their order must match dayEnabled so each label
	 * lines up with its flag.
	 */
	CharSequence dateRemindChoices[];
	/**
	 * Shows the header back button, wired to CloseSettingsListener, and sets the header title to
	 * the settings string.
	 */
	private void initHeader(){
		backButton = (ImageView)findViewById(R.id.img_back_header);
		TextView title = (TextView) findViewById(R.id.tv_title_header);
		title.setText(R.string.action_settings);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new CloseSettingsListener(this));
	}
	// OTHER METHOD
	final void showTimeInDayDialog(){
		// build dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.chooseTime);
		// get array choices --> set time choices
		timeInDayChoices = getResources().getStringArray(R.array.timeInDayArray);
		// The stored value counts from 1 while list indexes count from 0: a stored 3 checks item
		// 2, and a stored 0 gives -1, which leaves no item checked.
		int choice = PrefsStore.getTimeInDay(this);
		// show choices
		builder.setSingleChoiceItems(timeInDayChoices, choice - 1, new ChooseItemDialogListener(this));
		// show dialog
		builder.show();
	}
	/**
	 * Reloads the weekday flags and colors each day label: enabled days get the highlighted color,
	 * disabled ones the disabled color. The array needs at least seven entries, one per label.
	 */
	private void updateDayButtons(){
		dayEnabled = PrefsStore.getDateRemindInWeek(this);
		// change background of button --> enable/disable button
		if(!dayEnabled[0])
			mondayText.setBackgroundColor(getResources().getColor(R.color.common_signin_btn_dark_text_disabled));
		else
			mondayText.setBackgroundColor(getResources().getColor(R.color.wallet_highlighted_text_holo_dark));
		
		if(!dayEnabled[1])
			tuesdayText.setBackgroundColor(getResources().getColor(R.color.common_signin_btn_dark_text_disabled));
		else
			tuesdayText.setBackgroundColor(getResources().getColor(R.color.wallet_highlighted_text_holo_dark));
		
		if(!dayEnabled[2])
			wednesdayText.setBackgroundColor(getResources().getColor(R.color.common_signin_btn_dark_text_disabled));
		else
			wednesdayText.setBackgroundColor(getResources().getColor(R.color.wallet_highlighted_text_holo_dark));
		
		if(!dayEnabled[3])
			thursdayText.setBackgroundColor(getResources().getColor(R.color.common_signin_btn_dark_text_disabled));
		else
			thursdayText.setBackgroundColor(getResources().getColor(R.color.wallet_highlighted_text_holo_dark));
		
		if(!dayEnabled[4])
			fridayText.setBackgroundColor(getResources().getColor(R.color.common_signin_btn_dark_text_disabled));
		else
			fridayText.setBackgroundColor(getResources().getColor(R.color.wallet_highlighted_text_holo_dark));
		
		if(!dayEnabled[5])
			saturdayText.setBackgroundColor(getResources().getColor(R.color.common_signin_btn_dark_text_disabled));
		else
			saturdayText.setBackgroundColor(getResources().getColor(R.color.wallet_highlighted_text_holo_dark));
		
		if(!dayEnabled[6])
			sundayText.setBackgroundColor(getResources().getColor(R.color.common_signin_btn_dark_text_disabled));
		else
			sundayText.setBackgroundColor(getResources().getColor(R.color.wallet_highlighted_text_holo_dark));
	}
	/**
	 * Opens a multi-choice weekday dialog seeded from freshly loaded flags; MultiChoiceListener
	 * handles toggles, and the negative button, labeled with R.string.choose, goes to
	 * DialogDismissListener.
	 */
	protected void showDateRemindDialog(){
		dateRemindChoices = getResources().getStringArray(R.array.dateRemindInWeek);
		// build dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.chooseDateRemind);
		dayEnabled = PrefsStore.getDateRemindInWeek(this);
		// setup list of choices
		builder.setMultiChoiceItems(dateRemindChoices, dayEnabled, new MultiChoiceListener(this));
		// negative button
		builder.setNegativeButton(getResources().getString(R.string.choose), new DialogDismissListener(this));
		// create alert dialog
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
	}
	/**
	 * Opens a 24-hour TimePickerDialog: optionStart 1 edits the start time, any other value the
	 * end time. Initial values come from parsing the padded strings, so "07" becomes 7; if
	 * reminders are off when refreshSettings runs, the strings keep their earlier values, "00" at
	 * first, and the picker opens at 00:00.
	 */
	public void showTimePicker(int optionStart){
		// set listener for time
		TimeSetListener listener = new TimeSetListener(this, optionStart);
		TimePickerDialog timePicker;
		// show dialog
		if(optionStart == 1){
			timePicker = new TimePickerDialog(this, listener, 
					Integer.parseInt(startHour), Integer.parseInt(startMinute), true);
			timePicker.setTitle(R.string.chooseTimeStart);
		}else{
			timePicker = new TimePickerDialog(this, listener, 
					Integer.parseInt(endHour), Integer.parseInt(endMinute), true);
			timePicker.setTitle(R.string.chooseTimeEnd);
		}
		timePicker.show();
	}
	/**
	 * Load language, times, checkbox from PREFERENCES
	 */
	public void refreshSettings(){
		// Language
		languageText.setText(AppPreferences.getLanguage(this));
		// It's enabled?
		if(PrefsStore.isNotifyRemind(this)){
			// Only this branch loads the time-in-day count, the padded start/end times, the
			// remind-sound checkbox and the weekday colors.
			remindCheckBox.setChecked(true);
			// Time in day
			timeInDayText.setText("" + PrefsStore.getTimeInDay(this));
			// StartTime
			startHour = "" + PrefsStore.getTimeStartHour(this);
			// Pads single digits to two: hour 7 becomes "07" and minute 30 stays "30", so the
			// label reads "07:30".
			if(PrefsStore.getTimeStartHour(this) < 10)
				startHour = "0" + PrefsStore.getTimeStartHour(this);
			startMinute = "" + PrefsStore.getTimeStartMinute(this);
			if(PrefsStore.getTimeStartMinute(this) < 10)
				startMinute = "0" + PrefsStore.getTimeStartMinute(this);
			timeStartText.setText(startHour + ":" + startMinute);
			// EndTime
			endHour = "" + PrefsStore.getTimeEndHour(this);
			if(PrefsStore.getTimeEndHour(this) < 10)
				endHour = "0" + PrefsStore.getTimeEndHour(this);
			endMinute = "" + PrefsStore.getTimeEndMinute(this);
			if(PrefsStore.getTimeEndMinute(this) < 10)
				endMinute = "0" + PrefsStore.getTimeEndMinute(this);
			timeEndText.setText(endHour + ":" + endMinute);
			
			
			// checkbox sound when remind
			if(AppPreferences.isSoundWhenRemind(this))
				soundWhenRemindCheckBox.setChecked(true);
			else
				soundWhenRemindCheckBox.setChecked(false);
			// update the day buttons
			updateDayButtons();
		}else{
			// Reminders off: the whole reminder section is hidden and its fields keep whatever
			// they held before.
			remindCheckBox.setChecked(false);
			remindLayout.setVisibility(View.GONE);
		}
			
		// checkbox music background when playing Game
		if(GamePrefs.isBackgroundMusicEnabled(this))
			musicBackgroundCheckBox.setChecked(true);
		else
			musicBackgroundCheckBox.setChecked(false);
		// checkbox sound when playing Game
		if(GamePrefs.isSoundGameEnabled(this))
			soundCheckBox.setChecked(true);
		else
			soundCheckBox.setChecked(false);
		// Checkbox AddRemindInGame
		if(GamePrefs.isAutoAddRemindInGame(this))
			autoGameCheckBox.setChecked(true);
		else
			autoGameCheckBox.setChecked(false);

	}
	/**
	 * Every finish of this screen first calls MainActivity.scheduleReminder, so reminder changes
	 * made here are rescheduled before the activity closes.
	 */
	@Override
	public void finish(){
		MainActivity.scheduleReminder(this);
		super.finish();
	}
	/**
	 * Views are looked up before any listener or refreshSettings call that uses them;
	 * refreshSettings runs last because it touches nearly every field.
	 */
	@SuppressLint("CutPasteId") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);
		// The chat icon is hidden on this screen.
		findViewById(R.id.img_menu_chat).setVisibility(View.GONE);

		TextView tvSp = (TextView)findViewById(R.id.txtStatusBar);
		// On KitKat and later the spacer view takes the height returned by applyStatusBarTint; on
		// older versions it is hidden.
		int statusBarHeight = AppHelper.applyStatusBarTint(R.color.background_status_bar, SettingActivity.this);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
			tvSp.setHeight(statusBarHeight);
	    	tvSp.setVisibility(View.VISIBLE);
		}else{
			tvSp.setVisibility(View.GONE);
		}
		
		// inflate
		timeInDayLayout = (LinearLayout)findViewById(R.id.timeIndaySetting);
		timeStartLayout = (LinearLayout)findViewById(R.id.timeStartSetting);
		timeEndLayout = (LinearLayout)findViewById(R.id.timeEndSetting);
		dateRemindLayout = (LinearLayout)findViewById(R.id.dateRemindSetting);
		timeInDayText = (TextView)findViewById(R.id.textTimeInDay);
		timeStartText = (TextView)findViewById(R.id.textTimeStart);
		timeEndText = (TextView)findViewById(R.id.texttimeEnd);
		languageText = (TextView)findViewById(R.id.tv_language);
		mondayText = (TextView)findViewById(R.id.btnMo);
		tuesdayText = (TextView)findViewById(R.id.btnTu);
		wednesdayText = (TextView)findViewById(R.id.btnWe);
		thursdayText = (TextView)findViewById(R.id.btnTh);
		fridayText = (TextView)findViewById(R.id.btnFr);
		saturdayText = (TextView)findViewById(R.id.btnSa);
		sundayText = (TextView)findViewById(R.id.btnSu);
		
		// init header view
		initHeader();
		// events
		timeInDayLayout.setOnClickListener(new SettingTimeClickListener(this));
		timeStartLayout.setOnClickListener(new TimeStartClickListener(this));
		timeEndLayout.setOnClickListener(new TimeEndClickListener(this));
		soundWhenRemindCheckBox = (CheckBox)findViewById(R.id.checkSoundWhenRemind);
		soundWhenRemindLayout = (LinearLayout)findViewById(R.id.checkSoundwhenRemindLayout);
		// The row and the checkbox each get a listener, so a tap on either the row or the box
		// itself is handled.
		soundWhenRemindLayout.setOnClickListener(new SoundSwitchListener(this));
		soundWhenRemindCheckBox.setOnClickListener(new SoundSwitchNotifyListener(this));
		// remind
		remindCheckBox = (CheckBox)findViewById(R.id.checkRemind);
		remindLayout = (LinearLayout)findViewById(R.id.remindLayout);
		checkRemindLayout = (LinearLayout)findViewById(R.id.checkRemindLayout);
		checkRemindLayout.setOnClickListener(new NotificationToggleListener(this));
		remindCheckBox.setOnClickListener(new NotificationSyncListener(this));
		// Background music
		musicBackgroundLayout = (LinearLayout)findViewById(R.id.checkMusicBackgroundLayout);
		musicBackgroundCheckBox = (CheckBox)findViewById(R.id.checkMusicBackground);
		musicBackgroundLayout.setOnClickListener(new SoundToggleListener(this));
		musicBackgroundCheckBox.setOnClickListener(new SoundSyncListener(this));
		// Sound in game
		soundLayout = (LinearLayout)findViewById(R.id.checkSoundLayout);
		soundCheckBox = (CheckBox)findViewById(R.id.checkSound);
		soundLayout.setOnClickListener(new GameSoundToggleListener(this));
		soundCheckBox.setOnClickListener(new GameSoundSyncListener(this));
		// Auto add popup words in game
		autoGameCheckBox = (CheckBox)findViewById(R.id.checkAddRemindAutoGame);
		autoGameCheckBox.setOnClickListener(new AutoAddRemindChangeListener(this));
		findViewById(R.id.lnAddRemindAutoGame).setOnClickListener(new AutoAddRemindToggleListener(this));
		// Date remind
		dayEnabled = PrefsStore.getDateRemindInWeek(this);
		dateRemindLayout.setOnClickListener(new SettingsSaveListener(this));
		// choose language
		findViewById(R.id.ln_choose_language).setOnClickListener(new DictionaryPopupListener(SettingActivity.this));
		helpText = (TextView)findViewById(R.id.textHelp);
		helpText.setOnClickListener(new HelpOpenListener(this));
		// if vi hien nut nay
		if(AppPreferences.getCodeLanguage(this).equals("vi") || LocaleUtils.getCurrentLanguage().equals("vi")){
			helpText.setVisibility(View.VISIBLE);
		}else{
			helpText.setVisibility(View.GONE);
		}
		findViewById(R.id.fiveStar).setOnClickListener(new RateAppListener(this));
		
		//hiển thị phiên bản
		PackageInfo pInfo = null;			
		try {
			// Reads this app's own package info to get the version name for the label below.
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		TextView version = (TextView)findViewById(R.id.version);
		// The label text is the version string, a space, then versionName.
		version.setText(new StringBuilder(getResources().getString(R.string.version)).append(" ").append(pInfo.versionName).toString());
		
		// refresh
		refreshSettings();
	}

}
