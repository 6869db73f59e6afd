// Stand-in for the listener of the android-websockets client (com.websocket.client); see WebSocketClient.
package com.websocket.client;

/** Callbacks of {@link WebSocketClient}; they arrive on the socket's own thread. */
public interface WebSocketListener {
	void onConnect();

	void onMessage(String message);

	void onMessage(byte[] data);

	void onDisconnect(int code, String reason);

	void onError(Exception error);
}
