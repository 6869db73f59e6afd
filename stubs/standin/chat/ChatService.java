// Stand-in for the chat service's HTTP side (online counts, ratings) and its websocket server.
package standin.chat;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.hosts.LocalHosts;

/**
 * chat.vocabapp.example/v2/chat/online answers the waiting users per level, the version block,
 * the user's ratings and the address of the local pairing server; chat.example/v2/chat/rating
 * stores a rating for the rated user.
 */
public final class ChatService {
	/** Ratings by rated user id; kept in the system properties, shared by Robolectric sandboxes. */
	@SuppressWarnings("unchecked")
	public static final Map<String, List<Integer>> RATINGS = (Map<String, List<Integer>>) System.getProperties()
			.computeIfAbsent(ChatService.class.getName(), name -> new ConcurrentHashMap<String, List<Integer>>());

	private ChatService() {
	}

	/** Starts the pairing server and the hosts once in this JVM; returns the pairing server's URL. */
	public static String start() throws Exception {
		String key = ChatService.class.getName() + ".url";
		if (System.getProperty(key) != null) return System.getProperty(key);
		PairingServer pairing = new PairingServer();
		String url = pairing.open();
		System.setProperty(key, url);
		LocalHosts.HANDLERS.put("chat.vocabapp.example", exchange -> online(exchange, pairing, url));
		LocalHosts.HANDLERS.put("chat.example", exchange -> {
			Map<String, String> form = form(exchange);
			RATINGS.computeIfAbsent(form.get("user_id"), id -> new CopyOnWriteArrayList<>())
					.add(Integer.parseInt(form.get("rating")));
			reply(exchange, new JsonObject());
		});
		LocalHosts.start();
		return url;
	}

	private static void online(HttpExchange exchange, PairingServer pairing, String url) throws IOException {
		List<Integer> ratings = RATINGS.get(String.valueOf(form(exchange).get("user_id")));
		JsonObject data = new JsonObject();
		for (int level = 1; level <= 3; level++) data.addProperty("level_" + level, pairing.waitingAt(level));
		JsonObject version = new JsonObject();
		version.addProperty("status", 0);
		version.addProperty("lasted", 3);
		data.add("version", version);
		data.addProperty("server", url);
		if (ratings != null) {
			data.addProperty("total_chat_rating", ratings.size());
			data.addProperty("averate_star", ratings.stream().mapToInt(Integer::intValue).average().orElse(0));
		}
		reply(exchange, data);
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
		}
		return form;
	}

	private static void reply(HttpExchange exchange, JsonObject data) throws IOException {
		JsonObject json = new JsonObject();
		json.addProperty("code", 200);
		json.add("data", data);
		byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
