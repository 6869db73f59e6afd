/*
 * Exercises the chat history screens on two logs inserted straight into ChatHistoryDbHelper. It
 * checks the list order, opening a log's messages, opening translation for a message, and deleting
 * a log. Each log stores its messages as Gson-encoded JSON, the form the detail screen reads back.
 */
package com.elvetra.libs.chat;

import static com.elvetra.libs.chat.RoomChatTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.elvetra.libs.ViewIds;
import com.elvetra.libs.database.ChatHistoryDbHelper;
import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	@Test
	public void historyListsNewestFirstOpensTranslatesAndDeletes() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ChatHistoryDbHelper db = new ChatHistoryDbHelper(app);
		db.insertLog("Minh", "vi", "01-12-2026", new Gson().toJson(Arrays.asList(new MessageChat("Minh", "How are you?", false, 1))));
		db.insertLog("Hoa", "en", "02-12-2026", new Gson().toJson(Arrays.asList(new MessageChat("Hoa", "Nice to meet you.", false, 2))));

		HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		ListView list = (ListView) history.findViewById(ViewIds.list_history);
		until(() -> list.getAdapter() != null);
		HistoryAdapter rows = (HistoryAdapter) list.getAdapter();
		// The log inserted second, with the later date, is listed first.
		assertEquals(Arrays.asList("Hoa", "Minh"), Arrays.asList(rows.getItem(0).getPartner(), rows.getItem(1).getPartner()));

		// Position 1 is the earlier log; its detail screen shows its single message.
		list.performItemClick(null, 1, 0);
		Intent open = shadowOf(history).getNextStartedActivity();
		HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class, open).setup().get();
		ListView messages = (ListView) detail.findViewById(ViewIds.list_view_messages);
		until(() -> messages.getAdapter() != null);
		messages.performItemClick(null, 0, 0);
		Intent translate = shadowOf(detail).getNextStartedActivity();
		assertEquals("com.elvetra.libs.translate.TranslateActivityV2", translate.getComponent().getClassName());
		// Clicking a message starts the translate activity with the message text as the sentence
		// extra.
		assertEquals("How are you?", translate.getStringExtra("sentence"));

		// After the header remove icon, row 0's remove button drops the adapter to one row at
		// once, and the database catches up asynchronously.
		history.findViewById(ViewIds.im_remove).performClick();
		rows.getView(0, null, list).findViewById(ViewIds.iv_remove).performClick();
		assertEquals(1, rows.getCount());
		until(() -> new ChatHistoryDbHelper(app).getAllEntries().size() == 1);
	}
}
