// Stand-in for the audio-pack host downloads.example: zips the placeholder files kept in stubs/www/downloads.example/word_play/.
package standin.hosts;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * /word_play/&lt;N&gt;_v1.zip answers a zip of &lt;N&gt;_v1/audio/&lt;each file of word_play/audio&gt;, and for
 * level 13 also 13_v1/image_word/&lt;each file of word_play/image_word&gt;. word_play/audio holds the
 * mp3 of every word of every level (144), since the lessons screen downloads the pack again while
 * a level's audio folder holds fewer than 50 files and a level has 18 words.
 */
public final class WordPacks {
	private static final File DIR = new File("stubs/www/downloads.example/word_play");
	private static final Pattern PACK = Pattern.compile("/word_play/(\\d+_v1)\\.zip");

	private WordPacks() {
	}

	/** Puts the pack host in LocalHosts and starts the hosts. */
	public static void start() throws Exception {
		LocalHosts.HANDLERS.put("downloads.example", WordPacks::handle);
		LocalHosts.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Matcher m = PACK.matcher(exchange.getRequestURI().getPath());
		if (!m.matches()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			add(zip, m.group(1), "audio");
			if (m.group(1).equals("13_v1")) add(zip, m.group(1), "image_word");
		}
		exchange.getResponseHeaders().set("Content-Type", "application/zip");
		exchange.sendResponseHeaders(200, bytes.size());
		try (OutputStream out = exchange.getResponseBody()) {
			bytes.writeTo(out);
		}
	}

	private static void add(ZipOutputStream zip, String pack, String folder) throws IOException {
		for (File file : new File(DIR, folder).listFiles()) {
			zip.putNextEntry(new ZipEntry(pack + "/" + folder + "/" + file.getName()));
			Files.copy(file.toPath(), zip);
			zip.closeEntry();
		}
	}
}
