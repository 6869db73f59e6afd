/*
 * Shows one lesson's words in a quick-return list whose sticky header of action buttons slides
 * away as content scrolls up and comes back when scrolling down. After the activity is created it
 * requests the words through a web service task, and LessonDataHandler turns the reply into the
 * adapter. It also starts a download of the lesson's zip when the local audio folder holds fewer
 * than 50 files. Helper classes share its package-private fields: LayoutListener records heights,
 * LessonScrollListener moves the header, and ProgressReceiver reloads the words on "my-event"
 * broadcasts.
 */
package com.elvetra.english.vocabulary.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.larswerkman.quickreturnlistview.QuickReturnListView;
import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.DownloadActivity;
import com.elvetra.english.vocabulary.GoogleSignInActivity;
import com.elvetra.english.vocabulary.OnItemClickListener;
import com.elvetra.english.vocabulary.adapter.EntryAdapter;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.english.vocabulary.prefs.WebserviceTask;
import com.elvetra.english.vocabulary.util.AppHelper;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.dialog.StorageUtils;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.speaking.SpeakingActivity;
import com.elvetra.libs.translate.PopupDictionaryActivity;
import com.elvetra.tienganhlopx.games.model.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class LessonDetailFragment extends ListFragment implements View.OnClickListener {
    QuickReturnListView listView;
    EntryAdapter adapter;


    private final int defaultClass = -1;

    /**
     * Lesson class used for every request and file name; it stays 13 unless the arguments carry
     * EXTRA_PUT_CLASS.
     */
    int lessonClass = 13;
    String title = "";

    private View headerPlaceholder;
    /**
     * Set in onAttach from the host activity and cleared in onDetach; it is handed to the
     * EntryAdapter when the first word list arrives.
     */
    OnItemClickListener callbacks = null;
    /**
     * Both handlers are built in the constructor, so they are bound to the looper of the thread
     * that creates the fragment. dataHandler receives word-list replies and downloadHandler the
     * download trigger.
     */
    Handler dataHandler;
    Handler downloadHandler;
    /**
     * Registered on the application context in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;

    /**
     * Maps a lesson class from 6 to 13 to its zip name; for example, 8 gives "8_v1.zip", and any
     * other value returns null. Must stay in step with getDownloadUrl, because
     * LessonDownloadHandler passes both for the same class.
     */
    protected String getZipFileName(int lessonClass) {
        String zipFile = null;
        switch (lessonClass) {
            case 6:
                zipFile = "6_v1.zip";
                break;
            case 7:
                zipFile = "7_v1.zip";
                break;
            case 8:
                zipFile = "8_v1.zip";
                break;
            case 9:
                zipFile = "9_v1.zip";
                break;
            case 10:
                zipFile = "10_v1.zip";
                break;
            case 11:
                zipFile = "11_v1.zip";
                break;
            case 12:
                zipFile = "12_v1.zip";
                break;
            case 13:
                zipFile = "13_v1.zip";
                break;
        }
        return zipFile;
    }

    public LessonDetailFragment() {
        dataHandler = new Handler(new LessonDataHandler(this));
        downloadHandler = new Handler(new LessonDownloadHandler(this));
    }

    /**
     * Sends request id 3 with the lesson class on the thread pool. The reply arrives on
     * dataHandler, where LessonDataHandler builds or refreshes the adapter. Called on first load
     * and again from ProgressReceiver.
     */
    final void loadWords() {
        WebserviceMess mess = new WebserviceMess();
        mess.setMessId(3);
        mess.setData(lessonClass);

        WebserviceTask task = new WebserviceTask(getActivity(), dataHandler, mess);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Without mounted storage only a toast is shown. Otherwise a new thread posts to
     * downloadHandler, so startDownload runs on the handler's thread, and only after this call
     * returns.
     */
    private void checkSdcardAndDownload() {
        if (!AppHelper.isStorageMounted()) {
            Toast.makeText(getActivity(), R.string.not_found_sdcard, Toast.LENGTH_SHORT).show();
        } else {
            new Thread(new NotifyRunnable(this)).start();
        }
    }


    /**
     * Download location for each lesson class, covering the same 6 to 13 range as getZipFileName;
     * other classes give null, which startDownload puts into the intent as is.
     */
    protected String getDownloadUrl(int lessonClass) {
        String url = null;
        switch (lessonClass) {
            case 6:
                url = "http://downloads.example/word_play/6_v1.zip";
                break;
            case 7:
                url = "http://downloads.example/word_play/7_v1.zip";
                break;
            case 8:
                url = "http://downloads.example/word_play/8_v1.zip";
                break;
            case 9:
                url = "http://downloads.example/word_play/9_v1.zip";
                break;
            case 10:
                url = "http://downloads.example/word_play/10_v1.zip";
                break;
            case 11:
                url = "http://downloads.example/word_play/11_v1.zip";
                break;
            case 12:
                url = "http://downloads.example/word_play/12_v1.zip";
                break;
            case 13:
                url = "http://downloads.example/word_play/13_v1.zip";
                break;
        }
        return url;
    }

    /**
     * listFiles returns null when the path is not a directory or cannot be read; that counts as 0
     * files and so triggers a download.
     */
    private int countFiles(String pathDirectory) {
        File directory = new File(pathDirectory);
        File[] files = directory.listFiles();
        if (files != null)
            return files.length;
        return 0;
    }

    /**
     * These argument keys must match the ones read in onCreate() and written in onSaveInstanceState().
     */
    public static LessonDetailFragment newInstance(int _class, String title) {
        LessonDetailFragment f = new LessonDetailFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_PUT_CLASS", _class);
        args.putString("EXTRA_PUT_TITLE", title);
        f.setArguments(args);
        return f;
    }


    /**
     * Views and measurements shared with LayoutListener and LessonScrollListener. headerHeight and
     * listHeight stay 0 until a layout pass fills them in. scrollState is the scroll effect's
     * state (0, 1 or 2), and scrollOffset is the y recorded at its last transition.
     */
    View stickyView;
    View progressView;
    int headerHeight = 0;
    int listHeight = 0;
    int scrollState = 0;
    int listScrollY;
    int scrollOffset = 0;
    View placeholderView;
    LinearLayout lessonDetailHeader;
    LinearLayout deleteLayout;
    LinearLayout speakingHeaderLayout;
    LinearLayout playGameHeaderLayout;
    LinearLayout remindHeaderLayout;
    LinearLayout deleteHeaderLayout;
    LinearLayout leaderBoardHeaderLayout;

    /**
     * Each click swaps in a fresh cross-fading TransitionDrawable and plays it in reverse over 400
     * ms; the next two methods do the same for the speaking and leaderboard icons.
     */
    private void animatePlayGameHeader(View view) {
        ImageView imgPlayGame = (ImageView) view.findViewById(R.id.imgPlayGameHeader);
        TransitionDrawable transitionDrawable = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_play_game);
        transitionDrawable.setCrossFadeEnabled(true);
        imgPlayGame.setImageDrawable(transitionDrawable);
        ((TransitionDrawable) imgPlayGame.getDrawable()).reverseTransition(400);
    }
    private void animateSpeakingHeader(View view) {
        ImageView imgSpeaking = (ImageView) view.findViewById(R.id.imgSpeakingHeader);
        TransitionDrawable transitionDrawable = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_speaking);
        transitionDrawable.setCrossFadeEnabled(true);
        imgSpeaking.setImageDrawable(transitionDrawable);
        ((TransitionDrawable) imgSpeaking.getDrawable()).reverseTransition(400);
    }
    private void animateLeaderBoardHeader(View view) {
        ImageView imgLeaderBoard = (ImageView) view.findViewById(R.id.imgLeaderBoardHeader);
        TransitionDrawable transitionDrawable = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_leaderboard);
        transitionDrawable.setCrossFadeEnabled(true);
        imgLeaderBoard.setImageDrawable(transitionDrawable);
        ((TransitionDrawable) imgLeaderBoard.getDrawable()).reverseTransition(400);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The header placeholder is a separate view that
        // onActivityCreated adds as the list header, and the scroll listener measures against the
        // top of its placeholder child.
        View view = inflater.inflate(R.layout.fragment, null);
        headerPlaceholder = inflater.inflate(R.layout.header_placeholder, null);
        stickyView = view.findViewById(R.id.sticky);
        progressView = view.findViewById(R.id.progressBar);

        placeholderView = headerPlaceholder.findViewById(R.id.placeholder);
        lessonDetailHeader = (LinearLayout) view.findViewById(R.id.lnLessonDetailHeader);
        deleteLayout = (LinearLayout) view.findViewById(R.id.lnDeleteLayout);
        playGameHeaderLayout = (LinearLayout) view.findViewById(R.id.imgPlayGameHeaderLayout);
        speakingHeaderLayout = (LinearLayout) view.findViewById(R.id.imgSpeakingHeaderLayout);
        deleteHeaderLayout = (LinearLayout) view.findViewById(R.id.imgDeleteHeaderLayout);
        remindHeaderLayout = (LinearLayout) view.findViewById(R.id.imgRemindHeaderLayout);
        leaderBoardHeaderLayout = (LinearLayout)view.findViewById(R.id.imgLeaderBoardHeaderLayout);
        // This screen hides the remind and delete buttons and shows the leaderboard button. Only
        // play, speaking and leaderboard get click listeners, and all of them route to onClick.
        remindHeaderLayout.setVisibility(View.GONE);
        deleteHeaderLayout.setVisibility(View.GONE);
        leaderBoardHeaderLayout.setVisibility(View.VISIBLE);
        leaderBoardHeaderLayout.setBackgroundColor(getResources().getColor(R.color.main));
        lessonDetailHeader.setBackgroundColor(getResources().getColor(R.color.main));
        deleteLayout.setBackgroundColor(getResources().getColor(R.color.main));
        view.findViewById(R.id.sticky).setBackgroundColor(getResources().getColor(R.color.main));
        ((TextView) view.findViewById(R.id.tv_play_game)).setTextColor(getResources().getColor(R.color.white));
        ((TextView) view.findViewById(R.id.tv_leaderboard)).setTextColor(getResources().getColor(R.color.white));
        ((TextView) view.findViewById(R.id.tv_speaking)).setTextColor(getResources().getColor(R.color.white));
        ((TextView) view.findViewById(R.id.tv_add_words)).setTextColor(getResources().getColor(R.color.white));
        view.findViewById(R.id.imgPlayGameHeaderLayout).setOnClickListener(this);
        view.findViewById(R.id.imgSpeakingHeaderLayout).setOnClickListener(this);
        leaderBoardHeaderLayout.setOnClickListener(this);
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one startDownload uses for DownloadActivity. Result 200 reports
        // success, 3 reports missing storage, and any other result is ignored.
        if (1 == requestCode) {
            if (resultCode == 200) {
                Toast.makeText(getActivity(), R.string.download_data_success, Toast.LENGTH_SHORT).show();
            } else if (resultCode == 3) {
                Toast.makeText(getActivity(), R.string.not_found_sdcard, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when the host cannot take item clicks, since the adapter is given these
        // callbacks.
        if (!(activity instanceof OnItemClickListener)) {
            throw new IllegalStateException("Activity must implement fragment's Callbacks.");
        }
        callbacks = (OnItemClickListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver lives from here until onDestroy, longer than the view, so broadcasts can
        // arrive while no view exists; ProgressReceiver checks isAdded() itself.
        receiver = new ProgressReceiver(this);
        getActivity().getApplicationContext().registerReceiver(receiver, new IntentFilter("my-event"));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing class falls back to 13; the title is null if it was not supplied.
            this.lessonClass = bundle.getInt("EXTRA_PUT_CLASS", 13);
            this.title = bundle.getString("EXTRA_PUT_TITLE");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
    }

    protected void startDownload(String url, String file) {
        // Skipped once the fragment is detached. Without network, a non-cancelable dialog is
        // shown, using the Holo light theme on API 11 and later; otherwise DownloadActivity is
        // started for result with request code 1.
        if (isAdded()) {
            if (!(AppHelper.isNetworkAvailable(getActivity()))) {
                AlertDialog.Builder builder;
                if (Build.VERSION.SDK_INT < 11)
                    builder = new AlertDialog.Builder(getActivity());
                else
                    builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle(R.string.app_name);
                builder.setMessage(R.string.error_no_network_download)
                        .setPositiveButton(android.R.string.ok, new DismissDialogListener(this))
                        .setCancelable(false)
                        .show();

            } else {

                Intent intent = new Intent(getActivity(), DownloadActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("filename", file);
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * The first call for a given list view fades it in over 500 ms and binds the adapter; later
     * calls only notify the adapter. Each call then adds a LayoutListener and sets a
     * LessonScrollListener, so the heights are measured once the data is laid out.
     */
    protected void updateListView() {
        if (listView != null) {
            if (listView.getAdapter() == null) {
                AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(500);
                anim.setFillBefore(false);
                anim.setFillAfter(true);
                listView.startAnimation(anim);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            listView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
            listView.setOnScrollListener(new LessonScrollListener(this));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Header and footer are added here, before updateListView first binds the adapter when the
        // words arrive; the 5-pixel footer leaves a small gap after the last item.
        int outerMargin = getResources().getDimensionPixelSize(R.dimen.item_list_padding);
        listView = (QuickReturnListView) getListView();
        listView.setDivider(null);
        listView.setDividerHeight(outerMargin);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        TextView tv_last_item = new TextView(getActivity());
        tv_last_item.setHeight(5);
        listView.addFooterView(tv_last_item);
        listView.addHeaderView(headerPlaceholder);

        if (listView != null)
            loadWords();

        // download the audio pack when the local folder looks incomplete
        File pathFile = StorageUtils.getWritableDir(getActivity(), ".tienganhlopx" + File.separator + "data" + File.separator + lessonClass + "_v1" + File.separator + "audio", 5 * 1024 * 1024, true);
        // For example, a folder holding 12 audio files counts below 50, so the download path
        // follows; a null directory skips the check.
        if (pathFile != null && countFiles(pathFile.getAbsolutePath()) < 50) {
            checkSdcardAndDownload();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that newInstance uses.
        outState.putInt("EXTRA_PUT_CLASS", this.lessonClass);
    }


    @Override
    public void onDestroyView() {
        // Unbinds the adapter from the list being destroyed. The adapter field survives, so on a
        // recreated view LessonDataHandler only swaps entries and updateListView binds the adapter
        // again with the fade-in.
        setListAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same application context used in onCreate; clearing the field keeps
        // a second call from unregistering again.
        if (receiver != null) {
            getActivity().getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgPlayGameHeaderLayout:
                animatePlayGameHeader(v);
                // When the stored language code is empty, the language dialog is shown with a
                // SyncClickListener instead of starting the game directly.
                if(AppPreferences.getCodeLanguage(getActivity()).equals("")){
                    PopupDictionaryActivity.showLanguageDialog(getActivity(),new SyncClickListener(this),true,true);
                }else {
                    startGame(true);
                }
                break;
            case R.id.imgSpeakingHeaderLayout:
                animateSpeakingHeader(v);
                startGame(false);
                break;
            case R.id.imgLeaderBoardHeaderLayout:
                animateLeaderBoardHeader(v);
                // Submits the score stored for this lesson class to that class's leaderboard
                // through the host activity.
                int score = PrefsStore.getLevelScore(getActivity(), this.lessonClass);
                // The object returned by getActivity() must be a GoogleSignInActivity, or these casts throw.
                String leaderboardId = ((GoogleSignInActivity)getActivity()).getLeaderboardId(this.lessonClass);
                ((GoogleSignInActivity)getActivity()).submitLeaderboardScore(score,leaderboardId);
                break;
        }
    }

    /**
     * Sends the entries, serialized by AppUtils, to SpeakingActivity along with this lesson's
     * title and header colour; a null or empty list shows an error dialog instead.
     */
    void startSpeaking(ArrayList data) {
        if (data != null && data.size() > 0) {
            Intent intent = new Intent(getActivity(), SpeakingActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("EXTRA_TITLE", title);
            intent.putExtra("PUT_DATA_COLOR_HEADER", getResources().getColor(R.color.main));
            intent.putExtra("EXTRA_WORD_ENTRIES_DATA", AppUtils.serialize(data));
            startActivity(intent);
        } else {
            Dialogs.showTitledMessage(R.string.error_title, R.string.error, getActivity());
        }
    }

    /**
     * Runs request id 14 for the lesson class with a progress text; the reply goes to a new
     * GameLaunchHandler that carries the isPlayGame flag.
     */
    void startGame(final boolean isPlayGame) {
        Handler handler = new Handler(new GameLaunchHandler(this, isPlayGame));
        WebserviceMess mess = new WebserviceMess();
        mess.setMessId(14);
        mess.setData(lessonClass);

        WebserviceTask task = new WebserviceTask(getActivity(), handler, mess);
        task.setProgressText("", R.string.processing);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
