/*
 * Holds the old session id from a client reconnect message, read from the "old_session" JSON
 * field. A failed read, including a null data object, logs a warning and returns null.
 */
package com.elvetra.libs.chat.message;

import com.elvetra.libs.dialog.Logs;

import org.json.JSONObject;

public class ClientReconnect {
    private static final String TAG = "ClientReconnect";
    public String old_session = "";

    public ClientReconnect(String old_session) {
        this.old_session = old_session;
    }

    public static ClientReconnect getFromJson(JSONObject data) {
        ClientReconnect clientReconnect =  null;
        try{
            String oldSession = data.getString("old_session");
            clientReconnect = new ClientReconnect(oldSession);
        }catch (Exception e){
            Logs.logWarning(TAG,e.toString());
        }
        return clientReconnect;
    }
}
