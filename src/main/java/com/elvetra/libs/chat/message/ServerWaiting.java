/*
 * Holds the session id and long date from a server waiting message. getFromJson reads both from
 * JSON, and a missing or unreadable field logs a warning and returns null.
 */
package com.elvetra.libs.chat.message;

import com.elvetra.libs.dialog.Logs;

import org.json.JSONObject;

public class ServerWaiting {
    private static final String TAG = "ServerWaiting";
    public String session_id = "";
    public long date = 0;

    public ServerWaiting(String session_id, long date) {
        this.session_id = session_id;
        this.date = date;
    }

    public static ServerWaiting getFromJson(JSONObject data) {
        ServerWaiting serverWaiting = null;
        try {
            String sessionId = data.getString("session_id");
            long date = data.getLong("date");

            serverWaiting = new ServerWaiting(sessionId, date);
        }catch (Exception e){
            Logs.logWarning(TAG,e.toString());
        }

        return serverWaiting;
    }
}
