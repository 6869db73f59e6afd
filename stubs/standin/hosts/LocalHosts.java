// Stand-in for the outside hosts the code names: local servers on 127.0.0.1, routed by Host header.
package standin.hosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

/**
 * Serves http on port 80 and https on 443 of 127.0.0.1 inside this JVM. The JVM maps the hosts to
 * this machine with -Djdk.net.hosts.file=stubs/hosts, and https uses the build's certificate
 * (-Djavax.net.ssl.keyStore/trustStore). A request goes to the handler registered for its host,
 * else to the files under stubs/www/&lt;host&gt;/.
 */
public final class LocalHosts {
	/**
	 * Handlers by host name; other stand-ins put theirs here. The map and the servers are kept in
	 * the system properties, shared by each Robolectric sandbox that loads this class again.
	 */
	@SuppressWarnings("unchecked")
	public static final Map<String, HttpHandler> HANDLERS = (Map<String, HttpHandler>) System.getProperties()
			.computeIfAbsent(LocalHosts.class.getName(), name -> new ConcurrentHashMap<String, HttpHandler>());

	private LocalHosts() {
	}

	/** Starts both servers once in this JVM; later calls do nothing. */
	public static void start() throws Exception {
		HANDLERS.put("translate.vocab.example", TranslateHosts::server);
		HANDLERS.put("translate.googleapis.com", TranslateHosts::google);
		if (System.getProperties().putIfAbsent(LocalHosts.class.getName() + ".started", "true") != null) return;
		HttpServer http = bind(() -> HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0));
		HttpsServer https = bind(() -> HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0));
		https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		for (HttpServer server : new HttpServer[] {http, https}) {
			server.createContext("/", LocalHosts::route);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
		}
	}

	/** Creates a server, waiting while another test run on this machine holds its port. */
	private static <S> S bind(java.util.concurrent.Callable<S> create) throws Exception {
		for (int tries = 0; ; tries++) {
			try {
				return create.call();
			} catch (java.net.BindException e) {
				if (tries == 3000) throw e;
				Thread.sleep(200);
			}
		}
	}

	private static void route(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host");
		host = host == null ? "" : host.replaceFirst(":\\d+$", "");
		HttpHandler handler = HANDLERS.get(host);
		if (handler != null) {
			handler.handle(exchange);
			return;
		}
		File file = new File("stubs/www/" + host + exchange.getRequestURI().getPath());
		if (host.isEmpty() || !file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String type = URLConnection.guessContentTypeFromName(file.getName());
		exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		exchange.sendResponseHeaders(200, file.length());
		try (OutputStream out = exchange.getResponseBody()) {
			Files.copy(file.toPath(), out);
		}
	}
}
