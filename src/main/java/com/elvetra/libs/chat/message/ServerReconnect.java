/*
 * Holds the new_session id from a server reconnect message, read from the JSON field of the same
 * name. A failed read logs a warning and returns null.
 */
package com.elvetra.libs.chat.message;

import com.elvetra.libs.dialog.Logs;

import org.json.JSONObject;

public class ServerReconnect {
    private static final String TAG = "ServerReconnect";
    public String new_session = "";

    public ServerReconnect(String new_session) {
        this.new_session = new_session;
    }

    public static ServerReconnect getFromJson(JSONObject data) {
        ServerReconnect serverReconnect = null;
        try {
            String newSession = data.getString("new_session");
            serverReconnect = new ServerReconnect(newSession);
        }catch (Exception e){
            Logs.logWarning(TAG,e.toString());
        }
        return serverReconnect;
    }
}
