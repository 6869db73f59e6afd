/*
 * Sign-up screen with an email, name, password and repeat-password form plus Facebook and Google
 * buttons. SignUpClickListener submits the form by filling userData and calling sigup on a User
 * from createUser. The social buttons build userData from the provider profile and go through
 * attemptSignUp, which calls User.login with a SignUpResultHandler. The package-visible userData
 * and user fields are shared with those listeners and handlers. onSignUpSuccess saves both fields
 * and then requests backup data. Views must be bound in onCreate before any listener is attached.
 */
package com.elvetra.libs.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetra.libs.AnimationIds;
import com.elvetra.libs.Drawables;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.dialog.Prefs;
import com.elvetra.libs.entry_account.User;
import com.elvetra.libs.entry_account.UserData;

import org.json.JSONObject;

public class SignUpActivity extends SocialLoginActivity {

	@SuppressWarnings("rawtypes")
	private ArrayAdapter emailAdapter = null;
	private Handler handler;
	private ProgressDialog progressDialog = null;

	/**
	 * Holds profile values copied from a Facebook or Google profile. Gender defaults to 2 and
	 * timezone to 0 when no profile sets them.
	 */
	private String userId = "", birthday = "", email = "", fullname = "";
	private int gender = 2;
	/**
	 * Passed as the last UserData argument for both social sign-ups.
	 */
	private final String empty = "";
	private String location = "", language = "";
	private int timezone = 0;

	private String avatar;

	/**
	 * Auto suggest email when user enter a character of domain
	 * 
	 * @param emailText
	 *            Email text
	 */
	void suggestEmailDomains(String emailText) {
		// Returns on empty text so that charAt never reads index -1.
		if (emailText.length() == 0) {
			return;
		}
		char lastChar = emailText.charAt(emailText.length() - 1);
		if (!emailText.contains("@")) {
			String[] suggestions = { emailText + "@gmail.com",
					emailText + "@yahoo.com", emailText + "@hotmail.com" };
			emailAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, suggestions);
			emailEdit.setAdapter(emailAdapter);

		} else if (lastChar == '@'
				&& AppHelper.isValidEmail(emailText + "gmail.com")) {
			// Reached only when the text ends in '@' and adding gmail.com validates. Text with '@'
			// and more characters after it keeps the current adapter.
			String[] suggestions = { emailText + "gmail.com",
					emailText + "yahoo.com", emailText + "hotmail.com" };
			emailAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, suggestions);
			emailEdit.setAdapter(emailAdapter);
		}

	}

	/**
	 * Show progress dialog
	 * 
	 * @param title
	 *            Message shown in the progress dialog
	 */
	void showProgressDialog(String title) {
		// A new dialog is created only when none is showing.
		if (progressDialog == null || !progressDialog.isShowing()) {
			try {
				progressDialog = new ProgressDialog(SignUpActivity.this);
			} catch (Exception e) {
				// If creation fails, the method returns silently and the old dialog reference is
				// kept.
				return;
			}
			progressDialog.setMessage(title);
			progressDialog.show();
			// The dialog is not cancellable, so it stays up until dismissProgressDialog is called.
			progressDialog.setCancelable(false);
		}
	}

	/**
	 * Marks the user as logged in and stores userData under the same preference keys
	 * LoginResultCallback uses. It then asks user for backup data, with SignUpDoneHandler
	 * receiving the result. user must already be set, which attemptSignUp and SignUpClickListener
	 * both do before starting a request.
	 */
	final void onSignUpSuccess() {
		Prefs.setBooleanPref(this, "__PREFS_BOOLEAN_LOG_IN__", true);
		Prefs.putObject(SignUpActivity.this, "__PREFS_OBJECT_USER__", userData);
		Prefs.setGcmRegisterId(SignUpActivity.this, "");
		user.backupGetData(SignUpActivity.this, new Handler(
				new SignUpDoneHandler(this)));
	}

	final void showSignUpError() {
		Dialogs.showAppMessage(StringRes.signup_fail,
				SignUpActivity.this);
	}

	/**
	 * Shared with SignUpClickListener and the result handlers. Both are replaced on every attempt.
	 */
	UserData userData;
	User user;

	/**
	 * Social sign-up goes through User.login, not sigup. This method itself does not check the
	 * network.
	 */
	private void attemptSignUp() {
		handler = new Handler(new SignUpResultHandler(this));
		showProgressDialog(getString(StringRes.server_connecting));
		// user is replaced before login, so onSignUpSuccess later calls backupGetData on this same
		// User.
		user = new User(userData);
		user.login(handler, getApplicationContext());
	}

	/**
	 * Enter on the repeat field submits the form. The password and repeat fields each get their
	 * own watcher, and the method must run after the views are bound.
	 */
	private void setListeners() {
		emailEdit.setThreshold(1);
		emailEdit.addTextChangedListener(new SignUpEmailWatcher(this));
		repasswordEdit.setOnKeyListener(new SignUpEnterKeyListener(this));
		passwordEdit.addTextChangedListener(new SignUpPasswordWatcher(this));
		repasswordEdit.addTextChangedListener(new SignUpFieldWatcher(this));
		facebookLoginButton.setOnClickListener(new SignUpNetworkClickListener(this));
		googleLoginButton.setOnClickListener(new SignUpGoogleClickListener(this));
	}

	/**
	 * Exceptions from dismiss are ignored, so this can be called whether or not a dialog was
	 * shown.
	 */
	final void dismissProgressDialog() {
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * SignUpClickListener builds its User through this method, so a subclass can substitute its
	 * own User.
	 */
	public User createUser(UserData userData) {
		return new User(userData);
	}

	@SuppressWarnings("static-access")
	@Override
	protected void onGoogleClientReady(com.google.android.gms.common.api.GoogleApiClient gClient) {
		// Any exception while reading the Google profile ends in onSignInFailed(0), which here
		// only hides the dialog.
		try {
			if (com.google.android.gms.plus.d.g.a(gClient) != null) {
				com.google.android.gms.plus.a.b.a_2 currentUser = com.google.android.gms.plus.d.g.a(gClient);
				userId = currentUser.j();
				fullname = currentUser.h();
				avatar = currentUser.k().f().toString();
				email = com.google.android.gms.plus.d.h.b(gClient);
				birthday = currentUser.f();
				location = currentUser.g();
				gender = currentUser.i();
				language = currentUser.l();
				// Timezone is not read from Google. It keeps 0 unless an earlier Facebook profile
				// set it.
				userData = new UserData(userId, fullname, email, birthday,
						gender, location, timezone,
						UserData.USER_TYPE_GOOGLE_PLUS, avatar, 0, language,
						empty);
				attemptSignUp();
			}
		} catch (Exception e) {
			onSignInFailed(0);
		}
	}

	@Override
	protected void onSignInFailed(int type) {
		dismissProgressDialog();
		String result = null;
		switch (type) {
		case 1:
			result = getString(StringRes.login_fail_username_password);
			break;
		case 2:
			result = getString(StringRes.login_fail_cancel);
			break;
		case 3:
			result = getString(StringRes.login_fail_can_not_connected);
			break;
		default:
			return;
		}

		Dialogs.showTextMessage(result, SignUpActivity.this);
	}

	@Override
	protected void onFacebookProfile(JSONObject profile, com.facebook.GraphResponse response) {
		// The profile is used only when response.a() returns null. Each field is guarded
		// separately, so a failed read keeps that field's previous value.
		if (response.a() == null) {
			try {
				userId = profile.optString("id");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				birthday = profile.optString("birthday");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				email = profile.optString("email");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				fullname = profile.optString("name");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				gender = User.getGenderId(profile.optString("gender"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// A profile without "location" throws here, so location keeps its previous value.
				location = profile.getJSONObject("location").optString("name");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				timezone = profile.optInt("timezone");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				language = profile.optString("language");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The avatar is derived from the Facebook id. If "id" is missing, optString yields an
			// empty id.
			userData = new UserData(userId, fullname, email, birthday, gender,
					location, timezone, UserData.USER_TYPE_FACEBOOK,
					UserData.getFacebookAvatar(userId), 0, language,
					empty);
			attemptSignUp();
		}
	}

	/**
	 * Enables the create button only for a valid email, a password of at least 6 characters and an
	 * identical repeat. For example, "secret1" with "secret2" disables it. Returns the same
	 * verdict for callers.
	 */
	protected boolean updateCreateButton() {
		String passStr = passwordEdit.getText().toString();
		String passStr2 = repasswordEdit.getText().toString();
		String emailStr = emailEdit.getText().toString();

		if (!passStr.equals("") && passStr.length() >= 6
				&& !emailStr.equals("") && AppHelper.isValidEmail(emailStr)
				&& !passStr2.equals("") && passStr.equals(passStr2)) {
			createButton.setEnabled(true);
			return true;
		} else {
			createButton.setEnabled(false);
			return false;
		}
	}

	/**
	 * Marks the password icon correct only for 6 or more characters and returns that verdict.
	 */
	protected boolean validatePassword() {
		passwordCheckIcon.setVisibility(View.VISIBLE);
		String password = passwordEdit.getText().toString();
		boolean valid = true;
		if (password.equals("") || password.length() < 6) {
			passwordCheckIcon.setImageResource(Drawables.ic_incorrect);
			valid = false;
		} else {
			passwordCheckIcon.setImageResource(Drawables.ic_correct);
		}
		return valid;
	}

	/**
	 * Repeats the length check, so the repeat icon stays incorrect while the first password is
	 * short even when both match, for example "abc" and "abc".
	 */
	protected boolean validateRepassword() {
		repasswordCheckIcon.setVisibility(View.VISIBLE);
		String password = passwordEdit.getText().toString();
		String repassword = repasswordEdit.getText().toString();
		boolean valid = true;
		if (password.equals("") || password.length() < 6
				|| repassword.equals("") || !password.equals(repassword)) {
			repasswordCheckIcon.setImageResource(Drawables.ic_incorrect);
			valid = false;
		} else {
			repasswordCheckIcon.setImageResource(Drawables.ic_correct);
		}
		return valid;
	}

	/**
	 * Makes the email icon visible and marks empty or invalid text as incorrect.
	 */
	protected void updateEmailIcon() {
		emailCheckIcon.setVisibility(View.VISIBLE);
		String email = emailEdit.getText().toString();
		if (email.equals("") || !AppHelper.isValidEmail(email)) {
			emailCheckIcon.setImageResource(Drawables.ic_incorrect);
		} else {
			emailCheckIcon.setImageResource(Drawables.ic_correct);
		}
	}

	private ImageView emailCheckIcon, passwordCheckIcon, repasswordCheckIcon;
	/**
	 * Package-visible because SignUpClickListener reads their text when building userData.
	 */
	AutoCompleteTextView emailEdit;
	EditText passwordEdit, nameEdit;
	private EditText repasswordEdit;
	private FrameLayout facebookLoginButton, googleLoginButton;
	private TextView createButton;

	@Override
	public void onBackPressed() {
		Intent posted = new Intent(SignUpActivity.this, SignInActivity.class);
		startActivity(posted);
		overridePendingTransition(AnimationIds.slide_in_down,
				AnimationIds.slide_out_down);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Sets the upward slide for the entering screen before the rest of creation.
		overridePendingTransition(AnimationIds.slide_in_up,
				AnimationIds.slide_out_up);
		super.onCreate(savedInstanceState);
		// Passes a literal ARGB color to AppHelper.applyStatusBarColor.
		AppHelper.applyStatusBarColor(0xffe0e0e0, this);
		setContentView(LayoutRes.activity_sign_up);
		com.facebook.u.a(getApplicationContext());

		emailCheckIcon = (ImageView) findViewById(ViewIds.img_correct_email);
		passwordCheckIcon = (ImageView) findViewById(ViewIds.img_correct_password);
		repasswordCheckIcon = (ImageView) findViewById(ViewIds.img_correct_repassword);
		emailEdit = (AutoCompleteTextView) findViewById(ViewIds.edt_email);
		passwordEdit = (EditText) findViewById(ViewIds.edt_password);
		repasswordEdit = (EditText) findViewById(ViewIds.edt_repassword);
		nameEdit = (EditText) findViewById(ViewIds.edt_name);
		createButton = (TextView) findViewById(ViewIds.btn_create);
		facebookLoginButton = (FrameLayout) findViewById(ViewIds.btn_facebook_login);
		googleLoginButton = (FrameLayout) findViewById(ViewIds.btn_google_login);
		// Runs after all views are bound, because the listeners it installs use the view fields.
		setListeners();
		createButton.setOnClickListener(new SignUpClickListener(this));
		emailCheckIcon.setOnClickListener(new SignUpEmailCheckListener(this));
		passwordCheckIcon.setOnClickListener(new SignUpPasswordCheckListener(this));
		repasswordCheckIcon.setOnClickListener(new SignUpRePasswordCheckListener(this));
	}
}
