/*
 * Shows a chat lobby with three level entries and a history entry, and refetches online counts
 * from a server each time the screen resumes. onResume reads the login state, then getOnlineNumber
 * starts a background JSON request. Its Handler callback fills the counters, stores the chat
 * server address, shows rating stats for signed-in users and may raise an update prompt. Level
 * clicks go through onLevelClick, which leads to a sign-in prompt, to ChatFilterActivity for a
 * result, or straight to RoomChatActivity. A successful filter result comes back through
 * onActivityResult, which calls initFullAds and opens the room with the returned extras.
 */
package com.elvetra.libs.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.g;
import com.elvetra.libs.ColorIds;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.account.SignInActivity;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.dialog.Logs;
import com.elvetra.libs.entry_account.UserData;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.prefs.JsonRequestTask;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class MainChatActivity extends Activity {
    /**
     * Request codes for ChatFilterActivity, one per level; onActivityResult acts only on these
     * three and ignores any other code.
     */
    public static final int REQUEST_CODE_FIND_BEGINER = 1;
    public static final int REQUEST_CODE_FIND_INTERMEDIATE = 2;
    public static final int REQUEST_CODE_FIND_ADVANDCE = 3;
    public static final String TAG = "MainChatActivity";

    private View vBeginner, vIntermediate, vAdvanced, vHistory;
    /**
     * Assigned only in initFullAds, so it stays null until a filter result succeeds; the delayed
     * check in onResume tests it for null before use.
     */
    g interstitial;

    /**
     * Set by showUpdateAlert so the prompt appears at most once per activity instance, even though
     * getOnlineNumber runs again on every resume.
     */
    boolean isUpdateAlertShowed = false;

    /**
     * Re-read from UserData in onResume, so a sign-in finished in SignInActivity takes effect when
     * the user comes back here.
     */
    private boolean isLogin;
    /**
     * Starts true; onCreate overwrites it from the intent extra and forces it to false for one
     * package name. When false, level clicks skip the filter screen.
     */
    private boolean needToAskInappPurchase = true;


    @SuppressLint("NewApi")
    private void  getOnlineNumber(){
        // The callback runs on the looper of the thread that builds this Handler, which is the
        // main thread when called from onResume, so the view updates inside it are made on the UI
        // thread. msg.obj is read as a JSONObject or null.
        Handler handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // All work is skipped once the activity is finishing, because the reply can arrive
                // after the user has left.
                if (!isFinishing()){
                    JSONObject json = (JSONObject) msg.obj;
                    if (json != null){
                        Logs.logEvent(TAG, json.toString());

                        try {
                            // Only code 200 reaches the success path; any other code, or a missing
                            // key that throws JSONException, falls through to the server error
                            // dialog after the try block.
                            int code = json.getInt("code");
                            if (code == 200){
                                int online1 = json.getJSONObject("data").getInt("level_1");
                                int online2 = json.getJSONObject("data").getInt("level_2");
                                int online3 = json.getJSONObject("data").getInt("level_3");

                                // status and lasted decide the update prompt below: status 1
                                // forces an update, and status 0 with lasted other than 3 offers
                                // an optional one.
                                int status = json.getJSONObject("data").getJSONObject("version").getInt("status");
                                int lasted = json.getJSONObject("data").getJSONObject("version").getInt("lasted");
                                String chatServerUrl = json.getJSONObject("data").getString("server");

                                // The server address from every successful reply is stored through
                                // UtilRefs.
                                UtilRefs refs = new UtilRefs(MainChatActivity.this);
                                refs.setServerChatURL(chatServerUrl);

                                ((TextView)findViewById(ViewIds.tvOnlineL1)).setText(online1 + "");
                                ((TextView)findViewById(ViewIds.tvOnlineL2)).setText(online2 + "");
                                ((TextView)findViewById(ViewIds.tvOnlineL3)).setText(online3 + "");

                                // History and rating stats show only for a signed-in user; login
                                // is checked here directly rather than through isLogin.
                                if (UserData.isLogin(MainChatActivity.this)){
                                    findViewById(ViewIds.history).setVisibility(View.VISIBLE);
                                    try{
                                        TextView tv_total_chat_rating  = (TextView) findViewById(ViewIds.tv_total_chat_rating);
                                        TextView tv_averate_star  = (TextView) findViewById(ViewIds.tv_averate_star);
                                        // optInt returns 0 for a missing key. For example, a total
                                        // of 0 hides tv_averate_star and never reads averate_star.
                                        int total = json.getJSONObject("data").optInt("total_chat_rating");
                                        UserData.set_total_chat_rating(MainChatActivity.this, total);
                                        tv_total_chat_rating.setText(getString(StringRes.total_chat_rating, total));
                                        if(total > 0){
                                            // optDouble gives NaN for a missing key; the value is
                                            // narrowed to float for storage but formatted as a
                                            // double for display.
                                            double averate_star = json.getJSONObject("data").optDouble("averate_star");
                                            UserData.set_averate_star(MainChatActivity.this, (float) averate_star);
                                            tv_averate_star.setText(getString(StringRes.averate_star, averate_star));
                                            tv_averate_star.setVisibility(View.VISIBLE);
                                        }else{
                                            tv_averate_star.setVisibility(View.GONE);
                                        }
                                    }catch (Exception e){

                                    }
                                }else{
                                    findViewById(ViewIds.history).setVisibility(View.GONE);
                                }

                                findViewById(ViewIds.progressBarOnlineL1).setVisibility(View.INVISIBLE);
                                findViewById(ViewIds.progressBarOnlineL2).setVisibility(View.INVISIBLE);
                                findViewById(ViewIds.progressBarOnlineL3).setVisibility(View.INVISIBLE);

                                // Once isUpdateAlertShowed is true, neither prompt appears again
                                // in this instance.
                                if(!isUpdateAlertShowed){
                                    // Example: status 0 with lasted 2 shows the optional prompt,
                                    // status 0 with lasted 3 shows nothing, and status 1 shows the
                                    // forced prompt whatever lasted is.
                                    if(status == 0 && lasted != 3){
                                        showUpdateAlert(false);
                                    }

                                    if(status == 1){
                                        showUpdateAlert(true);
                                        return false;
                                    }
                                }

                                // Returning here skips the server error dialog placed after the
                                // try block.
                                return false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        // A null reply shows the error, and the activity closes when the dialog's
                        // handler fires; the early return keeps the second dialog below from also
                        // showing.
                        Logs.logEvent(TAG, "json = null");
                        Dialogs.showMessageWithHandler(StringRes.server_error, MainChatActivity.this, new Handler(new Handler.Callback() {

                            @Override
                            public boolean handleMessage(Message msg) {
                                if (!isFinishing()){
                                    finish();
                                }
                                return false;
                            }
                        }));
                        return false;
                    }

                    // Reached for a non-200 code or a parse failure; the dialog's handler closes
                    // the activity.
                    Dialogs.showMessageWithHandler(StringRes.server_error, MainChatActivity.this, new Handler(new Handler.Callback() {

                        @Override
                        public boolean handleMessage(Message msg) {
                            if (!isFinishing()){
                                finish();
                            }
                            return false;
                        }
                    }));
                }
                return false;
            }
        });

        // Request body: version is always sent as 3, and user_id only when stored user data
        // exists.
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("version", Integer.toString(3)));
        UserData user = UserData.getUserData(this);
        if(user != null){
            params.add(new BasicNameValuePair("user_id", user.userId));
        }
        // The task is given the handler above to receive its result; action 4 is passed through as
        // is.
        JsonRequestTask task = new JsonRequestTask();
        task.setHandler(handler);
        task.setParams(params);
        task.setAction(4);
        task.setUrl("https://chat.vocabapp.example/v2/chat/online");

        // From KitKat on, the task runs on the thread pool executor, so it does not queue behind
        // other AsyncTasks on the serial executor that plain execute uses on newer releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else {
            task.execute();
        }
    }

    /**
     * Creates the object held in interstitial and passes it the ad_full string and a value built
     * by d_2. It is called from onActivityResult, so the next onResume's delayed check can find
     * it.
     */
    private void initFullAds(){
        interstitial = new g(this);
        interstitial.a(getString(StringRes.ad_full));
        interstitial.a(new d_2().a());
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must come before setContentView; on Honeycomb and later the action bar is
        // requested and then hidden.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            if (getActionBar() != null){
                getActionBar().hide();
            }
        }

        setContentView(LayoutRes.activity_main_chat);
        // History starts hidden until an online-count reply confirms the user is signed in.
        findViewById(ViewIds.history).setVisibility(View.GONE);

        int backgroundStatusBarColor = ColorIds.background_status_bar;

        AppHelper.applyStatusBarTint(backgroundStatusBarColor, this);
        // On KitKat and later the header grows by the status bar height and is padded down by the
        // same amount, so its content sits below the bar. For example, a 60px header with a 24px
        // bar becomes 84px tall with 24px top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            int statusBarHeight = AppHelper.getStatusBarHeight(this);

            FrameLayout header = (FrameLayout) findViewById(ViewIds.header);
            // Height changes only when layout params exist; the padding is applied either way and
            // keeps the existing bottom padding.
            if (header.getLayoutParams() != null){
                header.getLayoutParams().height += statusBarHeight;
            }
            header.setPadding(0, statusBarHeight, 0, header.getPaddingBottom());
        }

        // Defaults to true when the caller passes no such extra.
        needToAskInappPurchase = getIntent().getBooleanExtra("needToAskInappPurchase", true);

        if (getPackageName().equals("com.elvetra.phatamtienganh")){
            needToAskInappPurchase = false;
        }

        ((TextView) findViewById(ViewIds.tv_title_header)).setText(StringRes.chat);
        findViewById(ViewIds.img_back_header).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // vHistory is the same view that the online-count reply shows or hides.
        vBeginner = findViewById(ViewIds.beginer);
        vIntermediate = findViewById(ViewIds.intermediate);
        vAdvanced = findViewById(ViewIds.advanced);
        vHistory = findViewById(ViewIds.history);

        vBeginner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onLevelClick(ChatDef.CHAT_LEVEL_BEGINNER);
            }
        });

        vIntermediate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onLevelClick(ChatDef.CHAT_LEVEL_INTERMEDIATE);
            }
        });

        vAdvanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onLevelClick(ChatDef.CHAT_LEVEL_ADVENCED);
            }
        });

        // History opens directly, with no sign-in or filter check; it is clickable only while
        // visible, which the reply allows only for signed-in users.
        vHistory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainChatActivity.this, HistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * isLogin comes from the last onResume. When needToAskInappPurchase is true, signed-in users
     * go to ChatFilterActivity with a request code chosen by level, and any level other than
     * beginner or intermediate uses the advanced code. Otherwise the room opens directly with no
     * extras.
     */
    final void onLevelClick(int level){
        if (!isLogin){
            askSignInAlert(this);
        }else if (needToAskInappPurchase){
                Intent intent = new Intent(MainChatActivity.this, ChatFilterActivity.class);
                intent.putExtra(ChatDef.EXTRA_NAME_LEVEL, level);
                if (level == ChatDef.CHAT_LEVEL_BEGINNER){
                    startActivityForResult(intent, REQUEST_CODE_FIND_BEGINER);
                }else if (level == ChatDef.CHAT_LEVEL_INTERMEDIATE){
                    startActivityForResult(intent, REQUEST_CODE_FIND_INTERMEDIATE);
                }else{
                    startActivityForResult(intent, REQUEST_CODE_FIND_ADVANDCE);
                }
        }else{
            startRoomChat(null);
        }
    }

    /**
     * Marks the prompt as shown before building it. The positive button opens the store page for
     * this package. The negative button reads cancel and also closes the activity for a forced
     * update, or reads later for an optional one.
     */
    @SuppressLint("NewApi")
    final void showUpdateAlert(final boolean isMustUpdate){
        Log.d("devtag", "private void showUpdateAlert(final boolean isMustUpdate) {");
        isUpdateAlertShowed = true;
        AlertDialog.Builder builder = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? new AlertDialog.Builder(this) : new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(StringRes.app_name);
        builder.setMessage(isMustUpdate ? StringRes.chat_must_update : StringRes.chat_no_need_update);
        builder.setPositiveButton(StringRes.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppHelper.openMarketApp(MainChatActivity.this, getPackageName());
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(isMustUpdate ? android.R.string.cancel : StringRes.later, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isMustUpdate){
                    finish();
                }
            }
        });
        // Not cancelable, so back or an outside tap cannot dismiss the prompt without a button
        // choice.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only users who have neither purchased nor subscribed get the delayed check. One second
        // after resume, if the activity is still alive, interstitial exists and its a() check
        // passes, b() is called on it.
        if (!AppPreferences.isPurchased(this) && !AppPreferences.isSubscribed(this)){
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (!isFinishing()){
                        if (interstitial != null && interstitial.a()){
                            interstitial.b();
                        }
                    }

                }
            }, 1000);

        }

        // Must be refreshed before any click is handled, since onLevelClick relies on it.
        isLogin = UserData.isLogin(this);

        // Without network, an error shows and the activity closes when the dialog's handler fires;
        // with network, the counts are refetched on every resume.
        if (AppHelper.isNetworkAvailable(this)){
            getOnlineNumber();
        }else{
            Dialogs.showMessageWithHandler(StringRes.error_no_network, this, new Handler(new Handler.Callback() {

                @Override
                public boolean handleMessage(Message msg) {
                    if (!isFinishing()){
                        finish();
                    }
                    return false;
                }
            }));
        }
    }

    /**
     * Network is checked again because time can pass between the click or filter result and this
     * call. Extras returned by the filter screen are copied into the room intent when data is not
     * null.
     */
    private void startRoomChat(Intent data){
        if (!AppHelper.isNetworkAvailable(this)){
            Dialogs.showAppMessage(StringRes.error_no_network, this);
        }else{
            Intent intent = new Intent(MainChatActivity.this, RoomChatActivity.class);
            if (data != null){
                intent.putExtras(data);
            }
            startActivity(intent);
        }
    }

    @SuppressLint("NewApi")
    public void askSignInAlert(final Context context){
        if (context != null){
            AlertDialog.Builder builder = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? new AlertDialog.Builder(context) : new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle(StringRes.app_name);
            builder.setMessage(StringRes.you_are_must_login);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    context.startActivity(new Intent(context, SignInActivity.class));
                }
            });
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Only the three filter request codes with RESULT_OK go on; canceled or other results
        // leave the user on this screen.
        if (requestCode == REQUEST_CODE_FIND_BEGINER
                || requestCode == REQUEST_CODE_FIND_INTERMEDIATE
                || requestCode == REQUEST_CODE_FIND_ADVANDCE){
            if (resultCode == RESULT_OK) {
                initFullAds();
                startRoomChat(data);
            }
        }
    }

}
