/*
 * Holds the session id and text of a client chat message and builds one from a JSON object.
 * getFromJson returns null when data is null, or logs a warning and returns null when either field
 * cannot be read.
 */
package com.elvetra.libs.chat.message;

import com.elvetra.libs.dialog.Logs;

import org.json.JSONObject;

public class ClientConversation {
    private static final String TAG = "ClientConversation";
    public String session_id = "";
    public String message_content = "";

    public ClientConversation(String session_id, String message_content) {
        this.session_id = session_id;
        this.message_content = message_content;
    }

    public static ClientConversation getFromJson(JSONObject data) {
        ClientConversation clientConversation = null;
        if (data!=null) {
            try {
                String sessionId = data.getString("session_id");
                String msgContent = data.getString("message_content");

                clientConversation = new ClientConversation(sessionId, msgContent);
            } catch (Exception e) {
                Logs.logWarning(TAG, e.toString());
            }
        }

        // Null tells MessageServer this payload could not be built.
        return clientConversation;
    }
}
