/*
 * Plays the second chat user in room tests. It opens a websocket client to the given server, then
 * registers with a profile and a condition built for one level. It puts every incoming frame into
 * a thread-safe queue so the test thread can read the frames in order. The listener callbacks only
 * add to that queue. next() reads from it on the test thread and throws away anything that is not
 * a text frame of the wanted type.
 */
package com.elvetra.libs.chat;

import com.elvetra.libs.chat.entry.Condition;
import com.elvetra.libs.chat.entry.Profile;
import com.elvetra.libs.chat.message.ClientRegister;
import com.elvetra.libs.chat.message.MessageServer;
import com.websocket.client.WebSocketClient;
import com.websocket.client.WebSocketListener;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/** The other user of a test chat: a client on the app's own websocket and message classes. */
class Partner implements WebSocketListener {
	final BlockingQueue<Object> frames = new LinkedBlockingQueue<>();
	final WebSocketClient client;

	Partner(String url, int level, String name) throws Exception {
		client = new WebSocketClient(URI.create(url), this, null);
		client.connect();
		// Waits up to 50 × 100 ms, about 5 s, stopping early as soon as the client reports it is
		// connected.
		for (int i = 0; i < 50 && !client.isConnected(); i++) Thread.sleep(100);
		Profile profile = new Profile(5, level, 1, 20, 0, "", name, 8, "vi");
		// Registration is sent as type 110 once the connect wait ends. The level goes into the
		// condition's first field and the profile's second field, so tests pair this partner with
		// a room opened at the same level.
		client.send(new MessageServer(110, new ClientRegister(new Condition(level, 2, 1, 100, 0, "any", 0, 0), profile, "test")).toJsonString());
	}

	/** The next text frame of this type, skipping others; binary frames come back as byte[]. */
	JSONObject next(int type) throws Exception {
		while (true) {
			// Each poll waits up to 10 s. The limit starts again for every frame read, so a steady
			// run of other frames keeps the loop going longer than 10 s.
			Object frame = frames.poll(10, TimeUnit.SECONDS);
			if (frame == null) throw new AssertionError("no frame " + type);
			// Binary frames and text frames of other types are taken off the queue and lost here.
			// A test that needs a binary frame must poll frames directly, right after reading the
			// text frame that comes before it.
			if (frame instanceof String && new JSONObject((String) frame).getInt("type") == type)
				return new JSONObject((String) frame).getJSONObject("message");
		}
	}

	@Override
	public void onConnect() {
	}

	@Override
	public void onMessage(String message) {
		frames.add(message);
	}

	@Override
	public void onMessage(byte[] data) {
		frames.add(data);
	}

	@Override
	public void onDisconnect(int code, String reason) {
	}

	@Override
	public void onError(Exception error) {
	}
}
