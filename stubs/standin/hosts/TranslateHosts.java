// Stand-in for the translate server that the app's root_trans string names and for translate.googleapis.com:
// both translate the text they are sent from the level word list src/main/data/words.tsv.
package standin.hosts;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Translates English text: a whole example sentence by its given translation, else word by word
 * from the word list (columns vi, en, fr, de, es, ja, ko, zh for zh-CN and zh-TW), unknown words kept.
 */
final class TranslateHosts {
	private static final Map<String, Integer> COLUMNS = Map.of("vi", 3, "en", 6, "fr", 7, "de", 8, "es", 9, "ja", 10, "ko", 11,
			"zh-CN", 12, "zh-TW", 12);
	private static final Pattern WORD = Pattern.compile("[A-Za-z]+");

	private TranslateHosts() {
	}

	/** /v1/translate/get-translate?text=..&language=from_to: status 1 with the text, or status 0 when no word is known. */
	static void server(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		String[] langs = query.getOrDefault("language", "").split("_");
		String text = translate(query.get("text"), langs[0], langs.length > 1 ? langs[1] : "");
		reply(exchange, text == null ? "{\"status\":0,\"code\":404,\"data\":\"\"}"
				: "{\"status\":1,\"code\":200,\"data\":" + quote(text) + "}");
	}

	/** /translate_a/single?sl=..&tl=..&q=..: one [translation, source, null, null, 3] per sentence. */
	static void google(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		StringBuilder out = new StringBuilder("[[");
		Matcher sentence = Pattern.compile("[^.!?]+[.!?]*\\s*").matcher(query.getOrDefault("q", ""));
		while (sentence.find()) {
			String source = sentence.group(), text = translate(source, query.get("sl"), query.get("tl"));
			out.append(out.length() > 2 ? "," : "").append("[").append(quote(text == null ? source : text))
					.append(",").append(quote(source)).append(",null,null,3]");
		}
		reply(exchange, out.append("],null,").append(quote(query.getOrDefault("sl", ""))).append("]").toString());
	}

	private static String translate(String text, String from, String to) throws IOException {
		Integer column = COLUMNS.get(to);
		if (text == null || !"en".equals(from) || column == null) return null;
		Map<String, String> words = new HashMap<String, String>();
		for (String line : Files.readAllLines(Paths.get("src/main/data/words.tsv"))) {
			String[] f = line.split("\t");
			if (f.length < 13) continue;
			words.put(f[0].toLowerCase(), f[column]);
			if (to.equals("vi")) words.put(f[4].toLowerCase(), f[5]);
		}
		String whole = words.get(text.trim().toLowerCase());
		if (whole != null) return whole + text.substring(text.stripTrailing().length());
		StringBuilder out = new StringBuilder();
		Matcher word = WORD.matcher(text);
		boolean known = false;
		while (word.find()) {
			String meaning = words.get(word.group().toLowerCase());
			known |= meaning != null;
			word.appendReplacement(out, Matcher.quoteReplacement(meaning == null ? word.group() : meaning));
		}
		return known ? word.appendTail(out).toString() : null;
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : (raw == null ? "" : raw).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return query;
	}

	private static String quote(String s) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') out.append('\\').append(c);
			else if (c < ' ') out.append(String.format("\\u%04x", (int) c));
			else out.append(c);
		}
		return out.append('"').toString();
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
