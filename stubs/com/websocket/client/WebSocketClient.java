// Stand-in for the android-websockets client (com.websocket.client): a thin adapter over Java-WebSocket.
package com.websocket.client;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Hands on to a Java-WebSocket client. A later connect() opens a fresh socket, sending on a closed
 * socket drops the frame, and a failed connect gives onError only, as the original client did.
 */
public class WebSocketClient {
	private final URI uri;
	private final WebSocketListener listener;
	private final List<BasicNameValuePair> extraHeaders;
	private Socket socket;

	public WebSocketClient(URI uri, WebSocketListener listener, List<BasicNameValuePair> extraHeaders) {
		this.uri = uri;
		this.listener = listener;
		this.extraHeaders = extraHeaders;
	}

	public void connect() {
		if (socket != null && socket.isOpen()) return;
		socket = new Socket(uri);
		if (extraHeaders != null) {
			for (BasicNameValuePair header : extraHeaders) socket.addHeader(header.getName(), header.getValue());
		}
		socket.connect();
	}

	public void disconnect() {
		if (socket != null) socket.close();
	}

	public boolean isConnected() {
		return socket != null && socket.isOpen();
	}

	public void send(String text) {
		try {
			socket.send(text);
		} catch (WebsocketNotConnectedException e) {
		}
	}

	public void send(byte[] data) {
		try {
			socket.send(data);
		} catch (WebsocketNotConnectedException e) {
		}
	}

	/** One connection; its close after an error is not passed on. */
	private class Socket extends org.java_websocket.client.WebSocketClient {
		private boolean failed;

		Socket(URI uri) {
			super(uri);
		}

		@Override
		public void onOpen(ServerHandshake handshake) {
			listener.onConnect();
		}

		@Override
		public void onMessage(String message) {
			listener.onMessage(message);
		}

		@Override
		public void onMessage(ByteBuffer bytes) {
			byte[] data = new byte[bytes.remaining()];
			bytes.get(data);
			listener.onMessage(data);
		}

		@Override
		public void onClose(int code, String reason, boolean remote) {
			if (!failed) listener.onDisconnect(code, reason);
		}

		@Override
		public void onError(Exception error) {
			failed = true;
			listener.onError(error);
		}
	}
}
