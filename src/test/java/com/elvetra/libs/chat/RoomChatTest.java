/*
 * Drives RoomChatActivity under Robolectric against a local chat server. Lan's room is paired with
 * a Partner client of the same level, and the tests check text, voice clips, timeouts, rating on
 * leave and typing suggestions. Each room test points UtilRefs at the server, signs Lan up through
 * SignUpActivity, builds the room and advances the main looper. Paired tests also wait for the
 * partner's pairing frame and for the waiting panel to hide. Opened rooms and partners are kept in
 * static lists so the @After method can close them in a fixed order.
 */
package com.elvetra.libs.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetra.libs.Drawables;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.account.SignUpActivity;
import com.elvetra.libs.chat.message.ClientConversation;
import com.elvetra.libs.chat.message.MessageServer;
import com.elvetra.libs.chat.message.Other;
import com.elvetra.libs.database.ChatHistoryDbHelper;
import com.elvetra.libs.dialog.StorageUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.chat.ChatService;
import standin.hosts.AccountHost;

/** Chat rooms on the local pairing server; each test uses its own level, and none that MainChatTest uses. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

	/**
	 * Static so the helper methods can record what each test opens; leave() empties both lists
	 * after every test.
	 */
	static final List<RoomChatActivity> ROOMS = new ArrayList<>();
	static final List<Partner> PARTNERS = new ArrayList<>();

	/**
	 * Rooms leave before their partners: an open room would answer the partner's leaving with a
	 * dialog posted to the main looper, which the next test's setup runs before its application exists.
	 */
	@After
	public void leave() {
		for (RoomChatActivity room : ROOMS) room.finish();
		for (Partner partner : PARTNERS) partner.client.disconnect();
		ROOMS.clear();
		PARTNERS.clear();
	}

	/**
	 * Returns the websocket URL that ChatService.start gives. It is called for each partner and
	 * for each room.
	 */
	static String url() throws Exception {
		return ChatService.start();
	}

	/** Lan signs up by e-mail on the app's sign-up screen, with the account service's own user id. */
	static void signUp() throws Exception {
		AccountHost.start();
		SignUpActivity screen = Robolectric.setupActivity(SignUpActivity.class);
		// fields and values are paired by index, so the two arrays must keep the same order and
		// length.
		int[] fields = {ViewIds.edt_name, ViewIds.edt_email, ViewIds.edt_password, ViewIds.edt_repassword};
		String[] values = {"Lan", "lan@example.com", "secret1", "secret1"};
		for (int i = 0; i < fields.length; i++) ((TextView) screen.findViewById(fields[i])).setText(values[i]);
		screen.findViewById(ViewIds.btn_create).performClick();
		// The sign-up screen finishing is taken as the end of sign-up. If it never finishes, until
		// fails the test after about 10 s.
		until(screen::isFinishing);
	}

	/** Lan, signed up, opens a room of the level; it connects 3 s later. */
	static RoomChatActivity openRoom(int level) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The server URL is stored before the room is built, so the room connects to this server.
		new UtilRefs(app).setServerChatURL(url());
		signUp();
		RoomChatActivity room = Robolectric.buildActivity(RoomChatActivity.class,
				new Intent(app, RoomChatActivity.class).putExtra("level", level)).setup().get();
		ROOMS.add(room);
		// Advances the paused main looper by 3 s of fake time so the room's delayed connect runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return room;
	}

	/**
	 * Checks up to 200 times, 50 ms apart, which is about 10 s of real time. Each round idles the
	 * main looper so posted UI work runs. The final assert fails the test if the condition is
	 * still false.
	 */
	static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * The partner is added to PARTNERS first, so leave() disconnects it even if pairing then
	 * fails. The partner must already be registered with the same level.
	 */
	static RoomChatActivity pairedRoom(Partner partner, int level) throws Exception {
		PARTNERS.add(partner);
		RoomChatActivity room = openRoom(level);
		// The type-140 frame's message holds op_profile as a JSON string, and that string must
		// name Lan.
		JSONObject start = partner.next(140);
		assertEquals("Lan", new JSONObject(start.getString("op_profile")).getString("profile_name"));
		until(() -> room.findViewById(ViewIds.ln_waitting).getVisibility() == View.GONE);
		return room;
	}

	/**
	 * Fills the input box and clicks send. The caller then waits on the adapter or on the partner
	 * to see the result.
	 */
	static void say(RoomChatActivity room, String text) {
		((TextView) room.findViewById(ViewIds.inputMsg)).setText(text);
		room.findViewById(ViewIds.btnSend).performClick();
	}

	@Test
	public void pairedRoomsExchangeText() throws Exception {
		Partner minh = new Partner(url(), 1, "Minh");
		RoomChatActivity room = pairedRoom(minh, 1);

		say(room, "hi");
		// The partner receives Lan's text as message_content in a type-150 frame.
		JSONObject heard = minh.next(150);
		assertEquals("hi", heard.getString("message_content"));
		// The partner replies with a type-120 ClientConversation. The room lists its own line
		// under "You" and the partner's line under the partner's profile name.
		minh.client.send(new MessageServer(120, new ClientConversation("", "hello")).toJsonString());

		until(() -> room.adapter.getCount() == 2);
		assertEquals(Arrays.asList("You", "hi", "Minh", "hello"), Arrays.asList(room.adapter.getMessage(0).getFromName(),
				room.adapter.getMessage(0).getMessage(), room.adapter.getMessage(1).getFromName(), room.adapter.getMessage(1).getMessage()));
	}

	@Test
	public void waitingRoomClosesWhenNobodyComes() throws Exception {
		// No partner registers at level 4, so nothing pairs with this room.
		RoomChatActivity room = openRoom(4);
		// The 3 s in openRoom plus 117 s here make 120 s of fake time, and by then the unpaired
		// room must be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(117));
		assertTrue(room.isFinishing());
	}

	@Test
	public void heldRecordButtonSendsClipAndPartnerClipPlays() throws Exception {
		Partner minh = new Partner(url(), 6, "Minh");
		RoomChatActivity room = pairedRoom(minh, 6);
		View record = room.findViewById(ViewIds.btnRecord);

		// Press on the record button; idle lets the press handler run before the clip file is
		// written.
		record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// what the microphone wrote into the recorder's file
		File clip = StorageUtils.getStorageFile(room, 1024L * 1024, ".elvetra", "chat", new UtilRefs(room).getSessionId() + "_1", false);
		Files.write(clip.toPath(), new byte[] {1, 2, 3});
		record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();

		// A clip goes out as a type-116 text frame, then the raw bytes, then a type-117 frame.
		// next() would skip the binary frame, so it is polled directly between the two next()
		// calls.
		minh.next(116);
		assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) minh.frames.poll(10, TimeUnit.SECONDS));
		minh.next(117);
		until(() -> room.adapter.getCount() == 1);
		assertTrue(room.adapter.getMessage(0).isSelf());
		assertEquals(MessageChat.CHAT_TYPE_MP3_FILE, room.adapter.getMessageType(0));

		// The partner sends a clip in the same three-frame order. The room saves the bytes to a
		// file and uses that file's path as the message text.
		minh.client.send(new MessageServer(116, new Other()).toJsonString());
		minh.client.send(new byte[] {4, 5});
		minh.client.send(new MessageServer(117, new Other()).toJsonString());
		until(() -> room.adapter.getCount() == 2);
		MessageChat voice = room.adapter.getMessage(1);
		assertEquals("Minh", voice.getFromName());
		assertArrayEquals(new byte[] {4, 5}, Files.readAllBytes(new File(voice.getMessage()).toPath()));
		// Registering media info for that path lets the shadow player prepare it with a 1000 ms
		// duration. Tapping play must then switch the icon to the pause drawable.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getMessage()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ImageView play = (ImageView) room.adapter.getView(1, null, null).findViewById(ViewIds.iv_mp3);
		play.performClick();
		assertEquals(Drawables.pause_button, shadowOf(play.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void cancelledRecordStopsAndThePartnerKeepsTheRoomPastTwoMinutes() throws Exception {
		// Level 7. The record press and the cancel both happen while the room is still waiting for
		// a partner.
		RoomChatActivity room = openRoom(7);
		View record = room.findViewById(ViewIds.btnRecord);
		record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// ACTION_CANCEL must leave the recording panel hidden.
		record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, room.findViewById(ViewIds.ln_recording).getVisibility());

		// This partner is only added to PARTNERS for cleanup, because the test reads none of its
		// frames.
		PARTNERS.add(new Partner(url(), 7, "Minh"));
		until(() -> room.findViewById(ViewIds.ln_waitting).getVisibility() == View.GONE);
		// Once paired, another 120 s of fake time must not close the room, unlike the unpaired
		// case above.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
		assertFalse(room.isFinishing());
	}

	@Test
	public void leavingRatesPartnerAndStoresConversation() throws Exception {
		Partner minh = new Partner(url(), 3, "Minh");
		RoomChatActivity room = pairedRoom(minh, 3);
		say(room, "bye");
		until(() -> room.adapter.getCount() == 1);

		// Back starts ChatRatingActivity for a result. The test builds that screen from the same
		// intent and passes its result code back to the room.
		room.onBackPressed();
		Intent ask = shadowOf(room).getNextStartedActivityForResult().intent;
		ChatRatingActivity rating = Robolectric.buildActivity(ChatRatingActivity.class, ask).setup().get();
		rating.findViewById(ViewIds.ln_rate_good).performClick();
		assertEquals(4, shadowOf(rating).getResultCode());
		shadowOf(room).receiveResult(ask, 4, null);

		// After the result, the partner gets a type-160 frame and the server records the rating 4
		// under key "8".
		minh.next(160);
		until(() -> ChatService.RATINGS.containsKey("8"));
		assertEquals(Arrays.asList(4), ChatService.RATINGS.get("8"));
		assertTrue(room.isFinishing());
		// The conversation is saved to the history database under the partner's name.
		ArrayList<?> history = new ChatHistoryDbHelper(room).getAllEntries();
		assertEquals("Minh", ((ChatHistoryEntry) history.get(0)).getPartner());
	}

	@Test
	public void typingOffersMatchingSuggestions() throws Exception {
		RoomChatActivity room = openRoom(5);
		// The suggestion adapter is created some time after the room opens, so the test waits for
		// it before typing.
		until(() -> room.autoCompleteAdapter != null);

		((TextView) room.findViewById(ViewIds.inputMsg)).setText("ni");
		until(() -> room.autoCompleteAdapter.getCount() > 0);
		List<String> offered = new ArrayList<>();
		for (int i = 0; i < room.autoCompleteAdapter.getCount(); i++) offered.add(room.autoCompleteAdapter.getItem(i));
		// prefix matches first, then the lines that contain it
		assertEquals(Arrays.asList("Nice to meet you.", "I like learning English.", "Good morning."), offered);
	}
}
