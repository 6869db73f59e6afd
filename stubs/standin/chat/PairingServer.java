// Stand-in for the chat service's websocket server: pairs two waiting clients of a level and relays their frames.
package standin.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Speaks the chat protocol: 110 registers and waits (130), two waiting clients of one level whose
 * gender and age conditions accept each other are paired (140 with the other's profile), 120 goes
 * to both as 150, 116, voice bytes and 117 go to the partner, 125 or a closed socket ends the chat
 * for the partner (160), 115 resumes a session (145, and 147 to the partner), 100 waits again.
 */
public class PairingServer extends WebSocketServer {
	/** One registered user. */
	static final class Client {
		WebSocket conn;
		String sid;
		JsonObject profile;
		JsonObject condition;
		Client partner;
	}

	private final AtomicInteger ids = new AtomicInteger();
	private final Map<WebSocket, Client> byConn = new ConcurrentHashMap<>();
	private final Map<String, Client> bySid = new ConcurrentHashMap<>();
	final List<Client> waiting = new ArrayList<>();
	private final CountDownLatch started = new CountDownLatch(1);

	PairingServer() {
		super(new InetSocketAddress("127.0.0.1", 0));
		setReuseAddr(true);
	}

	/** Starts listening and returns the URL clients connect to. */
	String open() throws InterruptedException {
		start();
		started.await();
		return "ws://127.0.0.1:" + getPort() + "/chat_v3/chat";
	}

	synchronized int waitingAt(int level) {
		int n = 0;
		for (Client c : waiting) n += c.profile.get("profile_level").getAsInt() == level ? 1 : 0;
		return n;
	}

	@Override
	public void onStart() {
		started.countDown();
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
	}

	@Override
	public synchronized void onMessage(WebSocket conn, String text) {
		JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
		JsonObject message = frame.getAsJsonObject("message");
		Client me = byConn.get(conn);
		switch (frame.get("type").getAsInt()) {
			case 110:
				me = new Client();
				me.conn = conn;
				me.profile = message.getAsJsonObject("profile");
				me.condition = message.getAsJsonObject("condition");
				byConn.put(conn, me);
				await(me);
				break;
			case 100:
				if (me != null) {
					end(me);
					await(me);
				}
				break;
			case 115:
				Client old = message.has("old_session") ? bySid.remove(message.get("old_session").getAsString()) : null;
				if (old == null) {
					send(conn, 160, new JsonObject());
					break;
				}
				old.conn = conn;
				old.sid = "s" + ids.incrementAndGet();
				bySid.put(old.sid, old);
				byConn.put(conn, old);
				JsonObject resumed = new JsonObject();
				resumed.addProperty("new_session", old.sid);
				send(conn, 145, resumed);
				if (old.partner != null) {
					JsonObject moved = new JsonObject();
					moved.addProperty("new_partner_session", old.sid);
					send(old.partner.conn, 147, moved);
				}
				break;
			case 120:
				if (me != null && me.partner != null) {
					JsonObject said = new JsonObject();
					said.add("message_content", message.get("message_content"));
					said.addProperty("session_id", me.sid);
					said.addProperty("date", System.currentTimeMillis());
					send(conn, 150, said);
					send(me.partner.conn, 150, said);
				}
				break;
			case 116:
			case 117:
				if (me != null && me.partner != null) me.partner.conn.send(text);
				break;
			case 125:
				if (me != null) end(me);
				break;
			default:
				break;
		}
	}

	@Override
	public synchronized void onMessage(WebSocket conn, ByteBuffer bytes) {
		Client me = byConn.get(conn);
		if (me != null && me.partner != null) me.partner.conn.send(bytes);
	}

	@Override
	public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
		Client me = byConn.remove(conn);
		if (me != null && me.conn == conn) {
			waiting.remove(me);
			if (me.partner != null) send(me.partner.conn, 160, new JsonObject());
		}
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
	}

	/** Gives the client a new session and pairs it with the first waiting client that fits. */
	private void await(Client me) {
		me.sid = "s" + ids.incrementAndGet();
		bySid.put(me.sid, me);
		JsonObject wait = new JsonObject();
		wait.addProperty("session_id", me.sid);
		wait.addProperty("date", System.currentTimeMillis());
		send(me.conn, 130, wait);
		for (Client other : waiting) {
			if (accepts(me, other) && accepts(other, me)) {
				waiting.remove(other);
				me.partner = other;
				other.partner = me;
				start(me, other);
				start(other, me);
				return;
			}
		}
		waiting.add(me);
	}

	private void start(Client to, Client partner) {
		JsonObject start = new JsonObject();
		start.addProperty("op_session", partner.sid);
		start.addProperty("op_profile", partner.profile.toString());
		send(to.conn, 140, start);
	}

	/** Same level; gender 2 is anyone; the age range holds. */
	private static boolean accepts(Client who, Client other) {
		int gender = who.condition.get("condition_gender").getAsInt();
		int age = other.profile.get("profile_age").getAsInt();
		return who.profile.get("profile_level").getAsInt() == other.profile.get("profile_level").getAsInt()
				&& (gender == 2 || gender == other.profile.get("profile_gender").getAsInt())
				&& age >= who.condition.get("condition_age_min").getAsInt()
				&& age <= who.condition.get("condition_age_max").getAsInt();
	}

	/** Ends the client's chat: the partner is told with 160. */
	private void end(Client me) {
		waiting.remove(me);
		if (me.partner != null) {
			send(me.partner.conn, 160, new JsonObject());
			me.partner.partner = null;
			me.partner = null;
		}
	}

	private static void send(WebSocket conn, int type, JsonObject message) {
		JsonObject frame = new JsonObject();
		frame.addProperty("type", type);
		frame.add("message", message);
		if (conn.isOpen()) conn.send(frame.toString());
	}
}
