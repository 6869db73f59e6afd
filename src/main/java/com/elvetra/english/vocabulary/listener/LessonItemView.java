/*
 * Shows one lesson as a list row whose foreground layout slides left to reveal a menu with
 * play-game, speaking and remind options. Small listener classes handle the clicks by calling back
 * into this row's package-private methods. Play-game and speaking call setupHandler, which wraps
 * EntriesLoadedCallback in a Handler and starts a WebserviceTask; the callback then opens the game
 * or speaking screen from the loaded words. setEntry and setCls must come before bindData and
 * before any click, because those read entry and cls. Whether the menu is open is held jointly by
 * the entry's flag and the layout's translation.
 */
package com.elvetra.english.vocabulary.listener;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.MainActivity;
import com.elvetra.english.vocabulary.OnItemClickListener;
import com.elvetra.english.vocabulary.data.WordEntry;
import com.elvetra.english.vocabulary.prefs.WebserviceTask;
import com.elvetra.english.vocabulary.util.AppHelper;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.speaking.SpeakingActivity;
import com.elvetra.tienganhlopx.games.model.AppUtils;

import java.util.ArrayList;

public class LessonItemView extends LinearLayout {
    TextView titleView, wordCountView, backgroundView;
    ImageView imageView, plusButton, gameIcon, remindIcon, speakingIcon;
    View itemLayout;
    WordEntry entry;
    /**
     * Class number sent with each request and used in the image path; the default 13 also switches
     * on the sixth game.
     */
    int cls = 13;
    OnItemClickListener listener;
    /**
     * Replaced on each setupHandler call; getData hands the current one to the task.
     */
    Handler handler;
    /**
     * Filled by the first load for the current entry and reused afterwards, because
     * EntriesLoadedCallback assigns it only while null; setEntry clears it.
     */
    ArrayList wordEntries = null;
    NumberProgressBar progressBar;
    Context context;
    /**
     * Last slide distance in pixels; opening and closing compute it with the same factor.
     */
    int menuOffset = 0;
    
    public LessonItemView(Context context, ViewGroup parent, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        initViews(context);
    }
    private void initViews(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this row as root attaches the layout to it, so the findViewById calls
        // below search the inflated views.
        inflater.inflate(R.layout.item_lesson_layout, this);
            
        // Each menu area gets its own listener that holds this row and reaches entry, cls and the
        // menu methods directly.
        findViewById(R.id.lnMenuUnder).setOnClickListener(new MenuCloseListener(this));
        gameIcon = (ImageView) findViewById(R.id.imgPlayGameLesson);
        speakingIcon = (ImageView) findViewById(R.id.imgSpeakingLesson);
        findViewById(R.id.lnPlayGameLesson).setOnClickListener(new DictionaryClickListener(this, context));
        findViewById(R.id.lnSpeakingLesson).setOnClickListener(new SpeakingClickListener(this));
        remindIcon = (ImageView) findViewById(R.id.imgRemindLesson);
        findViewById(R.id.lnRemindLesson).setOnClickListener(new RemindClickListener(this));

        backgroundView = (TextView) findViewById(R.id.txtBackground);
        backgroundView.setOnClickListener(new LessonClickListener(this));
        titleView = (TextView) findViewById(R.id.txtName);
        wordCountView = (TextView) findViewById(R.id.txtTotalWord);
        imageView = (ImageView) findViewById(R.id.img);
        plusButton = (ImageView) findViewById(R.id.img_plus);
        itemLayout = findViewById(R.id.lessonLayoutItem);
        
        plusButton.setOnClickListener(new MenuToggleListener(this));
        progressBar = (NumberProgressBar) findViewById(R.id.number_progress_bar);
    }
    void setupHandler(final boolean startGame) {
        // The Handler is created on the calling thread's Looper before getData runs, because
        // getData passes it to the task. startGame decides whether the callback opens the game or
        // speaking practice.
        handler = new Handler(new EntriesLoadedCallback(this, startGame));
        getData();
    }
    final void startSpeaking() {
        // Covers a failed or empty load: an error dialog appears and no screen is started.
        if (wordEntries == null || wordEntries.size() <= 0) {
            Dialogs.showTitledMessage(R.string.error_title, R.string.error, context);
            return;
        }
        Intent intent = new Intent(context, SpeakingActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("EXTRA_TITLE", entry.getName());
        intent.putExtra("PUT_DATA_COLOR_HEADER", getResources().getColor(R.color.main));
        // The words are passed in serialized form through AppUtils, as in the game intent.
        intent.putExtra("EXTRA_WORD_ENTRIES_DATA", AppUtils.serialize(wordEntries));
        context.startActivity(intent);
    }
    public void bindData() {
        titleView.setText(entry.getName());
        // The text is the total_word string, a space, then the count; for example, 25 words ends
        // in " 25".
        wordCountView.setText(getContext().getString(R.string.total_word) + " " + entry.getTotalWords());
        progressBar.setProgress(entry.getProgress());
        if (MainActivity.imageLoader != null)
            MainActivity.imageLoader.displayImage("assets://" + "img/" + cls + "/" + entry.getImage(), imageView);
        // Resets the slide and the open flag so the row starts closed, whatever state the view
        // held before, and the plus button then chooses to open.
        itemLayout.setTranslationX(0);
        entry.setMenuOpen(false);
    	
        plusButton.setImageResource(R.drawable.transition_open_menu);
    }
    final void openMenu() {
        // The slide distance is the screen width minus 0.6 button widths: a 1080 px screen and a
        // 100 px button give 1080 − 60 = 1020 px, and the layout moves from 0 to −1020 over 500
        // ms. If the button has not been laid out yet, its width is 0 and the offset is the full
        // screen width.
        menuOffset = (int) (AppHelper.getScreenWidth(getContext()) - plusButton.getWidth() * 0.6);
        ObjectAnimator mover = ObjectAnimator.ofFloat(itemLayout, "translationX", 0, -menuOffset);
        mover.setDuration(500);
        mover.start();
        // A fresh drawable is set on each call and run in reverse over the same 500 ms as the
        // slide.
        TransitionDrawable transition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_open_menu);
        transition.setCrossFadeEnabled(true);
        plusButton.setImageDrawable(transition);
        ((TransitionDrawable) plusButton.getDrawable()).reverseTransition(500);
        entry.setMenuOpen(true);
    }
    /**
     * Starts the slide at screen width minus 0.6 button widths (1020 px in the example above) and
     * ends at 0.
     */
    final void closeMenu() {
        menuOffset = (int) (AppHelper.getScreenWidth(getContext()) - plusButton.getWidth() * 0.6);
        // Starts from the offset computed now rather than the current translation, so it lines up
        // with openMenu while the screen and button widths are unchanged.
        ObjectAnimator mover = ObjectAnimator.ofFloat(itemLayout, "translationX", -menuOffset, 0);
        mover.setDuration(500);
        mover.start();
        TransitionDrawable transition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_close_menu);
        transition.setCrossFadeEnabled(true);
        plusButton.setImageDrawable(transition);
        ((TransitionDrawable) plusButton.getDrawable()).reverseTransition(500);
        entry.setMenuOpen(false);
    }
    final void showRemindDialog() {
    	AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), AlertDialog.THEME_HOLO_LIGHT);
 
        alertDialog.setTitle(R.string.app_name);
         
        alertDialog.setMessage(R.string.remind_add_all_ask);
 
        alertDialog.setCancelable(true);
        
        // OK dismisses the dialog, sends the add-all request for this entry and closes the menu.
        // Cancel only dismisses, and setCancelable lets the back button do the same.
        alertDialog.setPositiveButton(getResources().getString(android.R.string.ok),new RemindAllOkListener(this));
         
        alertDialog.setNegativeButton(android.R.string.cancel,new RemindAllCancelListener(this));
        // Showing Alert Dialog
        alertDialog.show();
    	}
    private void getData() {
        WebserviceMess mess = new WebserviceMess();
        // Message id 4 carries the data [cls, entry id], for example [13, 7].
        mess.setMessId(4);
        mess.setData(new int[] {cls, Integer.valueOf(entry.getId())});
        WebserviceTask task = new WebserviceTask(getContext(), handler, mess);
        task.setProgressText("", R.string.processing);
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queuing behind them on the serial default.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    public void setCls(int cls) {
        this.cls = cls;
    }
    public int getCls() {
        return cls;
    }
    public void setEntry(WordEntry entry) {
        this.entry = entry;
        wordEntries = null;
    }
    public WordEntry getEntry() {
        return entry;
    }
    final void animateSpeakingIcon() {
        // Each icon animation loads a fresh transition, enables cross-fade and plays it in reverse
        // over 400 ms.
        TransitionDrawable transition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_speaking);
        transition.setCrossFadeEnabled(true);
        speakingIcon.setImageDrawable(transition);
        ((TransitionDrawable) speakingIcon.getDrawable()).reverseTransition(400);
    }
    protected void animateRemindIcon() {
        TransitionDrawable transition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_remind);
        transition.setCrossFadeEnabled(true);
        remindIcon.setImageDrawable(transition);
        ((TransitionDrawable) remindIcon.getDrawable()).reverseTransition(400);
    }
    protected void animatePlayGameIcon() {
        TransitionDrawable td = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_play_game);
        td.setCrossFadeEnabled(true);
        gameIcon.setImageDrawable(td);
        ((TransitionDrawable) gameIcon.getDrawable()).reverseTransition(400);
    }

    void addAllToReminder(int lesson) {
        WebserviceMess message = new WebserviceMess();
        // Message id 8 carries [cls, lesson]. No Handler is passed, so nothing in this row reacts
        // to the result.
        message.setMessId(8);
        message.setData(new int[] {cls, lesson});
        WebserviceTask task = new WebserviceTask(getContext(), null, message);
        task.setProgressText("", R.string.processing);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
