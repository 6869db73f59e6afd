// Stand-in for the account service (https://api.vocab.example/v2): users, tokens, backups, coins and avatars in memory.
package standin.hosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Answers {"code":200,"data":{...}} or {"code":4xx}. Sign-up and login answer the user's fields
 * (no password) with a new accessToken; the other calls need a live access_token.
 */
public final class AccountHost implements HttpHandler {
	private static final String BASE = "https://api.vocab.example/v2";
	/** Users by e-mail, or by "type:id" for Facebook and Google users. */
	private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
	private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
	private final Map<String, String> backups = new ConcurrentHashMap<>();
	private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();
	/** The last user id given; ids are numbers, as the chat reads them. */
	private final AtomicInteger lastId = new AtomicInteger();

	/** Puts a fresh service in LocalHosts and starts the hosts. */
	public static AccountHost start() throws Exception {
		AccountHost host = new AccountHost();
		LocalHosts.HANDLERS.put("api.vocab.example", host);
		LocalHosts.start();
		return host;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().replaceFirst("^/v2", "");
		byte[] body = exchange.getRequestBody().readAllBytes();
		byte[] out = avatars.get(path);
		if (out == null) {
			JSONObject reply;
			try {
				reply = answer(path, form(exchange.getRequestURI().getRawQuery()), body,
						exchange.getRequestHeaders().getFirst("Content-Type"));
			} catch (Exception e) {
				reply = new JSONObject(Map.of("code", 400));
			}
			out = reply.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		}
		exchange.sendResponseHeaders(200, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	/** Adds a user from its fields, as a sign-up does; null when the e-mail is taken. */
	public JSONObject addUser(Map<String, String> fields) throws Exception {
		JSONObject user = new JSONObject(fields);
		user.put("userId", String.valueOf(lastId.incrementAndGet()));
		return users.putIfAbsent(fields.get("email"), user) == null ? user : null;
	}

	private JSONObject answer(String path, Map<String, String> query, byte[] body, String type) throws Exception {
		Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
				? form(new String(body, StandardCharsets.UTF_8)) : Map.of();
		JSONObject user;
		switch (path) {
		case "/user/signup":
			return signedIn(addUser(form));
		case "/user/login":
			user = users.get(form.get("email"));
			return signedIn(user != null && user.getString("password").equals(form.get("password")) ? user : null);
		case "/user/social":
			return signedIn(users.computeIfAbsent(form.get("userType") + ":" + form.get("userId"), key -> {
				Map<String, String> fields = new HashMap<>(form);
				fields.put("userId", String.valueOf(lastId.incrementAndGet()));
				return new JSONObject(fields);
			}));
		}
		user = tokens.get(String.valueOf(query.get("access_token")));
		if (user == null)
			return new JSONObject(Map.of("code", 401));
		String backupKey = user.getString("userId") + "/";
		JSONObject data = new JSONObject();
		switch (path) {
		case "/user/logout":
			tokens.remove(query.get("access_token"));
			break;
		case "/backup/post-data":
			backups.put(backupKey + form.get("app_id"), form.get("data"));
			break;
		case "/backup/get-data":
			data = new JSONObject(backups.getOrDefault(backupKey + query.get("app_id"), "{}"));
			break;
		case "/user/post-coin":
			user.put("coin", user.optInt("coin") + Integer.parseInt(form.get("coin")));
			data.put("coin", user.getInt("coin"));
			break;
		case "/user/upload-avatar":
			String avatar = "/avatars/" + user.getString("userId") + "-" + avatars.size() + ".jpg";
			avatars.put(avatar, filePart(body, type));
			user.put("avatarLink", BASE + avatar);
			data.put("avatarLink", BASE + avatar);
			break;
		default:
			return new JSONObject(Map.of("code", 404));
		}
		return new JSONObject().put("code", 200).put("data", data);
	}

	private JSONObject signedIn(JSONObject user) throws Exception {
		if (user == null)
			return new JSONObject(Map.of("code", 401));
		String token = UUID.randomUUID().toString();
		tokens.put(token, user);
		JSONObject data = new JSONObject(user.toString());
		data.remove("password");
		return new JSONObject().put("code", 200).put("data", data.put("accessToken", token));
	}

	private static Map<String, String> form(String text) {
		Map<String, String> map = new HashMap<>();
		if (text != null && !text.isEmpty())
			for (String pair : text.split("&")) {
				String[] kv = pair.split("=", 2);
				map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		return map;
	}

	/** The bytes of the first part of a multipart body. */
	private static byte[] filePart(byte[] body, String type) {
		String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
		String text = new String(body, StandardCharsets.ISO_8859_1);
		int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
		return Arrays.copyOfRange(body, start, text.indexOf("\r\n" + boundary, start));
	}
}
