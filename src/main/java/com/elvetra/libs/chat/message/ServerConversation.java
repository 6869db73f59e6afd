/*
 * Holds a message relayed by the server: text, session id and a long date, read from JSON by
 * getFromJson. All three fields are required; if any read fails, a warning is logged and null is
 * returned, and MessageServer then drops the whole message.
 */
package com.elvetra.libs.chat.message;

import com.elvetra.libs.dialog.Logs;

import org.json.JSONObject;

public class ServerConversation {
    private static final String TAG = "ServerConversation";
    public String message_content = "";
    public String session_id = "";
    public long date = 0;

    public ServerConversation(String message_content, String session_id, long date) {
        this.message_content = message_content;
        this.session_id = session_id;
        this.date = date;
    }

    public static ServerConversation getFromJson(JSONObject data) {
        ServerConversation sc = null;
        try {
            String content = data.getString("message_content");
            String sessionId = data.getString("session_id");
            long dateGet = data.getLong("date");

            sc = new ServerConversation(content, sessionId, dateGet);
        } catch (Exception e) {
            Logs.logWarning(TAG,e.toString());
        }
        return sc;
    }
}
