/*
 * Shows a word list in one of two modes, chosen by the "type" argument: mode 1 loads words for a
 * class and topic id, and mode 2 loads without parameters and exposes add and delete controls.
 * onCreate reads the arguments and registers a refresh receiver, and onCreateView binds the header
 * buttons and calls loadWords. loadWords runs a WebserviceTask whose result goes to loadHandler,
 * and setupList attaches the adapter. Header taps go through onClick, which launches the game,
 * speaking practice, a remind dialog, the word editor or delete mode. Delete mode slides the
 * header bar away and the delete bar in, and records the mode in PrefsStore under
 * MainActivity.currentPage. Text-to-speech is created in onAttach and shut down in onDetach.
 */
package com.elvetra.english.vocabulary.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.larswerkman.quickreturnlistview.QuickReturnListView;
import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.EditWordActivity;
import com.elvetra.english.vocabulary.MainActivity;
import com.elvetra.english.vocabulary.adapter.WordListAdapter;
import com.elvetra.english.vocabulary.data.TopicItem;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.listener.SpeakCallback;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.english.vocabulary.prefs.WebserviceTask;
import com.elvetra.english.vocabulary.receiver.ReportReceiver;
import com.elvetra.english.vocabulary.util.AppHelper;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.speaking.SpeakingActivity;
import com.elvetra.libs.translate.PopupDictionaryActivity;
import com.elvetra.tienganhlopx.games.GameHomeActivity;
import com.elvetra.tienganhlopx.games.model.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

public class WordListFragment extends ListFragment implements View.OnClickListener, SpeakCallback {

    /**
     * Each handler wraps a callback that holds this fragment: loadHandler gets loadWords results,
     * actionHandler gets sendRequest results, and deleteHandler gets requestDeleteAll results.
     */
    Handler loadHandler = new Handler(new WordDataLoadHandler(this));
    Handler actionHandler = new Handler(new MessageStatusHandler(this));
    Handler deleteHandler = new Handler(new ClearListHandler(this));
    QuickReturnListView listView;
    View stickyView;
    /**
     * onSpeak does nothing until this is true, even when tts is already non-null.
     */
    boolean ttsReady = false;
    TextToSpeech tts = null;
    /**
     * 1 or 2; onCreate overwrites it from the "type" argument, and the mode switches throughout
     * the class branch on it.
     */
    int listType = 1;
    String title = "";
    /**
     * Kept when mode 1 has no "id" argument, so the request then carries -3 as the topic id.
     */
    int topicId = -3;
    /**
     * onCreate overwrites this with getInt("EXTRA_PUT_CLASS"), which returns 0 when the key is
     * absent, so this initial value does not survive onCreate.
     */
    int classId = 13;
    View progressBar;
    TextView emptyText;
    WordListAdapter wordAdapter;
    LinearLayout playGameLayout, speakingLayout, remindLayout, addLayout, deleteHeaderLayout;
    /**
     * Scroll bookkeeping for the quick-return list; resetScroll sets both back to 0.
     */
    int scrollY = 0, scrollOffset = 0;
    LinearLayout lessonDetailHeader, deleteBar;
    int lastPosition;
    int pendingCount = 0, pendingFlag = 0;
    /**
     * Stays null until a load result sets it. sendRequest sends this list as is, and startSpeaking
     * treats null the same as empty.
     */
    ArrayList<WordDetail> words = null;
    /**
     * Row to highlight, read from "item_id_alarm" (0 when absent) and passed to the adapter in
     * setupList.
     */
    int alarmItemId = -1;
    View placeholderView;
    private View headerView;
    private BroadcastReceiver refreshReceiver;
    boolean deleting = false;

    /**
     * Sends the whole current word list with the given message id and shows a "processing"
     * progress text. The reply arrives on actionHandler. The thread pool executor lets the task
     * run alongside a load instead of queuing behind it.
     */
    void sendRequest(int messId) {
        WebserviceMess mess = new WebserviceMess();
        mess.setMessId(messId);
        mess.setData(words);
        WebserviceTask task = new WebserviceTask(getActivity(), actionHandler, mess);
        task.setProgressText("", R.string.processing);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Gives 400 ms cross-fade feedback on the tapped button. A new drawable is loaded on each tap,
     * so an earlier animation's state does not carry over; the other animate methods follow the
     * same pattern with their own drawable.
     */
    private void animateRemindHeader(View v) {
        ImageView imgRemind = (ImageView) v.findViewById(R.id.imgRemindHeader);
        TransitionDrawable drawableTransition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_remind);
        drawableTransition.setCrossFadeEnabled(true);
        imgRemind.setImageDrawable(drawableTransition);
        ((TransitionDrawable) imgRemind.getDrawable()).reverseTransition(400);
    }

    private void animatePlayGameHeader(View v) {
        ImageView imgAll = (ImageView) v.findViewById(R.id.imgPlayGameHeader);
        TransitionDrawable drawableTransition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_play_game);
        drawableTransition.setCrossFadeEnabled(true);
        imgAll.setImageDrawable(drawableTransition);
        ((TransitionDrawable) imgAll.getDrawable()).reverseTransition(400);
    }

    private void animateSpeakingHeader(View v) {
        ImageView imgAll = (ImageView) v.findViewById(R.id.imgSpeakingHeader);
        TransitionDrawable drawableTransition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_speaking);
        drawableTransition.setCrossFadeEnabled(true);
        imgAll.setImageDrawable(drawableTransition);
        ((TransitionDrawable) imgAll.getDrawable()).reverseTransition(400);
    }

    private void animateAddHeader(View v) {
        ImageView imgAdd = (ImageView) v.findViewById(R.id.imgAddHeader);
        TransitionDrawable drawableTransition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_add_word);
        drawableTransition.setCrossFadeEnabled(true);
        imgAdd.setImageDrawable(drawableTransition);
        ((TransitionDrawable) imgAdd.getDrawable()).reverseTransition(400);
    }

    private void animateDeleteHeader(View v) {
        ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDeleteHeader);
        TransitionDrawable drawableTransition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_delete);
        drawableTransition.setCrossFadeEnabled(true);
        imgDelete.setImageDrawable(drawableTransition);
        ((TransitionDrawable) imgDelete.getDrawable()).reverseTransition(400);
    }

    /**
     * Same feedback pattern, but it looks up imgDeleteAll inside whatever layout the caller passes
     * in.
     */
    final void animateDeleteAll(View layoutAll) {
        ImageView imgAll = (ImageView) layoutAll.findViewById(R.id.imgDeleteAll);
        TransitionDrawable drawableTransition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_delete);
        drawableTransition.setCrossFadeEnabled(true);
        imgAll.setImageDrawable(drawableTransition);
        ((TransitionDrawable) imgAll.getDrawable()).reverseTransition(400);
    }

    /**
     * Skipped when the fragment is detached, because the task needs a live activity. In mode 1 the
     * "id" argument, if present, replaces topicId, and message 4 carries the pair [classId,
     * topicId]. Mode 2 sends message 6 with no data. Any other listType sends a message whose id
     * is never set. Results go to loadHandler.
     */
    final void loadWords() {
        if (!isAdded() || getActivity() == null) return;
        WebserviceMess mess = new WebserviceMess();

        switch (listType) {
            case 1:
                // getArguments() must be non-null here; onCreate already depends on that.
                if (getArguments().containsKey("id")) {
                    topicId = getArguments().getInt("id");
                }
                mess.setMessId(4);
                mess.setData(new int[]{classId, topicId});
                break;

            case 2:
                mess.setMessId(6);
                break;
        }

        WebserviceTask task = new WebserviceTask(getActivity(), loadHandler, mess);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    final void animateDeleteFinish(View v) {
        ImageView imgDeleteFinish = (ImageView) v.findViewById(R.id.imgDeleteFinish);
        TransitionDrawable drawableTransition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_delete_finish);
        drawableTransition.setCrossFadeEnabled(true);
        imgDeleteFinish.setImageDrawable(drawableTransition);
        ((TransitionDrawable) imgDeleteFinish.getDrawable()).reverseTransition(400);
    }

    private void startSpeaking() {
        // An empty or unloaded list shows an error dialog instead of opening a practice screen
        // with nothing in it.
        if (words == null || words.size() <= 0) {
            Dialogs.showTitledMessage(R.string.error_title, R.string.error, getActivity());
            return;
        }
        // report the current class
        if (listType == 1) {
            // Only mode 1 has a meaningful classId, so only that mode reports it.
            ReportReceiver.setLevel(classId);
        }
        Intent mIntent = new Intent(getActivity(), SpeakingActivity.class);
        mIntent.putExtra("EXTRA_TITLE", title);
        mIntent.putExtra("PUT_DATA_COLOR_HEADER", getResources().getColor(R.color.main));
        // The word list is passed as a serialized form from AppUtils.serialize, not as the list
        // object.
        mIntent.putExtra("EXTRA_WORD_ENTRIES_DATA", AppUtils.serialize(words));
        getActivity().startActivity(mIntent);
    }

    /**
     * Has no empty-list check of its own; onClick rejects lists with fewer than five words before
     * calling it. Builds two arrays for the game screen: on/off flags and lock messages. A lock
     * message cleared to "" means that game is unlocked.
     */
    final void startGame() {

        // report the current class
        if (listType == 1) {
            ReportReceiver.setLevel(classId);
        }

        Intent mContentIntent = new Intent(getActivity(), GameHomeActivity.class);
        mContentIntent.putExtra("WORD_ENTRIES_DATA", AppUtils.serialize(words));
        mContentIntent.putExtra("type", listType);
        mContentIntent.putExtra("name", title);
        mContentIntent.putExtra("id", topicId);
        mContentIntent.putExtra("ad_full", "YOUR_AD_UNIT_ID");
        mContentIntent.putExtra("font_size", 30);
        // Six flags: the first five are always 1, and the sixth becomes 1 only when classId is 13.
        int[] ON_OFF_GAME = new int[]{
                1,
                1,
                1,
                1,
                1,
                0
        };
        // The topic list is rebuilt from the same paired resource arrays HomeFragment uses. The
        // code below reads indexes 0 to 4, so there must be at least five topics and five lock
        // messages.
        String[] topicArray = getResources().getStringArray(R.array.topic);
        String[] topicIdArray = getResources().getStringArray(R.array.topic_id);
        ArrayList topics = new ArrayList();
        for (int i = 0; i < topicArray.length; i++) {
            TopicItem item = new TopicItem();
            item.setName(topicArray[i]);
            item.setId(Integer.parseInt(topicIdArray[i]));
            topics.add(item);
        }
        String[] arrLock = getActivity().getResources().getStringArray(R.array.game_lock_array);

        // check progress of each level, then change the locker text
        int qsId = ((TopicItem) topics.get(0)).getId();
        int qsProgress = PrefsStore.getLevelProgress(getActivity(), qsId);
        if (qsProgress >= 0) {
            arrLock[0] = "";
        }

        int engWords = ((TopicItem) topics.get(1)).getId();
        int engWordsProgress = PrefsStore.getLevelProgress(getActivity(), engWords);
        if (engWordsProgress >= 0) {
            arrLock[1] = "";
        }

        int setGuessId = ((TopicItem) topics.get(2)).getId();
        int setGuessProgress = PrefsStore.getLevelProgress(getActivity(), setGuessId);
        if (setGuessProgress >= 0) {
            arrLock[2] = ""; // unlock
        }

        int engWordsId = ((TopicItem) topics.get(3)).getId();
        int engWordsProgress1 = PrefsStore.getLevelProgress(getActivity(), engWordsId);
        if (engWordsProgress1 >= 15) {
            arrLock[3] = ""; // unlock
        }

        int findId = ((TopicItem) topics.get(4)).getId();
        int findIdProgress = PrefsStore.getLevelProgress(getActivity(), findId);
        if (findIdProgress >= 15) {
            arrLock[4] = ""; // unlock
        }

        if (classId == 13) {
            ON_OFF_GAME[5] = 1;
        }

        mContentIntent.putExtra("ON_OFF_GAME", ON_OFF_GAME);
        mContentIntent.putExtra("ON_OFF_GAME_MESS", arrLock);

        // start game
        startActivity(mContentIntent);
    }

    private void showDeleteBar() {
        // Both bars move by one screen width over 500 ms. With a width of 1080, the header goes
        // from 0 to -1080 (off to the left) and the delete bar comes from 1080 to 0.
        int screenWidth = AppHelper.getScreenWidth(getActivity());
        int headerWidth = screenWidth;
        ObjectAnimator headerAnim = ObjectAnimator.ofFloat(lessonDetailHeader, "translationX",
                0, -headerWidth);
        headerAnim.setDuration(500);
        headerAnim.start();

        ObjectAnimator deleteBarAnim = ObjectAnimator.ofFloat(deleteBar, "translationX",
                headerWidth, 0);
        deleteBarAnim.setDuration(500);
        deleteBarAnim.start();

        // active the delete item mode
        PrefsStore.setDeleteWordItem(getActivity(), MainActivity.currentPage, true);
    }

    /**
     * Reverses showDeleteBar: the header returns from -width to 0, the delete bar goes back to
     * +width off-screen, and the page's delete flag is cleared.
     */
    final void hideDeleteBar() {
        int screenWidth = AppHelper.getScreenWidth(getActivity());
        int headerWidth = screenWidth;
        ObjectAnimator headerAnim = ObjectAnimator.ofFloat(lessonDetailHeader, "translationX",
                -headerWidth, 0);
        headerAnim.setDuration(500);
        headerAnim.start();

        ObjectAnimator deleteBarAnim = ObjectAnimator.ofFloat(deleteBar, "translationX",
                0, headerWidth);
        deleteBarAnim.setDuration(500);
        deleteBarAnim.start();

        // disable the delete item mode
        PrefsStore.setDeleteWordItem(getActivity(), MainActivity.currentPage, false);
    }

    private void initTts() {
        // Not started for a finishing activity. If construction throws, tts stays null and onSpeak
        // stays silent.
        if (getActivity() != null && !getActivity().isFinishing()) {
            try {
                tts = new TextToSpeech(getActivity(), new TtsInitListener(this));
            } catch (Exception e) {
                Log.e("TTS", "initializeTTS : " + e.toString());
            }
        }
    }

    /**
     * Shutdown errors are swallowed. Nulling the field stops onSpeak from using a dead engine, and
     * lets a later initTts create a fresh one.
     */
    private void releaseTts() {
        if (tts != null) {
            try {
                tts.shutdown();
            } catch (Exception e) {
                // ignore shutdown failure
            }
            tts = null;
        }
    }

    public void refreshLater() {
        if (!isAdded() || getActivity() == null) return;
        // The handler is bound to the calling thread's looper, so this must be called on a thread
        // that has one, normally the main thread. The 400 ms delay lets other pending updates
        // settle first.
        new Handler().postDelayed(new RefreshRunnable(this), 400L);
    }

    @Override
    public void onSpeak(String text) {
        if (getActivity() == null || getActivity().isFinishing() || text == null)
            return;

        if (ttsReady && tts != null) {
            try {
                // Any result >= LANG_AVAILABLE means US English is supported; otherwise the engine
                // keeps its current language. QUEUE_FLUSH cuts off earlier speech, so tapping two
                // words quickly speaks only the second.
                if (tts.isLanguageAvailable(Locale.US) >= TextToSpeech.LANG_AVAILABLE) {
                    tts.setLanguage(Locale.US);
                }
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            } catch (Exception e) {
                Log.e("TTS", "speakUSLocale : " + e.toString());
            }
        }
    }

    @SuppressLint("NewApi")
    protected void updateEmptyState() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Activity.isDestroyed exists only from API 17, hence the version check and the NewApi
        // suppression.
        if (Build.VERSION.SDK_INT >= 17 && getActivity().isDestroyed()) return;

        // An empty list shows the "no entries" text and hides the sticky header bar. Otherwise
        // mode 1 shows the game button, and mode 2 shows delete, game and add and hides remind.
        // The speaking button is not changed here.
        if (words.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            stickyView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            stickyView.setVisibility(View.VISIBLE);
            switch (listType) {
                case 1:
                    playGameLayout.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    deleteHeaderLayout.setVisibility(View.VISIBLE);
                    playGameLayout.setVisibility(View.VISIBLE);
                    remindLayout.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void resetScroll() {
        scrollY = 0;
        // Makes QuickReturnListView measure its scroll height again, for example after the rows
        // change.
        listView.setScrollYIsComputed(false);
        scrollOffset = 0;
    }

    protected void setupList() {
        // Fades in only on the first attach, when no adapter is set yet. fillAfter keeps the list
        // fully opaque after the animation ends.
        if (listView.getAdapter() == null) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(500);
            fadeIn.setFillBefore(false);
            fadeIn.setFillAfter(true);
            listView.startAnimation(fadeIn);
        }

        // The highlight is set before setAdapter, so the first drawing of the rows already shows
        // it.
        wordAdapter.setHighlightId(alarmItemId);

        listView.setAdapter(wordAdapter);
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener2(this));

        // The layout listener and the delayed runnable both receive this fragment; the 1000 ms
        // delay gives the list time to lay out first.
        new Handler().postDelayed(new ScrollRunnable(this), 1000L);
        listView.setOnScrollListener(new WordListScrollListener(this));
    }

    protected void showDeleteAllDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.delete_add_all_ask);
        builder.setCancelable(true);
        // OK goes to ResetConfirmListener; cancel goes to DismissListener.
        builder.setPositiveButton(getResources().getString(android.R.string.ok), new ResetConfirmListener(this));
        builder.setNegativeButton(android.R.string.cancel, new DismissListener(this));
        builder.show();
    }

    /**
     * The task is created before the switch even when it is never run. Mode 1 does nothing. Mode 2
     * sets message 10 and deliberately falls through to default, which runs the task. Any other
     * type runs it with an unset message id. Results go to deleteHandler.
     */
    protected void requestDeleteAll() {
        WebserviceMess mess = new WebserviceMess();
        WebserviceTask task = new WebserviceTask(getActivity(), deleteHandler, mess);
        switch (listType) {
            case 1:
                break;

            case 2:
                mess.setMessId(10);
            default:
                task.setProgressText("", R.string.processing);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int mListPadding = getResources().getDimensionPixelSize(R.dimen.item_list_padding);
        // The list in the layout must be a QuickReturnListView, or this cast throws.
        listView = (QuickReturnListView) getListView();
        listView.setDivider(null);
        // With no divider drawable, the divider height is used only as spacing between rows.
        listView.setDividerHeight(mListPadding);
        listView.setSelector(new ColorDrawable(0));
        listView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);

        // dummy footer
        TextView footerView = new TextView(getActivity());
        footerView.setHeight(5);
        listView.addFooterView(footerView);
        // headerView was inflated in onCreateView, which runs before this method. Before API 19,
        // headers had to be added before setAdapter; setupList attaches the adapter later.
        listView.addHeaderView(headerView);
    }

    @Override
    public void onAttach(Activity activity) {
        // Starts the speech engine as soon as the fragment attaches, so it has time to become
        // ready before the user taps a word.
        initTts();
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgPlayGameHeaderLayout:
                animatePlayGameHeader(v);
                // Games need at least five words; a list that is still null skips this check.
                if (words != null && words.size() < 5) {
                    Dialogs.showTitledMessage(R.string.error_title, R.string.error_game, getActivity());
                    return;
                }
                // When the saved language code is empty, the language picker is shown instead, and
                // the game is not started in this tap.
                if (AppPreferences.getCodeLanguage(getActivity()).equals("")) {
                    PopupDictionaryActivity.showLanguageDialog(getActivity(), new ActionClickListener(this), true, true);
                    return;
                }
                startGame();
                break;

            case R.id.imgSpeakingHeaderLayout:
                animateSpeakingHeader(v);
                startSpeaking();
                break;

            case R.id.imgRemindHeaderLayout:
                animateRemindHeader(v);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle(R.string.app_name);
                builder.setMessage(R.string.remind_add_all_ask);
                builder.setCancelable(true);
                builder.setPositiveButton(getResources().getString(android.R.string.ok), new ConfirmDialogListener(this));
                builder.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this));
                builder.show();
                break;

            case R.id.imgAddHeaderLayout:
                animateAddHeader(v);
                Intent mContentIntent = new Intent(getActivity(), EditWordActivity.class);
                mContentIntent.putExtra("EXTRA_PUT_TYPE_ADD_WORD", true);
                startActivity(mContentIntent);
                break;

            case R.id.imgDeleteHeaderLayout:
                animateDeleteHeader(v);
                // Delete mode is entered only once an adapter exists, so notifyDataSetChanged can
                // redraw the rows with their delete controls.
                if (wordAdapter != null) {
                    showDeleteBar();
                    wordAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 and getString returns null for missing keys, so the caller must supply
        // the arguments.
        listType = getArguments().getInt("type");
        title = getArguments().getString("name");
        alarmItemId = getArguments().getInt("item_id_alarm");
        classId = getArguments().getInt("EXTRA_PUT_CLASS");

        refreshReceiver = new ProgressReceiver2(this);
        // Registered in onCreate and unregistered in onDestroy, so it stays active while the view
        // is destroyed and rebuilt.
        getActivity().getApplicationContext().registerReceiver(refreshReceiver, new IntentFilter("my-event"));
        // Clears the delete-mode flag for pages 1 and 2, so every new list starts outside delete
        // mode.
        PrefsStore.setDeleteWordItem(getActivity(), 1, false);
        PrefsStore.setDeleteWordItem(getActivity(), 2, false);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are ignored; the InflateParams
        // suppression covers this.
        View v = inflater.inflate(R.layout.fragment, null);
        headerView = inflater.inflate(R.layout.header_placeholder, null);
        stickyView = v.findViewById(R.id.sticky);
        placeholderView = headerView.findViewById(R.id.placeholder);
        progressBar = v.findViewById(R.id.progressBar);
        emptyText = (TextView) v.findViewById(R.id.textNotEntry);
        lessonDetailHeader = (LinearLayout) v.findViewById(R.id.lnLessonDetailHeader);
        deleteBar = (LinearLayout) v.findViewById(R.id.lnDeleteLayout);
        playGameLayout = (LinearLayout) v.findViewById(R.id.imgPlayGameHeaderLayout);
        speakingLayout = (LinearLayout) v.findViewById(R.id.imgSpeakingHeaderLayout);
        deleteHeaderLayout = (LinearLayout) v.findViewById(R.id.imgDeleteHeaderLayout);
        remindLayout = (LinearLayout) v.findViewById(R.id.imgRemindHeaderLayout);
        addLayout = (LinearLayout) v.findViewById(R.id.imgAddHeaderLayout);

        // Mode 1 paints the header, delete bar and sticky bar in the main color, and switches the
        // three labels to white for contrast.
        if (listType == 1) {
            lessonDetailHeader.setBackgroundColor(getResources().getColor(R.color.main));
            deleteBar.setBackgroundColor(getResources().getColor(R.color.main));
            v.findViewById(R.id.sticky).setBackgroundColor(getResources().getColor(R.color.main));
            ((TextView) v.findViewById(R.id.tv_play_game)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) v.findViewById(R.id.tv_speaking)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) v.findViewById(R.id.tv_remind)).setTextColor(getResources().getColor(R.color.white));
        }

        v.findViewById(R.id.imgPlayGameHeaderLayout).setOnClickListener(this);
        v.findViewById(R.id.imgSpeakingHeaderLayout).setOnClickListener(this);
        v.findViewById(R.id.imgRemindHeaderLayout).setOnClickListener(this);
        v.findViewById(R.id.imgAddHeaderLayout).setOnClickListener(this);
        v.findViewById(R.id.imgDeleteHeaderLayout).setOnClickListener(this);
        // This listener is replaced a few lines below, so taps on lnDeleteAll never reach onClick.
        v.findViewById(R.id.lnDeleteAll).setOnClickListener(this);
        v.findViewById(R.id.lnDeleteFinish).setOnClickListener(new WordListClickListener(this));

        // delete all
        v.findViewById(R.id.lnDeleteAll).setOnClickListener(new OptionClickListener(this));

        // Mode 1 hides the delete button and mode 2 hides the remind button; updateEmptyState
        // handles the rest of the visibility once words are loaded.
        switch (listType) {
            case 1:
                v.findViewById(R.id.imgDeleteHeaderLayout).setVisibility(View.GONE);
                break;
            case 2:
                v.findViewById(R.id.imgRemindHeaderLayout).setVisibility(View.GONE);
                break;
        }

        // Parks the delete bar one screen width to the right, off-screen, which is where
        // showDeleteBar's animation starts.
        deleteBar.setTranslationX(AppHelper.getScreenWidth(getActivity()));

        // load words
        loadWords();
        return v;
    }

    @Override
    public void onDestroy() {
        // The null check and reset stop a second onDestroy from unregistering twice, which would
        // throw.
        if (refreshReceiver != null) {
            getActivity().getApplicationContext().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Pairs with initTts in onAttach, so each attach gets its own engine and nothing is left
        // running after detach.
        releaseTts();
        super.onDetach();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
