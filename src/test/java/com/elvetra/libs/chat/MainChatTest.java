/*
 * Checks the chat home screen against a local chat service. A level click asks a signed-out user
 * to sign in, a signed-in user goes through the filter screen into a room, and a failing server
 * produces exactly one error dialog. openHome starts the service and waits until the level-2
 * online count has text, so the screen has loaded before any click.
 */
package com.elvetra.libs.chat;

import static com.elvetra.libs.chat.RoomChatTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.Prefs;
import com.elvetra.libs.entry_account.UserData;
import com.sun.net.httpserver.HttpHandler;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.chat.ChatService;
import standin.hosts.LocalHosts;

@RunWith(RobolectricTestRunner.class)
public class MainChatTest {

	static MainChatActivity openHome() throws Exception {
		ChatService.start();
		MainChatActivity home = Robolectric.buildActivity(MainChatActivity.class).setup().get();
		until(() -> ((TextView) home.findViewById(ViewIds.tvOnlineL2)).getText().length() > 0);
		return home;
	}

	@Test
	public void signedOutLevelAsksToSignIn() throws Exception {
		MainChatActivity home = openHome();
		home.findViewById(ViewIds.beginer).performClick();

		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(home.getString(StringRes.you_are_must_login), shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.elvetra.libs.account.SignInActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signedInLevelOpensFilterThenRoom() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// A saved user plus the login flag is what the screen treats as signed in.
		new UserData("7", "Lan", "lan@example.com", "", 0, "", 7, UserData.USER_TYPE_NORMAL, "", 0, "vi", "").save(app);
		Prefs.setBooleanPref(app, "__PREFS_BOOLEAN_LOG_IN__", true);
		// A partner connected at level 2 makes that level's count read 1; the partner disconnects
		// before the room is chosen.
		Partner hoa = new Partner(ChatService.start(), 2, "Hoa");
		MainChatActivity home = openHome();
		assertEquals("1", ((TextView) home.findViewById(ViewIds.tvOnlineL2)).getText().toString());
		hoa.client.disconnect();

		home.findViewById(ViewIds.beginer).performClick();
		Intent filter = shadowOf(home).getNextStartedActivityForResult().intent;
		ChatFilterActivity choose = Robolectric.buildActivity(ChatFilterActivity.class, filter).setup().get();
		// The age button turns activated and leaves the filter screen open; picking a gender
		// finishes it with RESULT_OK and the chosen filter.
		choose.findViewById(ViewIds.btn_age_2).performClick();
		assertTrue(choose.findViewById(ViewIds.btn_age_2).isActivated());
		choose.findViewById(ViewIds.btn_gender_female).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
		// The filter screen's result is handed to the home screen by hand, and the home screen
		// then starts the room.
		shadowOf(home).receiveResult(filter, Activity.RESULT_OK, shadowOf(choose).getResultIntent());

		Intent room = shadowOf(home).getNextStartedActivity();
		assertEquals(RoomChatActivity.class.getName(), room.getComponent().getClassName());
		// The room receives level 1, gender 1 (the extra's default here is 2, so 1 shows it was
		// set) and age bounds 18 to 100. Age choice 2 is also saved in the chat preferences.
		assertEquals(Arrays.asList(1, 1, 18, 100), Arrays.asList(room.getIntExtra("level", 0), room.getIntExtra("gender", 2),
				room.getIntExtra("age_min", 0), room.getIntExtra("age_max", 0)));
		assertEquals(2, new UtilRefs(app).getFilterChatAge());
	}

	@Test
	public void serverErrorShowsOneErrorDialog() throws Exception {
		ChatService.start();
		// put returns the previous handler, which is kept so the finally block restores the
		// working service for other tests; the replacement answers 503 with no body.
		HttpHandler online = LocalHosts.HANDLERS.put("chat.vocabapp.example", exchange -> {
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		try {
			MainChatActivity home = Robolectric.buildActivity(MainChatActivity.class).setup().get();
			// Waits for the first dialog, then requires that it is the only one and that it
			// carries the server error message.
			until(() -> !ShadowDialog.getShownDialogs().isEmpty());
			assertEquals(1, ShadowDialog.getShownDialogs().size());
			assertEquals(home.getString(StringRes.server_error), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		} finally {
			LocalHosts.HANDLERS.put("chat.vocabapp.example", online);
		}
	}
}
