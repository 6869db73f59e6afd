/*
 * Runs the account screens against a local account service that is started with one registered
 * user before each test. It covers email sign-in with its validation, social sign-in, sign-up,
 * profile editing, and sign-out with its backup. Screens are reached the way the app reaches them,
 * through the main screen's menu. Asynchronous work is awaited with waitFor, which idles the main
 * looper until a condition holds, and signedIn puts a user straight into the signed-in state so
 * the profile and sign-out tests skip the sign-in screen.
 */
package com.elvetra.libs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;
import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.MainActivity;
import com.elvetra.english.vocabulary.MainActivityTest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.elvetra.english.vocabulary.database.VocabularyDbHelper;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.Prefs;
import com.elvetra.libs.entry_account.User;
import com.elvetra.libs.entry_account.UserData;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.hosts.AccountHost;

/** The account jobs against the local account service. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void startService() throws Exception {
		AccountHost.start().addUser(Map.of("email", "ann@example.com", "password", "secret1", "fullname", "Ann"));
	}

	/**
	 * Idles the main looper and sleeps 25 ms, up to 400 rounds (about ten seconds), then asserts
	 * the condition. A condition that never holds therefore fails the test instead of passing
	 * silently.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Depth-first search of the view tree for the first TextView whose text equals the given
	 * string; returns null when none matches.
	 */
	private static View withText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Clicks the view in the dialog that shows the given string resource; a label that is not
	 * found throws a NullPointerException.
	 */
	private void press(Dialog dialog, int label) {
		withText(dialog.getWindow().getDecorView(), app.getString(label)).performClick();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Message of the most recent alert dialog, or null when no alert has been shown.
	 */
	private static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	private static Class<?> next(Activity activity) throws ClassNotFoundException {
		return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** The account item of the main screen's menu: sign-in when signed out, else the account screen. */
	private static Intent accountFromMenu() throws Exception {
		MainActivity main = MainActivityTest.startApp();
		main.findViewById(R.id.img_menu).performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_account));
		return shadowOf(main).getNextStartedActivity();
	}

	private SignInActivity signInScreen() throws Exception {
		return Robolectric.buildActivity(SignInActivity.class, accountFromMenu()).setup().get();
	}

	/** Ann signed in as the sign-in screen leaves her, with the given token when not null. */
	private void signedIn(String token) throws InterruptedException {
		UserData user = new UserData("ann@example.com", "secret1");
		new User(user).login(null, app);
		waitFor(() -> user.userStatus == UserData.USER_STATUS_LOGIN);
		user.accessToken = token == null ? user.accessToken : token;
		user.save(app);
		Prefs.setBooleanPref(app, "__PREFS_BOOLEAN_LOG_IN__", true);
	}

	@Test
	public void signInWithEmailAndPassword() throws Exception {
		SignInActivity screen = signInScreen();
		// Typing a bare name offers a completed address as the first suggestion.
		type(screen, ViewIds.edt_email, "ann");
		assertEquals("ann@gmail.com", ((AutoCompleteTextView) screen.findViewById(ViewIds.edt_email)).getAdapter().getItem(0));
		type(screen, ViewIds.edt_email, "ann@example.com");
		// A five-character password keeps the login button disabled, and a seven-character one
		// enables it.
		type(screen, ViewIds.edt_password, "secre");
		View login = screen.findViewById(ViewIds.btn_login);
		assertFalse(login.isEnabled());
		type(screen, ViewIds.edt_password, "secret2");
		assertTrue(login.isEnabled());

		// With no active network the no-network alert shows at once, with no wait, so the check
		// happens before any request is made. The saved network info is put back afterwards.
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		login.performClick();
		assertEquals(app.getString(StringRes.error_no_network), alertMessage());
		shadowOf(cm).setActiveNetworkInfo(online);

		// A password the service rejects (secret2) ends in the fail alert and leaves the user
		// signed out.
		login.performClick();
		waitFor(() -> app.getString(StringRes.login_fail_username_password).equals(alertMessage()));
		assertFalse(UserData.isLogin(app));

		type(screen, ViewIds.edt_password, "secret1");
		login.performClick();
		waitFor(screen::isFinishing);
		assertEquals(AccountActivity.class, next(screen));
		assertTrue(UserData.isLogin(app));
		assertEquals("Ann", UserData.getUserData(app).fullname);
		assertFalse(UserData.getUserData(app).accessToken.isEmpty());
	}

	@Test
	public void signInWithFacebookAndGoogle() throws Exception {
		// Each case pairs a sign-in button with the user type it must store.
		int[][] cases = { { ViewIds.btn_facebook_login, UserData.USER_TYPE_FACEBOOK },
				{ ViewIds.btn_google_login, UserData.USER_TYPE_GOOGLE_PLUS } };
		for (int[] c : cases) {
			// The login flag is cleared on each pass so that the menu leads to the sign-in screen,
			// not to the account screen the previous pass signed into.
			Prefs.setBooleanPref(app, "__PREFS_BOOLEAN_LOG_IN__", false);
			SignInActivity screen = signInScreen();
			screen.findViewById(c[0]).performClick();
			waitFor(screen::isFinishing);
			assertEquals(AccountActivity.class, next(screen));
			UserData user = UserData.getUserData(app);
			assertEquals(c[1], user.userType);
			assertEquals(UserData.USER_STATUS_LOGIN, user.userStatus);
			assertFalse(user.accessToken.isEmpty());
		}
	}

	@Test
	public void signUpMakesTheAccountAndSignsIn() throws Exception {
		SignUpActivity screen = Robolectric.setupActivity(SignUpActivity.class);
		type(screen, ViewIds.edt_name, "Bob");
		type(screen, ViewIds.edt_email, "ann@example.com");
		type(screen, ViewIds.edt_password, "secret1");
		// Password fields that do not match keep the create button disabled.
		type(screen, ViewIds.edt_repassword, "secret2");
		View create = screen.findViewById(ViewIds.btn_create);
		assertFalse(create.isEnabled());
		type(screen, ViewIds.edt_repassword, "secret1");
		assertTrue(create.isEnabled());

		// The email already belongs to the registered user, so the service refuses it and the fail
		// alert appears.
		create.performClick();
		waitFor(() -> app.getString(StringRes.signup_fail).equals(alertMessage()));

		type(screen, ViewIds.edt_email, "bob@example.com");
		create.performClick();
		waitFor(screen::isFinishing);
		assertEquals(AccountActivity.class, next(screen));
		// A successful sign-up shows no toast and goes straight to the account screen with the new
		// name stored.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(UserData.isLogin(app));
		assertEquals("Bob", UserData.getUserData(app).fullname);
	}

	@Test
	public void accountScreenEditsTheProfile() throws Exception {
		signedIn(null);
		AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, accountFromMenu()).setup().get();
		assertEquals("Ann", text(screen, ViewIds.tv_user_name));
		// Waits until the pending plus-coin count in the preferences is back to zero; the screen's
		// user then holds 100 coins.
		waitFor(() -> Prefs.getPlusCoin(app) == 0);
		assertEquals(100, screen.userData.coin);

		screen.findViewById(ViewIds.ln_address_content).performClick();
		((EditText) screen.dialog.a().findViewById(ViewIds.new_address)).setText("12 Main St");
		press(screen.dialog, StringRes.ok);
		screen.findViewById(ViewIds.ln_mobile_content).performClick();
		((EditText) screen.dialog.a().findViewById(ViewIds.new_mobile)).setText("0900");
		press(screen.dialog, StringRes.ok);
		screen.findViewById(ViewIds.ln_gender_content).performClick();
		// The gender chooser reacts to touch, so a down and an up event are sent instead of a
		// click.
		View female = ((GenderChooserLayout) screen.dialog.a()).femaleButton;
		female.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		female.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		press(screen.dialog, StringRes.ok);
		screen.findViewById(ViewIds.ln_birthday_content).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so month index 4 is stored as 05, with the day first
		// in the stored text. Female is stored as gender 1.
		picker.updateDate(2010, 4, 6);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(app.getString(StringRes.gender_female), text(screen, ViewIds.tv_gender));
		UserData stored = UserData.getUserData(app);
		assertEquals("12 Main St", stored.location);
		assertEquals("0900", stored.mobile);
		assertEquals(1, stored.gender);
		assertEquals("06-05-2010", stored.birthday);

		// Choosing an image fires a content-pick intent, which is answered with a three-byte file.
		// The test waits until the stored avatar link points at the service's avatar path, which
		// means the upload finished.
		screen.findViewById(ViewIds.img_user).performClick();
		screen.dialog.a().findViewById(ViewIds.btn_choose_image).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		File picture = new File(app.getCacheDir(), "me.jpg");
		Files.write(picture.toPath(), new byte[] { 1, 2, 3 });
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		waitFor(() -> UserData.getUserData(app).avatarLink.startsWith("https://api.vocab.example/v2/avatars/"));
	}

	@Test
	public void pictureChooserWithNoAppHidesTheProgress() throws Exception {
		signedIn(null);
		AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, accountFromMenu()).setup().get();
		// With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
		// resolves an intent. Taking a picture then finds no camera app, and the progress view
		// must end up hidden.
		shadowOf(app).checkActivities(true);
		screen.findViewById(ViewIds.img_user).performClick();
		screen.dialog.a().findViewById(ViewIds.btn_take_picture).performClick();
		assertEquals(View.GONE, screen.progress.getVisibility());
	}

	@Test
	public void signOutPostsTheBackupFirst() throws Exception {
		// Seeds one remind row and a level-6 progress of 40, so sign-out has data to back up and
		// clear.
		SQLiteDatabase db = new VocabularyDbHelper(app).getWritableDatabase();
		db.execSQL("insert into remind_tbl (item_id, cls, word) values (7, 6, 'apple')");
		app.getSharedPreferences("MY_REF", 0).edit().putInt("NUMBER_PROGRESS_LEVEL_6", 40).commit();
		signedIn(null);
		AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, accountFromMenu()).setup().get();
		// Sign-out finishes the screen, opens sign-in with type_signin 1, and clears the login,
		// the progress value and the remind table.
		screen.findViewById(ViewIds.tv_sign_out).performClick();
		waitFor(screen::isFinishing);
		Intent signIn = shadowOf(screen).getNextStartedActivity();
		assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
		assertEquals(1, signIn.getIntExtra("type_signin", 0));
		assertFalse(UserData.isLogin(app));
		assertEquals(0, app.getSharedPreferences("MY_REF", 0).getInt("NUMBER_PROGRESS_LEVEL_6", 0));
		assertEquals(0, db.rawQuery("select * from remind_tbl", null).getCount());

		// Signing in again and fetching the backup restores the progress of 40 and the remind row.
		// This shows the data was posted before sign-out cleared it.
		UserData back = new UserData("ann@example.com", "secret1");
		User user = new User(back);
		user.login(null, app);
		waitFor(() -> back.userStatus == UserData.USER_STATUS_LOGIN);
		user.backupGetData(app, null);
		waitFor(() -> app.getSharedPreferences("MY_REF", 0).getInt("NUMBER_PROGRESS_LEVEL_6", 0) == 40);
		assertEquals(1, db.rawQuery("select * from remind_tbl where word = 'apple'", null).getCount());

		// With an expired token the backup post fails, so a dialog asks first. Cancel keeps the
		// user signed in; ok signs out anyway and still clears the remind table.
		signedIn("expired");
		AccountActivity failing = Robolectric.setupActivity(AccountActivity.class);
		failing.findViewById(ViewIds.tv_sign_out).performClick();
		waitFor(() -> failing.dialog != null && failing.dialog.isShowing());
		press(failing.dialog, StringRes.cancel);
		assertTrue(UserData.isLogin(app));
		failing.findViewById(ViewIds.tv_sign_out).performClick();
		waitFor(() -> failing.dialog.isShowing());
		press(failing.dialog, StringRes.ok);
		assertTrue(failing.isFinishing());
		assertFalse(UserData.isLogin(app));
		assertEquals(0, db.rawQuery("select * from remind_tbl", null).getCount());
	}
}
