/*
 * Shows the signed-in user's profile from a UserData object kept in Prefs under
 * "__PREFS_OBJECT_USER__" and lets the user edit the address, gender, mobile, birthday and avatar.
 * onCreate binds the views, loads the stored data, builds a User from it and calls showProfile.
 * Clicks on the profile rows reach onClick, which opens an edit dialog wired to listener objects
 * built with this activity. The package-private setters change the visible text and the in-memory
 * UserData, then write the whole object back to Prefs, so the stored copy matches the screen.
 * Avatar picks go through a PictureChooser, whose result comes back through onActivityResult and
 * then onPictureChosen.
 */
package com.elvetra.libs.account;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvetra.libs.ColorIds;
import com.elvetra.libs.Drawables;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.dialog.Prefs;
import com.elvetra.libs.entry_account.User;
import com.elvetra.libs.entry_account.UserData;
import com.elvetra.libs.picture.ChosenPicture;
import com.elvetra.libs.picture.PictureChooser;
import com.elvetra.libs.picture.PictureChooserListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AccountActivity extends Activity implements
		View.OnClickListener, PictureChooserListener {

	ImageView avatar;
	View progress;
	/**
	 * Loaded from Prefs in onCreate; the setters change it in place and save it again.
	 */
	UserData userData;
	User user;
	Handler handler;
	ImageLoaderHelper imageLoader;
	/**
	 * Holds the most recent edit dialog opened from onClick; each dialog branch replaces it,
	 * except the birthday branch, which uses its own local.
	 */
	lib.gitonway.lee.niftymodaldialogeffects.lib.d dialog;

	private ScrollView scrollView;
	private TextView userName;
	private TextView email;
	private TextView address;
	private TextView gender;
	private TextView mobile;
	private TextView birthday;
	private TextView signOutButton;
	/**
	 * Kept as a field because onActivityResult must pass the result back to the same chooser that
	 * started the request.
	 */
	private PictureChooser requester;

	void setAddress(String addr) {
		address.setText(addr);
		userData.location = addr;
		// Saves the whole UserData object under the shared key, so each single-field edit rewrites
		// every field.
		Prefs.putObject(this, "__PREFS_OBJECT_USER__", userData);
	}

	/**
	 * gen uses the ids genderLabel understands: 0 male, 1 female, 2 other.
	 */
	void setGender(int gen) {
		gender.setText(AccountActivity.genderLabel(gen, this));
		userData.gender = gen;
		Prefs.putObject(this, "__PREFS_OBJECT_USER__", userData);
	}

	void setMobile(String newMob) {
		mobile.setText(newMob);
		userData.mobile = newMob;
		Prefs.putObject(this, "__PREFS_OBJECT_USER__", userData);
	}

	void requestTakePicture() {
		// Request code 291 is one of the two codes onActivityResult forwards to the chooser.
		requester = new PictureChooser(this, 291, true);
		requester.setListener(this);
		try {
			// The spinner is shown before choose() and is hidden again in onActivityResult or in
			// either catch if launching fails.
			progress.setVisibility(View.VISIBLE);
			requester.choose();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
			progress.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
			progress.setVisibility(View.GONE);
		}
	}

	/**
	 * Same flow as requestTakePicture, but with request code 294.
	 */
	void requestChooseImage() {
		requester = new PictureChooser(this, 294, true);
		requester.setListener(this);
		try {
			progress.setVisibility(View.VISIBLE);
			requester.choose();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
			progress.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
			progress.setVisibility(View.GONE);
		}
	}

	void setBirthday(String date) {
		birthday.setText(date);
		userData.birthday = date;
		Prefs.putObject(this, "__PREFS_OBJECT_USER__", userData);
	}

	/**
	 * onCreate passes the result to CoinPostHelper.
	 */
	public User buildUser(UserData data) {
		return new User(data);
	}

	/**
	 * Maps 0, 1 and 2 to the male, female and other strings; any other id returns null.
	 */
	private static String genderLabel(int genderId, Context context) {
		String returnValue = null;
		switch (genderId) {
		case 0:
			returnValue = context.getResources().getString(
					StringRes.gender_male);
			break;
		case 1:
			returnValue = context.getResources().getString(
					StringRes.gender_female);
			break;
		case 2:
			returnValue = context.getResources().getString(
					StringRes.gender_other);
			break;
		}

		return returnValue;
	}

	@SuppressLint("NewApi")
	private void showProfile() {
		imageLoader = new ImageLoaderHelper(this);
		if (userData.avatarLink != null && !userData.avatarLink.equals(""))
			imageLoader.displayImage(userData.avatarLink, avatar);
		else
			imageLoader.displayImage("drawable://" + Drawables.ic_user, avatar);
		userName.setText(userData.fullname);
		email.setText(userData.email);
		address.setText(userData.location);
		gender.setText(AccountActivity.genderLabel(userData.gender, this));
		birthday.setText(userData.birthday);
		mobile.setText(userData.mobile);
		progress.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);

		// Alpha goes from 0 to 1 over 1000 ms, so the filled profile fades in after the spinner
		// hides.
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(scrollView, View.ALPHA, 0f, 1f));
		set.setDuration(1000L).start();
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == ViewIds.tv_sign_out) {
			trySignOut();
		} else if (vId == ViewIds.img_back_header) {
			finish();
		} else if (vId == ViewIds.img_user) {

			dialog = lib.gitonway.lee.niftymodaldialogeffects.lib.d.a((Context) this);
			dialog.a(getString(StringRes.change_avatar))
					.b((CharSequence) null)
					.c(getString(StringRes.cancel)).a((Drawable) null)
					.a(false).a(700)
					.a(lib.gitonway.lee.niftymodaldialogeffects.lib.c.Fadein)
					.a(LayoutRes.edit_avatar_dialog_content, v.getContext())
					.a(new CloseDialogListener(this))
					.b(new DismissDialogListener(this));
			// The take-picture and choose-image buttons inside the avatar dialog content each get
			// their own listener.
			dialog.a().findViewById(ViewIds.btn_take_picture)
					.setOnClickListener(new AccountEditListener(this));
			dialog.a().findViewById(ViewIds.btn_choose_image)
					.setOnClickListener(new AccountDialogListener(this));
			dialog.show();

		} else if (vId == ViewIds.ln_address_content) {
			dialog = lib.gitonway.lee.niftymodaldialogeffects.lib.d.a((Context) this);
			dialog.a(getString(StringRes.address)).b((CharSequence) null)
					.a((Drawable) null).a(false).a(700)
					.a(lib.gitonway.lee.niftymodaldialogeffects.lib.c.Fadein)
					.c(getString(StringRes.cancel))
					.d(getString(StringRes.ok))
					.a(LayoutRes.edit_address_dialog_content, v.getContext())
					.a(new AddressConfirmListener(this))
					.b(new AddressSubmitListener(this));

			((EditText) dialog.a().findViewById(ViewIds.new_address))
					.setText(userData.location);
			dialog.show();
			// Opens the keyboard on the address field after the dialog is shown; the field was
			// prefilled with the stored location.
			AppHelper.showKeyboard(this, ((EditText) dialog.a().findViewById(
					ViewIds.new_address)));
		} else if (vId == ViewIds.ln_gender_content) {
			dialog = lib.gitonway.lee.niftymodaldialogeffects.lib.d.a((Context) this);
			dialog.a(getString(StringRes.gender)).b((CharSequence) null)
					.a((Drawable) null).a(false).a(700)
					.a(lib.gitonway.lee.niftymodaldialogeffects.lib.c.Fadein)
					.c(getString(StringRes.cancel))
					.d(getString(StringRes.ok))
					.a(LayoutRes.edit_gender_dialog_content, v.getContext())
					.a(new CancelDialogListener(this))
					.b(new GenderConfirmListener(this));
			// Preselects a radio button by comparing the displayed label: male gives 0 and female
			// gives 1. Any other label presets nothing, and the chooser stays at its -1 default.
			if (gender.getText().equals(getString(StringRes.gender_male))
					|| gender.getText()
							.equals(getString(StringRes.gender_female)))
				((GenderChooserLayout) dialog.a()).setSelected(gender.getText()
						.equals(getString(StringRes.gender_male)) ? 0 : 1);
			dialog.show();
		} else if (vId == ViewIds.ln_mobile_content) {
			dialog = lib.gitonway.lee.niftymodaldialogeffects.lib.d.a((Context) this);
			dialog.a(getString(StringRes.mobile)).b((CharSequence) null)
					.a((Drawable) null).a(false).a(700)
					.a(lib.gitonway.lee.niftymodaldialogeffects.lib.c.Fadein)
					.c(getString(StringRes.cancel))
					.d(getString(StringRes.ok))
					.a(LayoutRes.edit_mobile_dialog_content, v.getContext())
					.a(new MobileCheckListener(this))
					.b(new MobileSubmitListener(this));

			((EditText) dialog.a().findViewById(ViewIds.new_mobile))
					.setText(userData.mobile);
			dialog.show();
			// Same as the address dialog: the field is prefilled with the stored mobile and the
			// keyboard opens once the dialog is visible.
			AppHelper.showKeyboard(this, ((EditText) dialog.a().findViewById(
					ViewIds.new_mobile)));
		} else if (vId == ViewIds.ln_birthday_content) {
			BirthdayDateSetListener listener = new BirthdayDateSetListener(this);
			// The stored birthday is parsed with the locale's date pattern from AppHelper.
			SimpleDateFormat format = new SimpleDateFormat(
					AppHelper.getDatePattern(Locale.getDefault()),
					Locale.getDefault());
			Calendar cal = Calendar.getInstance();
			try {
				// If the birthday is null or does not parse, the exception is caught and the
				// calendar keeps the current date, so the picker opens on today.
				cal.setTime(format.parse(userData.birthday));
			} catch (Exception e) {
			}

			// This local shadows the dialog field, which keeps whatever edit dialog was opened
			// last.
			DatePickerDialog dialog;
			// The themed constructor is used only on API 11 and later; older devices get the
			// default theme.
			if (Build.VERSION.SDK_INT >= 11)
				dialog = new DatePickerDialog(this,
						DatePickerDialog.THEME_HOLO_LIGHT, listener,
						cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
						cal.get(Calendar.DAY_OF_MONTH));
			else
				dialog = new DatePickerDialog(this, listener,
						cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
						cal.get(Calendar.DAY_OF_MONTH));
			dialog.show();
		}

	}

	@Override
	public void onPictureChosen(ChosenPicture file) {
		// AvatarUploadRunnable receives the chosen file and runs on the UI thread.
		runOnUiThread(new AvatarUploadRunnable(this, file));
	}

	@Override
	public void onPictureError(String toast) {
		runOnUiThread(new ToastRunnable(this, toast));
	}

	/**
	 * Clears the stored GCM registration id and opens SignInActivity with type_signin 1. It then
	 * finishes this screen, so Back does not return to the profile.
	 */
	public void signOut() {
		Prefs.setGcmRegisterId(this, "");
		Intent sendIntent = new Intent(this, SignInActivity.class);
		sendIntent.putExtra("type_signin", 1);
		startActivity(sendIntent);
		finish();
	}

	public void trySignOut() {
		// With no network only a message is shown and nothing is cleared.
		if (!AppHelper.isNetworkAvailable(this))
			Dialogs.showAppMessage(StringRes.error_no_network, this);
		else {

			progress.setVisibility(View.VISIBLE);
			Runnable runnable = new BackupPostRunnable(this);
			// run() is called directly, so BackupPostRunnable runs on the calling thread and is
			// not posted through the handler.
			runnable.run();
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestFeature must come before setContentView, which is why this block sits above it;
		// the action bar is then hidden.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
			if (getActionBar() != null)
				getActionBar().hide();
		}
		setContentView(LayoutRes.activity_account);
		scrollView = (ScrollView) findViewById(ViewIds.main_fragment);
		scrollView.setBackgroundColor(getResources().getColor(
				ColorIds.background_color));
		AppHelper.applyStatusBarTint(ColorIds.background_status_bar, this);

		// On KitKat and later the header grows by the status bar height and the header and scroll
		// view are padded by it. For example, a 24 px bar turns a 56 px header into 80 px and
		// pushes its content down 24 px.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int statusBarHeight = AppHelper.getStatusBarHeight(this);
			FrameLayout header = (FrameLayout) findViewById(ViewIds.header);
			if (header.getLayoutParams() != null)
				header.getLayoutParams().height += statusBarHeight;
			header.setPadding(0, statusBarHeight, 0, header.getPaddingBottom());
			scrollView.setPadding(0, statusBarHeight + scrollView.getPaddingTop(), 0, 0);
		}

		findViewById(ViewIds.img_back_header).setOnClickListener(this);
		((TextView) findViewById(ViewIds.tv_title_header))
				.setText(StringRes.menu_account);

		avatar = (ImageView) findViewById(ViewIds.img_user);
		avatar.setOnClickListener(this);
		progress = findViewById(ViewIds.progress);
		userName = (TextView) findViewById(ViewIds.tv_user_name);
		email = (TextView) findViewById(ViewIds.tv_email);
		address = (TextView) findViewById(ViewIds.tv_address);
		gender = (TextView) findViewById(ViewIds.tv_gender);
		mobile = (TextView) findViewById(ViewIds.tv_mobile);
		birthday = (TextView) findViewById(ViewIds.tv_birthday);
		signOutButton = (TextView) findViewById(ViewIds.tv_sign_out);
		signOutButton.setOnClickListener(this);
		findViewById(ViewIds.ln_email_content).setOnClickListener(this);
		findViewById(ViewIds.ln_address_content).setOnClickListener(this);
		findViewById(ViewIds.ln_gender_content).setOnClickListener(this);
		findViewById(ViewIds.ln_birthday_content).setOnClickListener(this);
		findViewById(ViewIds.ln_mobile_content).setOnClickListener(this);

		// showProfile dereferences userData, so the Prefs key must already hold a UserData before
		// this screen opens.
		userData = (UserData) Prefs.getObject(this,
				"__PREFS_OBJECT_USER__", UserData.class);
		user = buildUser(userData);
		showProfile();
		// Coins are posted only when online; offline, the profile still shows from the stored
		// copy.
		if (AppHelper.isNetworkAvailable(this))
			CoinPostHelper.postCoinWithHandler(this, user, null);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 291 and 294 are the request codes of the two picture requests
		if (resultCode == RESULT_OK
				&& (requestCode == 291 || requestCode == 294)) {
			requester.onResult(requestCode, data);
			progress.setVisibility(View.GONE);
		} else {
			progress.setVisibility(View.GONE);
		}
	}
}
