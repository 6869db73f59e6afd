/*
 * Wraps every chat protocol message as an integer type code plus a payload object, writes it out
 * as JSON with Gson, and parses incoming JSON back into the matching payload class. getFromJson
 * reads "type" and "message", then switches on the code to pick the sibling class whose
 * getFromJson builds the payload. Types with nothing to read get a fresh Other. Each parser
 * returns null on failure, and so does this one, so callers must check the result.
 */
package com.elvetra.libs.chat.message;

import com.google.gson.Gson;

import org.json.JSONObject;

public class MessageServer {

    public int type;
    /**
     * Package-private, but Gson still writes it because Gson serializes non-static fields whatever
     * their visibility.
     */
    Object message;


    public static final int MESSAGE_TYPE_CLIEN_FORCE_CHAT = 100;
    public static final int MESSAGE_TYPE_CLIEN_REGISTER = 110;
    public static final int MESSAGE_TYPE_CLIEN_RECONNECT = 115;
    public static final int MESSAGE_TYPE_CLIEN_START_SENDFILE = 116;
    public static final int MESSAGE_TYPE_CLIEN_END_SENDFILE = 117;

    public static final int MESSAGE_TYPE_CLIEN_START_TYPE = 122;
    public static final int MESSAGE_TYPE_CLIEN_END_TYPE = 123;
    public static final int MESSAGE_TYPE_CLIEN_CONVERSATION = 120;
    public static final int MESSAGE_TYPE_CLIEN_END = 125;

    public static final int MESSAGE_TYPE_SERVER_FORCE_CHAT_NO_CLIENT = 105;
    public static final int MESSAGE_TYPE_SERVER_WATING = 130;
    public static final int MESSAGE_TYPE_SERVER_START = 140;
    public static final int MESSAGE_TYPE_SERVER_RECONNECT = 145;
    public static final int MESSAGE_TYPE_SERVER_START_SENDFILE = 148;
    public static final int MESSAGE_TYPE_SERVER_END_SENDFILE = 149;
    public static final int MESSAGE_TYPE_SERVER_PARTNER_RECONNECT = 147;

    public static final int MESSAGE_TYPE_SERVER_START_TYPE = 155;
    public static final int MESSAGE_TYPE_SERVER_END_TYPE = 156;
    public static final int MESSAGE_TYPE_SERVER_END = 160;
    public static final int MESSAGE_TYPE_SERVER_CONVERSATION = 150;

    public static final int MESSAGE_TYPE_SERVER_DISCONECT = 170;

    /** After a partner reconnect: wait for a new partner, or end the chat. */
    public static final String MESSAGE_WAITTING_RESTART = new MessageServer(MESSAGE_TYPE_CLIEN_FORCE_CHAT, new Other()).toJsonString();
    /**
     * Built once when the class loads, as ready-to-send JSON text with an Other payload.
     */
    public static final String MESSAGE_WAITTING_END = new MessageServer(MESSAGE_TYPE_CLIEN_END, new Other()).toJsonString();

    public MessageServer(int type, Object message){
        this.type = type;
        this.message = message;
    }

    public Object getMessage(){
        return message;
    }

    /**
     * Output holds only type and message, because Gson skips static fields such as the constants
     * above by default.
     */
    public String toJsonString(){
        return new Gson().toJson(this);
    }

    public static MessageServer getFromJson(String json) {
        MessageServer messageServer = null;
        try {
            JSONObject data = new JSONObject(json);
            int messageType = data.getInt("type");
            // Throws if "message" is absent or not an object, so even types with no data must
            // carry an object here.
            JSONObject messageData = data.getJSONObject("message");

            Object message = null;
            switch (messageType) {
                case MESSAGE_TYPE_CLIEN_REGISTER:
                    message = ClientRegister.getFromJson(messageData);
                    break;
                case MESSAGE_TYPE_CLIEN_RECONNECT:
                    message = ClientReconnect.getFromJson(messageData);
                    break;
                case MESSAGE_TYPE_CLIEN_CONVERSATION:
                    message = ClientConversation.getFromJson(messageData);
                    break;
                // messageData is not read for these types; the payload is always a new Other.
                case MESSAGE_TYPE_CLIEN_END_SENDFILE:
                case MESSAGE_TYPE_SERVER_END_SENDFILE:
                case MESSAGE_TYPE_SERVER_START_SENDFILE:
                case MESSAGE_TYPE_CLIEN_START_SENDFILE:
                case MESSAGE_TYPE_CLIEN_END:
                case MESSAGE_TYPE_SERVER_END:
                case MESSAGE_TYPE_SERVER_DISCONECT:
                    message = new Other();
                    break;
                case MESSAGE_TYPE_SERVER_CONVERSATION:
                    message = ServerConversation.getFromJson(messageData);
                    break;
                case MESSAGE_TYPE_SERVER_WATING:
                    message = ServerWaiting.getFromJson(messageData);
                    break;
                case MESSAGE_TYPE_SERVER_START:
                    message = ServerStart.getFromJson(messageData);
                    break;
                case MESSAGE_TYPE_SERVER_RECONNECT:
                    message = ServerReconnect.getFromJson(messageData);
                    break;
                case MESSAGE_TYPE_SERVER_PARTNER_RECONNECT:
                    message = ServerPartnerReconnect.getFromJson(messageData);
                    break;
            }
            // Codes with no case, such as 100 or 155, and failed parsers both leave message null,
            // so null is returned.
            if(message != null) {
                messageServer = new MessageServer(messageType, message);
            }
        } catch (Exception e) { }
        return messageServer;
    }
}
