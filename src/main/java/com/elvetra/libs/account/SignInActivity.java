/*
 * Sign-in screen with an email and password form plus Facebook and Google buttons. Validation
 * listeners keep the check icons and the login button's enabled state in line with the inputs.
 * Each of the three paths fills userData and calls attemptLogin, which checks the network, shows
 * the shared progress dialog and passes a LoginResultCallback handler to User.login. The callback
 * later reads userData and signInType from this activity. The views must be bound in onCreate
 * before setListeners runs.
 */
package com.elvetra.libs.account;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetra.libs.ColorIds;
import com.elvetra.libs.Drawables;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.entry_account.User;
import com.elvetra.libs.entry_account.UserData;

import org.json.JSONObject;

public class SignInActivity extends SocialLoginActivity implements
		android.view.View.OnClickListener {
	@SuppressWarnings("rawtypes")
	private ArrayAdapter emailAdapter = null;
	private Handler handler;
	private ProgressDialog progressDialog = null;

	/**
	 * Rebuilt before each login attempt. LoginResultCallback reads its status afterwards and saves
	 * it to preferences on success.
	 */
	UserData userData;
	/**
	 * Holds profile values copied from a Facebook or Google profile before userData is built.
	 * Gender starts at 2 and timezone at 0, and they keep those values unless a profile overwrites
	 * them.
	 */
	private String language = "", userId = "", password = "", birthday = "",
			email = "", name = "", avatar;
	private int gender = 2;
	/**
	 * Passed as the last UserData argument for both social sign-ins.
	 */
	private final String space = " ";
	private String location = "";
	private int timezone = 0;
	// 0 shows the learning result title; 2 does not open the account screen
	// after a successful login
	int signInType = 2;

	/**
	 * Auto suggest email when user enter a character of domain
	 * 
	 * @param emailText
	 *            Email text
	 */
	void suggestEmailDomains(String emailText) {
		// Empty text returns early, which also keeps the charAt below from reading index -1.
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
			String[] suggestions = { emailText + "gmail.com",
					emailText + "yahoo.com", emailText + "hotmail.com" };
			emailAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, suggestions);
			emailEdit.setAdapter(emailAdapter);
		}
	}

	void showProgressDialog(String title) {
		// A new dialog is created only when none is showing, so repeated calls do not stack
		// dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			try {
				progressDialog = new ProgressDialog(SignInActivity.this);
			} catch (Exception e) {
				return;
			}
			progressDialog.setMessage(title);
			progressDialog.show();
			// The dialog cannot be cancelled by the user. It stays open until
			// dismissProgressDialog runs, either from LoginResultCallback or from onSignInFailed.
			progressDialog.setCancelable(false);
		}
	}

	final void dismissProgressDialog() {
		if (progressDialog != null) {
			// Any exception from dismiss is ignored. The field still holds the dismissed dialog,
			// which showProgressDialog replaces because it is no longer showing.
			try {
				progressDialog.dismiss();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Every line dereferences a view field, so this must run after onCreate has bound the views.
	 */
	private void setListeners() {
		// A threshold of 1 makes the email suggestions drop down after a single typed character.
		emailEdit.setThreshold(1);
		emailEdit.addTextChangedListener(new SignInEmailWatcher(this));
		passwordEdit.setOnKeyListener(new SignInKeyListener(this));
		passwordEdit.addTextChangedListener(new SignInTextWatcher(this));
		facebookLoginButton.setOnClickListener(new FacebookLoginClickListener(this));
		googleLoginButton.setOnClickListener(new GoogleLoginClickListener(this));
	}

	private void attemptLogin() {
		if (!AppHelper.isNetworkAvailable(this)) {
			Dialogs.showAppMessage(StringRes.error_no_network,
					SignInActivity.this);
		} else {
			// A fresh Handler is created for each attempt. It is bound to the calling thread's
			// Looper, so LoginResultCallback runs on that thread.
			handler = new Handler(new LoginResultCallback(SignInActivity.this));
			showProgressDialog(getString(StringRes.server_connecting));
			// LoginResultCallback reads this activity's userData field, not the User object, so it
			// sees whatever this same UserData holds when the message arrives.
			new User(userData).login(handler, getApplicationContext());
		}
	}

	/**
	 * Builds a UserData from only the typed email and password. Callers check updateLoginButton
	 * first, so the form is valid here.
	 */
	final void prepareLogin() {
		email = emailEdit.getText().toString();
		password = passwordEdit.getText().toString();
		userData = new UserData(email, password);
		attemptLogin();
	}

	@SuppressWarnings("static-access")
	@Override
	protected void onGoogleClientReady(com.google.android.gms.common.api.GoogleApiClient gClient) {
		// Any exception while reading the profile becomes onSignInFailed(0), which only hides the
		// progress dialog.
		try {
			// When this lookup returns null, nothing is built and no login is attempted.
			if (com.google.android.gms.plus.d.g.a(gClient) != null) {
				com.google.android.gms.plus.a.b.a_2 currentUser = com.google.android.gms.plus.d.g.a(gClient);
				userId = currentUser.j();
				name = currentUser.h();
				avatar = currentUser.k().f().toString();
				email = com.google.android.gms.plus.d.h.b(gClient);
				birthday = currentUser.f();
				location = currentUser.g();
				gender = currentUser.i();
				language = currentUser.l();
				// Timezone is not read from the Google profile. It is whatever the field holds: 0,
				// unless an earlier Facebook profile on this screen set it.
				userData = new UserData(userId, name, email, birthday, gender,
						location, timezone, UserData.USER_TYPE_GOOGLE_PLUS,
						avatar, 0, language, space);
				attemptLogin();
			}
		} catch (Exception e) {
			onSignInFailed(0);
		}
	}

	@Override
	protected void onFacebookProfile(JSONObject profile, com.facebook.GraphResponse response) {
		// The profile is used only when response.a() returns null. Each field is read in its own
		// try block, so one failure leaves just that field at its previous value while the rest
		// are still read.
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
				name = profile.optString("name");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				gender = User.getGenderId(profile.optString("gender"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// A profile without "location" makes getJSONObject throw, so location keeps its
				// previous value, which starts empty.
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
			// The avatar comes from UserData.getFacebookAvatar using the id. If "id" is missing,
			// optString yields an empty id.
			userData = new UserData(userId, name, email, birthday, gender,
					location, timezone, UserData.USER_TYPE_FACEBOOK,
					UserData.getFacebookAvatar(userId), 0, language,
					space);
			attemptLogin();
		}
	}

	/**
	 * Enables the login button only for a valid email and a password of at least 6 characters, and
	 * returns the same verdict so callers can gate prepareLogin. For example, password "12345" has
	 * 5 characters and disables the button.
	 */
	protected boolean updateLoginButton() {
		String passStr = passwordEdit.getText().toString();
		String emailStr = emailEdit.getText().toString();

		if (!passStr.equals("") && passStr.length() >= 6 && !emailStr.equals("") && AppHelper.isValidEmail(emailStr)) {
			loginButton.setEnabled(true);
			return true;
		} else {
			loginButton.setEnabled(false);
			return false;
		}
	}

	@Override
	protected void onSignInFailed(int type) {
		dismissProgressDialog();
		String result = null;
		switch (type) {
		case 0:
			return;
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
			result = getString(StringRes.login_fail);
			break;
		}

		Dialogs.showTextMessage(result, SignInActivity.this);
	}

	/**
	 * Makes the password icon visible and marks it correct only for 6 or more characters. It
	 * returns the same verdict.
	 */
	protected boolean validatePassword() {
		passwordCheckIcon.setVisibility(View.VISIBLE);
		String pass = passwordEdit.getText().toString();
		boolean valid = true;
		if (pass.equals("") || pass.length() < 6) {
			passwordCheckIcon.setImageResource(Drawables.ic_incorrect);
			valid = false;
		} else {
			passwordCheckIcon.setImageResource(Drawables.ic_correct);
		}
		return valid;

	}

	/**
	 * Makes the email icon visible, marking it incorrect for empty or invalid text.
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

	/**
	 * onClick starts whatever class this returns when the sign-up link is tapped, so a subclass
	 * can change the target by overriding it.
	 */
	public Class getSignUpClass() {
		return SignUpActivity.class;
	}

	@Override
	public void onClick(View v) {
		// Dispatches by the clicked view's id. The sign-up link finishes this screen after
		// starting sign-up; SignUpActivity's back handling opens a new SignInActivity.
		int id = v.getId();
		if (id == ViewIds.tv_sign_up) {
			// goto signup view
			Intent posted = new Intent(SignInActivity.this,
					getSignUpClass());
			startActivity(posted);
			finish();
		} else if (id == ViewIds.btn_login) {
			// The form is re-checked, so a tap while the inputs are invalid does nothing.
			if (updateLoginButton()) {
				prepareLogin();
			}
		} else if (id == ViewIds.img_back_header) {
			finish();
		} else if (id == ViewIds.img_correct_email) {
			// Tapping the email icon shows a message only when the address is invalid.
			if (!AppHelper.isValidEmail(emailEdit.getText().toString())) {
				Dialogs.showAppMessage(StringRes.email_incorrect, SignInActivity.this);
			}
		} else if (id == ViewIds.img_correct_password) {
			boolean valid = validatePassword();
			if (!valid) {
				Dialogs.showAppMessage(StringRes.password_incorrect, SignInActivity.this);
			}
		}
	}

	/**
	 * Assigned by findViewById in onCreate and used by the listeners installed afterwards.
	 */
	private ImageView emailCheckIcon, passwordCheckIcon;
	private TextView signUpTextView, loginButton;
	private AutoCompleteTextView emailEdit;
	private EditText passwordEdit;
	private FrameLayout facebookLoginButton, googleLoginButton;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The "type_signin" extra defaults to 2, meaning a successful login finishes without
		// opening AccountActivity.
		signInType = this.getIntent().getIntExtra("type_signin", 2);
		// requestFeature must run before setContentView below; the action bar is then hidden.
		if (Build.VERSION.SDK_INT >= 11) {
			getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
			if (getActionBar() != null) {
				getActionBar().hide();
			}
		}

		setContentView(LayoutRes.activity_sign_in);
		com.facebook.u.a(getApplicationContext());

		AppHelper.applyStatusBarTint(ColorIds.background_status_bar, this);
		// On API 19 and later, the header grows by the status bar height and is padded by it, and
		// the form's top padding grows by the same amount. For example, a 24 px status bar turns a
		// 56 px header into 80 px with 24 px of top padding.
		if (Build.VERSION.SDK_INT >= 19) {
			int height = AppHelper.getStatusBarHeight(this);
			FrameLayout frameLayout = (FrameLayout) findViewById(ViewIds.header);
			// The height is changed only when layout params exist; the padding is applied either
			// way.
			if (frameLayout.getLayoutParams() != null) {
				frameLayout.getLayoutParams().height += height;
			}
			frameLayout.setPadding(0, height, 0, frameLayout.getPaddingBottom());
			ViewGroup scr_form_account = (ViewGroup) findViewById(ViewIds.scr_login);
			scr_form_account.setPadding(0,
					height + scr_form_account.getPaddingTop(), 0, 0);
		}

		facebookLoginButton = (FrameLayout) findViewById(ViewIds.btn_facebook_login);
		googleLoginButton = (FrameLayout) findViewById(ViewIds.btn_google_login);
		emailCheckIcon = (ImageView) findViewById(ViewIds.img_correct_email);
		passwordCheckIcon = (ImageView) findViewById(ViewIds.img_correct_password);
		signUpTextView = (TextView) findViewById(ViewIds.tv_sign_up);
		emailEdit = (AutoCompleteTextView) findViewById(ViewIds.edt_email);
		passwordEdit = (EditText) findViewById(ViewIds.edt_password);
		loginButton = (TextView) findViewById(ViewIds.btn_login);

		signUpTextView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		emailCheckIcon.setOnClickListener(this);
		passwordCheckIcon.setOnClickListener(this);
		findViewById(ViewIds.img_back_header).setOnClickListener(this);
		// Type 0 shows the learning-result title; every other type shows the normal sign-in title.
		if (signInType == 0) {
			((TextView) findViewById(ViewIds.tv_title_header)).setText(StringRes.menu_learning_result);
		} else {
			((TextView) findViewById(ViewIds.tv_title_header)).setText(StringRes.sign_in_title);
		}
		// Called last because the listeners it installs dereference the view fields bound above.
		setListeners();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
