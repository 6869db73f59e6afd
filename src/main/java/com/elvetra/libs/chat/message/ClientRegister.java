/*
 * Bundles a Condition, a Profile and an app id from a client registration message, building
 * Condition and Profile from string fields of the JSON object. Any exception prints a stack trace
 * and yields null.
 */
package com.elvetra.libs.chat.message;

import com.elvetra.libs.chat.entry.Condition;
import com.elvetra.libs.chat.entry.Profile;

import org.json.JSONObject;

public class ClientRegister {
    public Condition condition;
    public Profile profile;
    public String app_id = "";

    public ClientRegister(Condition condition, Profile profile, String app_id) {
        this.condition = condition;
        this.profile = profile;
        this.app_id = app_id;
    }

    public static ClientRegister getFromJson(JSONObject data) {
        ClientRegister clientRegister = null;

        try {
            Condition condition = new Condition(data.getString("condition"));
            Profile profile = new Profile(data.getString("profile"));
            String appId = data.getString("app_id");

            // Built only after all three reads succeed, so a partial object is never returned.
            clientRegister = new ClientRegister(condition, profile, appId);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return clientRegister;
    }

}
