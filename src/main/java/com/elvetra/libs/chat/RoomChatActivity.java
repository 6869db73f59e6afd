/*
 * Runs a one-to-one chat screen over a WebSocket: it waits for a partner, exchanges text and
 * recorded audio files, and ends with a rating. onCreate builds the views, starts a 120-second
 * waiting countdown, loads autocomplete phrases on a worker thread and calls connect three seconds
 * later. The socket listener sends a register request on the first connect and a reconnect request
 * after that, then passes each text frame to parseMessage, which acts on the message type. Binary
 * frames are written into whichever FileOutputStream the send-file markers have opened. Leaving
 * after a partner has joined goes through ChatRatingActivity, whose result sends an end message,
 * submits the rating and finishes, and finish saves the conversation to the history database.
 */
package com.elvetra.libs.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvetra.libs.ColorIds;
import com.elvetra.libs.IdRes;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.chat.entry.Condition;
import com.elvetra.libs.chat.entry.Profile;
import com.elvetra.libs.chat.message.ClientConversation;
import com.elvetra.libs.chat.message.ClientReconnect;
import com.elvetra.libs.chat.message.ClientRegister;
import com.elvetra.libs.chat.message.MessageServer;
import com.elvetra.libs.chat.message.Other;
import com.elvetra.libs.chat.message.ServerConversation;
import com.elvetra.libs.chat.message.ServerReconnect;
import com.elvetra.libs.chat.message.ServerStart;
import com.elvetra.libs.chat.message.ServerWaiting;
import com.elvetra.libs.database.ChatHistoryDbHelper;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.dialog.LocaleUtils;
import com.elvetra.libs.dialog.Logs;
import com.elvetra.libs.dialog.StorageUtils;
import com.elvetra.libs.entry_account.UserData;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.prefs.JsonRequestTask;
import com.google.gson.Gson;
import com.websocket.client.WebSocketClient;
import com.websocket.client.WebSocketListener;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.IOUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Socket callbacks do not touch views directly; every view change they cause is posted through
 * runOnUiThread.
 */
public class RoomChatActivity extends Activity {
    static final String TAG = "RoomChatActivity";
    /**
     * Request code for ChatRatingActivity, started from onBackPressed; onActivityResult treats any
     * positive result code as the chosen rating.
     */
    public static final int REQUEST_ASK_FOR_EXIT = 1;
    // Chat Client -----------------
    WebSocketClient client;
    /**
     * Created anew on each press of the record button in handlerStartRecord, stopped in
     * handlerEndRecord and released in onDestroy.
     */
    Recorder recorder;
    /**
     * Absolute path of the file now being received; at the end marker it becomes the text of the
     * audio chat entry, which a list click opens.
     */
    private String receiveFileName;
    /**
     * Open only between a start-sendfile and an end-sendfile message; while it is null, incoming
     * binary frames are dropped.
     */
    FileOutputStream fileOutputStream;
    /**
     * One counter for received files and own recordings, so names never collide within a session:
     * a receive and then a recording give receive_<session>_1 and <session>_2.
     */
    int fileNum = 0;
    /**
     * False until the first register request has gone out; from then on onConnect sends a
     * reconnect request with the stored session id instead.
     */
    boolean isChatEnable = false;
    /**
     * Uppercase hex digits indexed by nibble value, used only by bytesToHex.
     */
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Writes two characters per byte, high nibble first, so {0x0A, -1} gives "0AFF" and an empty
     * array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF undoes sign extension, so byte -1 becomes 255 and not -1, keeping
            // both indexes within 0..15.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    // Chat GUI -----------------
    AutoCompleteTextView inputMsg;
    /**
     * The list sits behind the waiting panel until a partner starts or the user begins typing.
     */
    private ListView listViewMessages;
    /**
     * Backing list of the adapter; it changes only on the UI thread through appendMessage, and
     * finish serializes it to JSON for the history.
     */
    List<MessageChat> listMessages;
    MessagesListAdapter adapter;

    /**
     * Holds the session id, the partner profile and the chat start and total times that
     * parseMessage and submitRating share.
     */
    UtilRefs utils;
    UserData userData;
    Button btnSend, btnRecord, btnExit;
    /**
     * Waiting panel; its visibility decides whether Back finishes at once or asks for a rating
     * first.
     */
    LinearLayout lnWaitting;
    TextView tvCountdown, tvAlert, tvRecordingSecond;

    AutoCompleteAdapter autoCompleteAdapter;

    /**
     * Null until a server-start message arrives; it names the sender of incoming texts and files,
     * is the rating target and labels the history entry.
     */
    Profile op_profile; // partner profile

    /**
     * Read from the launching intent and sent in the register profile, separate from the condition
     * level in getCondition.
     */
    int level;
    String langCode = "";

    /**
     * May be called from the socket thread, so the list change and notifyDataSetChanged are posted
     * together to the UI thread, where the adapter expects its data to change.
     */
    final void appendMessage(final MessageChat msg) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // Forces the list visible so an incoming message shows even if the waiting panel
                // has not yet been dismissed.
                listViewMessages.setVisibility(View.VISIBLE);
                listMessages.add(msg);
                adapter.notifyDataSetChanged();
                listViewMessages.smoothScrollToPosition(listMessages.size() - 1);
            }
        });
    }

    /**
     * Builds a new client each time, taking the server URL from a UtilRefs made on this activity;
     * the same listener handles the first connect and every later reconnect through reconnect().
     */
    final void connect() {
        String serverUri = new UtilRefs(this).getServerChatURL();
        client = new WebSocketClient(URI.create(serverUri), new WebSocketListener() {
            @Override
            public void onConnect() {
                // Callbacks can arrive after finish(); each one returns early then so no dialog or
                // write is started on a closing activity.
                if (isFinishing()) return;

                // First connect registers this user's profile (star, level, gender, age from
                // birthday, name, numeric user id, language) together with the partner condition;
                // any later connect asks the server to resume the stored session.
                if (isChatEnable) {
                    // The server is expected to answer with a reconnect message carrying a new
                    // session id, handled in parseMessage.
                    ClientReconnect clientReconnect = new ClientReconnect(utils.getSessionId());
                    MessageServer messageServer = new MessageServer(MessageServer.MESSAGE_TYPE_CLIEN_RECONNECT, clientReconnect);
                    client.send(messageServer.toJsonString());

                } else {

                    // gửi request enroll đi
                    final Profile cliProfile = new Profile(userData.star, level, userData.gender, AppHelper.calculateAge(userData.birthday), 0, "", userData.fullname, Integer.parseInt(userData.userId), AppPreferences.getCodeLanguage(RoomChatActivity.this));
                    // Partner filter taken from the intent extras; see getCondition for its
                    // defaults.
                    final Condition condition = getCondition();
                    ClientRegister enroll = new ClientRegister(condition, cliProfile, getPackageName());
                    MessageServer messageServer = new MessageServer(MessageServer.MESSAGE_TYPE_CLIEN_REGISTER, enroll);
                    // The JSON is logged and then sent as one text frame.
                    Logs.logEvent(TAG, messageServer.toJsonString());

                    client.send(messageServer.toJsonString());
                    // Set only after the register request is sent, so a failure before this point
                    // makes the next connect register again.
                    isChatEnable = true;
                }
            }

            @Override
            public void onMessage(String message) {
                // All text frames go through parseMessage, which works out their type from the
                // JSON.
                if (isFinishing()) return;

                parseMessage(message);
            }

            @Override
            public void onMessage(byte[] data) {
                // Binary data has a meaning only between the send-file markers, so frames outside
                // that window are dropped.
                if (isFinishing() || fileOutputStream == null)
                    return;

                try {
                    // Frames are appended in arrival order; parseMessage closes the file when the
                    // end marker comes.
                    fileOutputStream.write(data);
                    // The channel size is the number of bytes written to this file so far.
                    Log.d("chat_debug", "file size : " + fileOutputStream.getChannel().size());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDisconnect(int code, String reason) {
                if (isFinishing()) return;

                // With code 1000 and reason "bye" the text is "Disconnected! Code: 1000 Reason:
                // bye"; Locale.US keeps the digits in ASCII.
                final String message = String.format(Locale.US, "Disconnected! Code: %d Reason: %s", code, reason);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorMessage(message);
                    }
                });

                // The stored session id is cleared once the connection has dropped; the dialog
                // above finishes the activity when OK is pressed.
                utils.storeSessionId(null);

            }

            @Override
            public void onError(Exception error) {
                if (isFinishing()) return;

                error.printStackTrace();

                // Only the exception text goes to the debug log; the user sees the reconnect
                // dialog below.
                Log.d("chat_debug", error.toString());


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog offers a reconnect through the same client, or finishing the
                        // activity.
                        showDisconectMessage();
                    }
                });
            }


        }, null);
        client.connect();
    }

    // cập nhật lại condition cho client chỉ định 1 điều kiện
    final Condition getCondition() {
        // Missing extras fall back to level 0, gender 2, ages 1 to 100, member 0 and country 0; an
        // intent with only age_min=18 asks for ages 18 to 100.
        Condition condition = new Condition();
        Intent intent = getIntent();
        if (intent != null) {
            int conditionLevel = intent.getIntExtra("level", 0);
            condition.setCondition_level(conditionLevel);

            int conditionGender = intent.getIntExtra("gender", 2);
            condition.setCondition_gender(conditionGender);

            int conditionAgeMin = intent.getIntExtra("age_min", 1);
            condition.setCondition_age_min(conditionAgeMin);

            int conditionAgeMax = intent.getIntExtra("age_max", 100);
            condition.setCondition_age_max(conditionAgeMax);

            int conditionMember = intent.getIntExtra("member", 0);
            condition.setCondition_member(conditionMember);

            int conditionCountry = intent.getIntExtra("country", 0);
            condition.setCondition_country(conditionCountry);
        }
        return condition;
    }


    /**
     * Written by the worker thread in initAutoComplete and read in handlerInitAutoComplete, which
     * runs only after that write because it is triggered by the message sent after it.
     */
    List stringList;

    /**
     * Reads the phrase resource off the UI thread, then signals a Handler created with the
     * activity on the main thread, which attaches the adapter to the input.
     */
    private void initAutoComplete() {
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                stringList = getAutoComplete();
                handlerInitAutoComplete.sendEmptyMessage(0);
            }
        });
        t.start();
    }

    /**
     * Runs on the socket thread. Each type is tested in its own if, so exactly one block acts on a
     * message; shared state changes here directly and view changes are posted to the UI thread.
     */
    final void parseMessage(String message) {
        if (isFinishing())
            return;

        Log.d("chat_debug", "Received message, length: " + message.length());
        // The returned object carries a type constant and a payload whose class matches that type,
        // which each block below casts to.
        MessageServer messageServer = MessageServer.getFromJson(message);

        // A waiting message gives this client's session id, which every later outgoing message and
        // file name uses.
        if (messageServer.type == MessageServer.MESSAGE_TYPE_SERVER_WATING) {
            ServerWaiting waiting = (ServerWaiting) messageServer.getMessage();
            utils.storeSessionId(waiting.session_id);
        }

        // A start message means a partner was found: its profile is kept, the waiting panel gives
        // way to the list, and the countdown is cancelled so its onFinish cannot close the chat.
        if (messageServer.type == MessageServer.MESSAGE_TYPE_SERVER_START) {
            ServerStart start = (ServerStart) messageServer.getMessage();
            utils.storeProfilePartner(start.op_profile);
            op_profile = start.op_profile;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lnWaitting.setVisibility(View.GONE);
                    listViewMessages.setVisibility(View.VISIBLE);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            });

            // Recorded at partner start, so it happens only for chats that actually began.
            AppPreferences.saveRatingLevel(RoomChatActivity.this);

            // Chat timing restarts here; submitRating derives the total time from this start when
            // the stored total is still zero.
            utils.setStartTimeChat(System.currentTimeMillis());
            utils.setTotalTimeChat(0L);
        }

        // Only makes the input visible again; the list and the waiting panel are left as they are.
        if (messageServer.type == MessageServer.MESSAGE_TYPE_SERVER_DISCONECT) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    inputMsg.setVisibility(View.VISIBLE);

                }
            });
        }

        // Asks the user whether to keep waiting: the positive button sends the restart command and
        // closes the dialog, Cancel sends the end command.
        if (messageServer.type == MessageServer.MESSAGE_TYPE_SERVER_PARTNER_RECONNECT) {
            runOnUiThread(new Runnable() {

                @SuppressLint("NewApi")
                @Override
                public void run() {
                    AlertDialog.Builder builder = null;
                    // The themed Builder constructor needs API 11, so older devices get the
                    // default theme.
                    if (Build.VERSION.SDK_INT < 11) {
                        builder = new AlertDialog.Builder(RoomChatActivity.this);
                    } else {
                        builder = new AlertDialog.Builder(RoomChatActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                    }
                    builder.setTitle(StringRes.app_name);
                    builder.setMessage(StringRes.chat_advanced);
                    builder.setPositiveButton(StringRes.try_again, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (client != null) {
                                // Sends a predefined command string as it is, not wrapped through
                                // toJsonString.
                                client.send(MessageServer.MESSAGE_WAITTING_RESTART);
                            }
                            dialog.dismiss();

                        }
                    });

                    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (client != null) {
                                client.send(MessageServer.MESSAGE_WAITTING_END);
                            }

                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                }
            });
        }
        // The server replaced the session, so the new id overwrites the old one and the view
        // returns to chat mode with the input shown.
        if (messageServer.type == MessageServer.MESSAGE_TYPE_SERVER_RECONNECT) {
            ServerReconnect reconnect = (ServerReconnect) messageServer.getMessage();
            utils.storeSessionId(reconnect.new_session);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lnWaitting.setVisibility(View.GONE);
                    listViewMessages.setVisibility(View.VISIBLE);
                    inputMsg.setVisibility(View.VISIBLE);

                }
            });
        }


        // The server ended the chat; the same dialog as for a socket error lets the user reconnect
        // or leave.
        if (messageServer.type == MessageServer.MESSAGE_TYPE_SERVER_END) {
            Log.d("chat_debug", "MESSAGE_TYPE_SERVER_END");
            // Checked again because finish may have run while this message was being parsed.
            if (isFinishing()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDisconectMessage();
                }
            });
        }

        // This block needs op_profile from an earlier start message for the sender name; the
        // message keeps the server's date.
        if (messageServer.type == MessageServer.MESSAGE_TYPE_SERVER_CONVERSATION) {
            ServerConversation converMsg = (ServerConversation) messageServer.getMessage();

            MessageChat chatMessage = new MessageChat(op_profile.profile_name,
                    converMsg.message_content, false, converMsg.date);
            // The send button adds nothing to the list itself, so the user's own text appears only
            // when the server returns it here with a matching session id and it is relabelled as
            // "You".
            if (converMsg.session_id.equals(utils.getSessionId())) {
                chatMessage.setSelf(true);
                chatMessage.setFromName("You");
            }

            appendMessage(chatMessage);

        }

        // Opens a new file named receive_<session>_<n> for the binary frames that follow; the
        // counter makes each received file distinct.
        if (messageServer.type == MessageServer.MESSAGE_TYPE_CLIEN_START_SENDFILE) {
            fileNum++;


            File fileStorage = StorageUtils.getStorageFile(RoomChatActivity.this, 1024 * 1024, ".elvetra", "chat", "receive_" + utils.getSessionId() + "_" + fileNum, false);
            receiveFileName = fileStorage.getAbsolutePath();
            try {
                // A stream left open by a transfer without an end marker is closed before its
                // field is replaced.
                if (fileOutputStream != null) fileOutputStream.close();
                fileOutputStream = new FileOutputStream(fileStorage);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Closes the finished file and shows it as an audio entry from the partner; setting the
        // field to null makes stray binary frames get dropped.
        if (messageServer.type == MessageServer.MESSAGE_TYPE_CLIEN_END_SENDFILE) {
            try {
                fileOutputStream.close();
                appendMessage(new MessageChat(op_profile.profile_name,
                        receiveFileName, false, System.currentTimeMillis(), MessageChat.CHAT_TYPE_MP3_FILE));
                fileOutputStream = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Posted from ACTION_DOWN on the record button; it shows the recording bar, starts a Recorder
     * and begins counting seconds.
     */
    Handler handlerStartRecord = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // The recording bar stays visible until handlerEndRecord hides it.
            findViewById(ViewIds.ln_recording).setVisibility(View.VISIBLE);

            // This uses its own timer field, separate from the waiting countdown. handlerEndRecord
            // cancels it.
            fileNum++;
            // The recording file name uses the session id and the shared counter, e.g. <session>_3
            // after two earlier files.
            recorder = new Recorder(RoomChatActivity.this, utils.getSessionId() + "_" + fileNum);
            recorder.start();

            // Integer.MAX_VALUE ms is about 24.8 days, so this timer only stops when cancelled.
            // Elapsed seconds come from startTime, not from millisUntilFinished.
            recordTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {

                // Captured when the timer object is built, right as recording starts.
                long startTime = System.currentTimeMillis();

                @Override
                public void onFinish() {

                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // After 5.7 seconds the label shows "5", since the integer division drops the
                    // remainder.
                    tvRecordingSecond.setText((System.currentTimeMillis() - startTime) / 1000 + "");
                }
            }.start();

            return false;
        }
    });

    /**
     * Posted from ACTION_UP or ACTION_CANCEL; it hides the bar, stops the seconds timer and tells
     * the recorder to stop.
     */
    Handler handlerEndRecord = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            findViewById(ViewIds.ln_recording).setVisibility(View.GONE);
            if (recordTimer != null) {
                recordTimer.cancel();
                recordTimer = null;
            }
            if (recorder != null) {
                recorder.stopLoop();

            }
            return false;
        }
    });

    /**
     * Reuses the existing client when there is one, so onConnect sees isChatEnable already true
     * and sends a reconnect request instead of a new registration.
     */
    final void reconnect() {
        if (client != null) client.connect();
        else connect();

    }

    /**
     * Waiting countdown started in onCreate; it is nulled once a partner starts so it is cancelled
     * only once.
     */
    CountDownTimer countDownTimer;
    /**
     * Seconds display for a recording in progress; onDestroy cancels it if the activity closes
     * mid-recording.
     */
    CountDownTimer recordTimer;

    /**
     * Non-cancelable, so the user must choose: the positive button reconnects, Cancel finishes the
     * activity.
     */
    @SuppressLint("NewApi")
    final void showDisconectMessage() {
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT < 11) {
            builder = new AlertDialog.Builder(RoomChatActivity.this);
        } else {
            builder = new AlertDialog.Builder(RoomChatActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        }
        builder.setTitle(StringRes.app_name);
        builder.setMessage(StringRes.chat_disconnect);

        builder.setPositiveButton(StringRes.again, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                RoomChatActivity.this.reconnect();
                dialog.dismiss();

            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Shows a given text with a single OK button, which finishes the activity; used for socket
     * disconnects.
     */
    @SuppressLint("NewApi")
    final void showErrorMessage(final String message) {
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT < 11) {
            builder = new AlertDialog.Builder(RoomChatActivity.this);
        } else {
            builder = new AlertDialog.Builder(RoomChatActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        }
        builder.setTitle(StringRes.app_name);
        builder.setMessage(message);

        builder.setPositiveButton(StringRes.btnOK, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * Asks for confirmation; OK tells the server this client is leaving before finishing, Cancel
     * just closes the dialog.
     */
    @SuppressLint("NewApi")
    private void showExitMessage() {


        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT < 11) {
            builder = new AlertDialog.Builder(RoomChatActivity.this);
        } else {
            builder = new AlertDialog.Builder(RoomChatActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        }
        builder.setTitle(StringRes.app_name);
        builder.setMessage(StringRes.chat_ask_exit);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {


                if (client != null) {
                    MessageServer disconnect = new MessageServer(MessageServer.MESSAGE_TYPE_CLIEN_END, new Other());
                    client.send(disconnect.toJsonString());
                }

                finish();
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * Posts the partner's rating in the background; with a start at T and a zero stored total, a
     * rating 90 seconds later sends total_time 90000.
     */
    @SuppressLint("NewApi")
    private void submitRating(int rating) {
        long totalTimeChat = utils.getTotalTimeChat();

        if (totalTimeChat == 0) {
            totalTimeChat = System.currentTimeMillis() - utils.getStartTimeChat();
        }

        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        // If any value is unavailable, such as op_profile still null because no start message
        // came, the exception ends the method without sending.
        try {
            params.add(new BasicNameValuePair("user_id", Integer.toString(op_profile.profile_userId)));
            params.add(new BasicNameValuePair("rating", Integer.toString(rating)));
            params.add(new BasicNameValuePair("from_user_id", userData.userId));
            params.add(new BasicNameValuePair("from_session_id", utils.getSessionId()));
            params.add(new BasicNameValuePair("total_time", Long.toString(totalTimeChat)));
            // The language field is always sent as "en", not the user's langCode.
            params.add(new BasicNameValuePair("language", "en"));
        } catch (Exception e) {
            return;
        }
        JsonRequestTask task = new JsonRequestTask();
        task.setParams(params);
        task.setAction(4);
        task.setUrl("http://chat.example/v2/chat/rating");
        // From API 19 the task runs on the shared thread pool rather than the serial default
        // executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else task.execute();
    }


    /**
     * Several paths call finish (countdown end, dialogs, rating result), so work here must hold up
     * when it runs more than once.
     */
    @Override
    public void finish() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Logs.logEvent(TAG, "StopChatService()");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // a conversation with a partner goes into the history
        if (!isFinishing() && op_profile != null && !listMessages.isEmpty()) {
            // isFinishing() is false only on the first call, so each chat is stored once, and only
            // if a partner joined and at least one message was shown.
            new ChatHistoryDbHelper(this).insertLog(op_profile.profile_name, op_profile.profile_language,
                    AppHelper.getCurrentDateTime(), new Gson().toJson(listMessages));
        }
        super.finish();
    }

    /**
     * Static, so phrases load once per process and are shared by every instance; it is set only
     * when non-empty, so a failed load is tried again.
     */
    static ArrayList autocompleteStrings = null;

    /**
     * Returns the cached phrases when present, otherwise reads the raw resource line by line and
     * skips blank lines.
     */
    public ArrayList getAutoComplete() {
        if (autocompleteStrings != null && autocompleteStrings.size() > 0)
            return autocompleteStrings;
        // This local shadows the static field; the cache is written through the class name further
        // down.
        ArrayList autocompleteStrings = new ArrayList();
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = getResources().openRawResource(IdRes.autocomplete);
            reader = new BufferedReader(new InputStreamReader(is));
            // Only the first line is trimmed; later lines are added as they are read.
            String line = reader.readLine().trim();
            while (line != null) {
                if (!line.equals(""))
                    autocompleteStrings.add(line);
                line = reader.readLine();
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(reader);
            IOUtils.closeQuietly(is);
        }
        // An empty result, from an empty or unreadable resource, is returned but not cached.
        if (autocompleteStrings.size() > 0)
            RoomChatActivity.autocompleteStrings = autocompleteStrings;
        return autocompleteStrings;

    }

    /**
     * Plays the default notification sound; any failure is printed and ignored.
     */
    public void playBeep() {

        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * The rating screen reports the rating as its result code, and only values above 0 count, so
     * RESULT_CANCELED (0) and RESULT_OK (-1) do nothing; a result of 4 ends the chat and submits
     * 4.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ASK_FOR_EXIT && resultCode > 0) {
            if (client != null) {
                MessageServer disconnect = new MessageServer(MessageServer.MESSAGE_TYPE_CLIEN_END, new Other());
                client.send(disconnect.toJsonString());
            }
            submitRating(resultCode);
            finish();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * While still waiting there is no partner to rate, so Back just finishes; once the panel is
     * hidden, it opens the rating screen.
     */
    @Override
    public void onBackPressed() {
        if (lnWaitting.getVisibility() != View.VISIBLE) {
            Intent rating = new Intent(this, ChatRatingActivity.class);
            startActivityForResult(rating, REQUEST_ASK_FOR_EXIT);
        } else finish();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, so the action bar is requested and
        // hidden first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            requestWindowFeature(Window.FEATURE_ACTION_BAR);
            if (getActionBar() != null)
                getActionBar().hide();
        }
        setContentView(LayoutRes.activity_room_chat);

        TextView title = (TextView) findViewById(ViewIds.tv_title_header);
        title.setText(StringRes.chat);

        View back = findViewById(ViewIds.img_back_header);
        back.setVisibility(View.GONE);


        ImageView imgTranslate = (ImageView) findViewById(ViewIds.im_translate_popup);

        // An empty stored language falls back to the device language.
        langCode = AppPreferences.getCodeLanguage(this);
        if (langCode.equals("")) langCode = LocaleUtils.getCurrentLanguage();

        // The translate icon appears only for a language other than "en" and "other".
        if (!langCode.equals("other") && !langCode.equals("en")) imgTranslate.setVisibility(View.VISIBLE);
        else imgTranslate.setVisibility(View.GONE);

        imgTranslate.setColorFilter(Color.WHITE);
        imgTranslate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On devices below API 14 a click only shows a not-supported message; on newer
                // ones it does nothing here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    Dialogs.showTextMessage(getString(StringRes.chat_not_symport), RoomChatActivity.this);
                }

            }
        });

        btnExit = (Button) findViewById(ViewIds.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });


        btnSend = (Button) findViewById(ViewIds.btnSend);
        tvRecordingSecond = (TextView) findViewById(ViewIds.tv_second);


        btnRecord = (Button) findViewById(ViewIds.btnRecord);

        // Recording is offered when the average star is strictly above the threshold or the user
        // has bought or subscribed: with the default 4, an average of 4.0 hides it and 4.1 shows
        // it; two package names lower the threshold to 3.5.
        float speaAnyWithStar = 4f;
        if (getPackageName().equals("com.elvetra.mexu") || getPackageName().equals("com.elvetra.english.vocabulary")) {
            speaAnyWithStar = 3.5f;
        }


        if (UserData.get_averate_star(this) > speaAnyWithStar || AppPreferences.isPurchased(this) || AppPreferences.isSubscribed(this)) {
            btnRecord.setVisibility(View.VISIBLE);
            findViewById(ViewIds.line_record).setVisibility(View.VISIBLE);
        } else {
            btnRecord.setVisibility(View.GONE);
            findViewById(ViewIds.line_record).setVisibility(View.GONE);
        }


        // ACTION_DOWN starts recording and ACTION_UP or ACTION_CANCEL stops it. Returning false lets the button
        // still receive the touch.
        btnRecord.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // setAlpha needs API 11, so older devices get no dim feedback while the button
                    // is held.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        btnRecord.setAlpha(0.2f);
                    handlerStartRecord.sendEmptyMessage(0);

                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        btnRecord.setAlpha(1.0f);
                    handlerEndRecord.sendEmptyMessage(0);

                }
                return false;
            }
        });


        inputMsg = (AutoCompleteTextView) findViewById(ViewIds.inputMsg);
        inputMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Go action sends the message through the same click handler as the
                // button.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    btnSend.performClick();
                    return true;
                }
                return false;
            }
        });


        inputMsg.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Typing while the waiting panel is shown hides it and shows the list.
                if (s.length() > 0 && lnWaitting.getVisibility() == View.VISIBLE) {
                    lnWaitting.setVisibility(View.GONE);
                    listViewMessages.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        listViewMessages = (ListView) findViewById(ViewIds.list_view_messages);
        // Header line saying the chat is connected; it shifts adapter positions by one, which the
        // item click accounts for.
        TextView tv = new TextView(this);
        tv.setPadding(20, 10, 20, 10);
        tv.setWidth(-1);
        tv.setGravity(Gravity.CENTER);
        tv.setText(StringRes.chat_connected);
        tv.setTextColor(getResources().getColor(ColorIds.text_grey_800_color));
        listViewMessages.addHeaderView(tv);

        // Hidden red footer kept in tvAlert for alerts below the messages.
        tvAlert = new TextView(this);
        tvAlert.setPadding(20, 10, 20, 10);
        tvAlert.setWidth(-1);
        tvAlert.setGravity(Gravity.CENTER);

        tvAlert.setTextColor(getResources().getColor(ColorIds.red));
        tvAlert.setVisibility(View.GONE);
        listViewMessages.addFooterView(tvAlert);


        listViewMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the header view shifts positions, so ask the list for the item
                Object item = parent.getItemAtPosition(position);
                // Header and footer rows are not MessageChat objects and are ignored.
                if (!(item instanceof MessageChat)) {
                    return;
                }
                MessageChat msg = (MessageChat) item;
                // Audio entries open in an external player; if no app takes the intent, the
                // exception is printed and ignored.
                if (msg.type == MessageChat.CHAT_TYPE_MP3_FILE) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setDataAndType(Uri.fromFile(new File(msg.getMessage())), "audio/wav");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        });

        // loading
        lnWaitting = (LinearLayout) findViewById(ViewIds.ln_waitting);
        tvCountdown = (TextView) findViewById(ViewIds.coundonwn_timmer);


        // Built on the application context, unlike the UtilRefs built on the activity in connect.
        utils = new UtilRefs(getApplicationContext());
        userData = UserData.getUserData(RoomChatActivity.this);
        // Falls back to the beginner level when the launching intent has no level extra.
        level = getIntent().getIntExtra(ChatDef.EXTRA_NAME_LEVEL, ChatDef.CHAT_LEVEL_BEGINNER);

        // Sends the text with the current session id and clears the input; the text is not added
        // locally but comes back as a conversation message, and empty text is sent too.
        btnSend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClientConversation clientMsg = new ClientConversation(utils.getSessionId(), inputMsg.getText().toString());

                inputMsg.getEditableText().clear();

                if (client != null) {
                    MessageServer ms = new MessageServer(MessageServer.MESSAGE_TYPE_CLIEN_CONVERSATION, clientMsg);
                    client.send(ms.toJsonString());
                }

            }
        });


        // Gives up after 120 seconds without a partner. The label cycles 9, 8 ... 0 and then back
        // to 9, since i below 0 resets to 9, so it shows a repeating digit, not the time left.
        countDownTimer = new CountDownTimer(120000L, 1000) {
            int i = 9;

            @Override
            public void onTick(long millisUntilFinished) {
                if (isFinishing()) {
                    cancel();
                    return;
                }

                if (i < 0)
                    i = 9;
                tvCountdown.setText(i + "");
                i--;
            }

            @Override
            public void onFinish() {
                // onFinish runs only if no start message cancelled the timer; it then closes the
                // activity.
                if (!isFinishing()) {
                    finish();
                }
            }
        }.start();

        // The list and adapter exist well before connect runs, so appendMessage always has them.
        listMessages = new ArrayList<>();
        adapter = new MessagesListAdapter(RoomChatActivity.this, listMessages);
        listViewMessages.setAdapter(adapter);

        initAutoComplete();

        // Connecting starts three seconds after onCreate, giving the waiting panel and countdown
        // time to show first.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                connect();
            }
        }, 3000);

    }

    /**
     * Runs on the main thread after the worker thread has set stringList; when no phrases loaded
     * the adapter stays null and the input gets no suggestions.
     */
    Handler handlerInitAutoComplete = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (stringList != null && stringList.size() > 0)
                autoCompleteAdapter = new AutoCompleteAdapter(RoomChatActivity.this, LayoutRes.item_auto_complete, 0, stringList, null);
            inputMsg.setAdapter(autoCompleteAdapter);
            return false;
        }
    });

    @Override
    protected void onDestroy() {

        // Disconnects only a connected client and nulls the field, so dialog buttons that check
        // client for null do not send after destroy.
        super.onDestroy();

        if (client != null && client.isConnected()) {
            client.disconnect();
        }
        client = null;

        // A recording in progress when the screen closes has its timer cancelled and its recorder
        // released.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (recorder != null) {
            recorder.release();
        }
        // Closes a half-received file; closeQuietly does nothing for null and ignores errors.
        IOUtils.closeQuietly(fileOutputStream);
    }

    /**
     * Mirrors the receiving side of parseMessage: a start marker, the whole file as one binary
     * frame, then an end marker; a missing or empty file sends nothing.
     */
    public void sendFile(String nameFile) {
        File file = new File(nameFile);
        // The length is cast to int, and the whole file is read into one array of that size.
        int size = (int) file.length();
        if (!file.exists() || size == 0) {
            return;
        }
        byte[] bytes = new byte[size];

        MessageServer messageServerStartSendFile = new MessageServer(MessageServer.MESSAGE_TYPE_CLIEN_START_SENDFILE, new Other());
        client.send(messageServerStartSendFile.toJsonString());

        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            bis.read(bytes, 0, bytes.length);
            bis.close();

            client.send(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The end marker is sent even when reading failed, so the receiver closes its file either
        // way.
        MessageServer messageServerFinishSendFile = new MessageServer(MessageServer.MESSAGE_TYPE_CLIEN_END_SENDFILE, new Other());
        client.send(messageServerFinishSendFile.toJsonString());

    }
}
