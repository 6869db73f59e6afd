/*
 * Runs a JsonRequestTask with no execute arguments against a closed local port. It checks that the
 * handler gets exactly one message and that its obj is null.
 */
package com.elvetra.libs.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonRequestTaskTest {

	@Test
	public void aTaskStartedWithoutArgumentsHandsItsFailedResultToTheHandler() throws Exception {
		final List<Message> replies = new ArrayList<Message>();
		JsonRequestTask task = new JsonRequestTask();
		// Message.obtain(msg) copies the message, because the looper recycles the original once
		// the callback returns.
		task.setHandler(new Handler(Looper.getMainLooper(), msg -> replies.add(Message.obtain(msg))));
		task.setAction(2);
		task.setUrl("http://127.0.0.1:1/nothing");

		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		// get() waits for the background work to finish. Idling the main looper next delivers
		// whatever was posted to the handler.
		task.get();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, replies.size());
		assertNull(replies.get(0).obj);
	}
}
