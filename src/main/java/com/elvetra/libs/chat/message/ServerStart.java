/*
 * Holds op_session and an op_profile built from the string in the "op_profile" JSON field.
 * getFromJson needs both fields. If either read or the Profile construction throws, it logs a
 * warning and returns null.
 */
package com.elvetra.libs.chat.message;

import com.elvetra.libs.chat.entry.Profile;
import com.elvetra.libs.dialog.Logs;

import org.json.JSONObject;

public class ServerStart {
    private static final String TAG = "ServerStart";
    public String op_session = "";
    public Profile op_profile = null;

    public ServerStart(String session, Profile op_profile) {
        this.op_session = session;
        this.op_profile = op_profile;
    }

    public static ServerStart getFromJson(JSONObject data) {
        ServerStart s = null;
        try {
            String session = data.getString("op_session");
            Profile profile = new Profile(data.getString("op_profile"));

            s = new ServerStart(session, profile);
        } catch (Exception e) {
            Logs.logWarning(TAG, e.toString());
        }
        return s;
    }

}
