/*
 * Holds the new_partner_session id sent with a partner-reconnect message, read from the JSON field
 * of the same name. If the read fails, including when data is null, getFromJson logs a warning and
 * returns null.
 */
package com.elvetra.libs.chat.message;

import com.elvetra.libs.dialog.Logs;

import org.json.JSONObject;

public class ServerPartnerReconnect {
    private static final String TAG = "ServerPartnerReconnect";
    public String new_partner_session = "";

    public ServerPartnerReconnect(String new_partner_session) {
        this.new_partner_session = new_partner_session;
    }

    public static ServerPartnerReconnect getFromJson(JSONObject data) {
        ServerPartnerReconnect serverPartnerReconnect = null;
        try {
            String newSession = data.getString("new_partner_session");
            serverPartnerReconnect = new ServerPartnerReconnect(newSession);
        }catch (Exception e){
            Logs.logWarning(TAG,e.toString());
        }
        return serverPartnerReconnect;
    }
}
