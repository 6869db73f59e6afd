/*
 * Builds the home list rows, one per TopicItem, each showing its score, progress bar, level icon
 * and lock state. Every bind attaches fresh listener objects that call back into this adapter. The
 * adapter then slides a row's menu open or closed, opens the lesson screen, or fetches the
 * lesson's words through WebserviceTask. The fetch result comes back on the shared handler to
 * WebserviceResultCallback, which starts either the game home or the speaking screen. A lesson's
 * enabled flag is the shared state that records whether its row menu is open.
 */
package com.elvetra.english.vocabulary.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.LessonActivity;
import com.elvetra.english.vocabulary.data.TopicItem;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.english.vocabulary.prefs.WebserviceTask;
import com.elvetra.english.vocabulary.util.AppHelper;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.dialog.ShuffleUtils;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.speaking.SpeakingActivity;
import com.elvetra.tienganhlopx.games.GameHomeActivity;
import com.elvetra.tienganhlopx.games.model.AppUtils;

import java.util.ArrayList;

public class HomeAdapter extends BaseAdapter {
	/**
	 * Per instance, so each adapter holds only its own inflater.
	 */
	private LayoutInflater inflater = null;
	private final ArrayList items;
	Context context;
	/**
	 * Last slide offset computed by openMenu or closeMenu; both recompute it before use.
	 */
	int slideDistance = 0;
	/**
	 * Replaced on each loadLesson call, so it belongs to the most recent request.
	 */
	Handler handler;
	Resources resources;

	public HomeAdapter(Context context, ArrayList openItems) {
		this.items = openItems;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		resources = context.getResources();
	}

	/**
	 * Each bind resets the row's translation, the lesson's menu flag and the menu icon, so a
	 * recycled view never shows a previous lesson's open menu.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int arg0, View arg1, ViewGroup arg2) {
		View vi = arg1;
		if (arg1 == null)
			vi = inflater.inflate(R.layout.item_home, null);
		final LinearLayout itemLayout = (LinearLayout) vi
				.findViewById(R.id.item_home);
		final TextView title = (TextView) vi.findViewById(R.id.tv_title);
		TextView txtLesson = (TextView) vi.findViewById(R.id.tv_item_home);
		final ImageView icon = (ImageView) vi.findViewById(R.id.img_item_home);
		final ImageView imgMenu = (ImageView) vi.findViewById(R.id.img_menu);
		final ImageView imgLearn = (ImageView) vi
				.findViewById(R.id.imgPlayGameLesson);
		final ImageView imgViewLeaderBoard = (ImageView) vi
				.findViewById(R.id.imgLeaderBoard);

		final ImageView imgSpeaking = (ImageView) vi
				.findViewById(R.id.imgSpeakingLesson);

		final LinearLayout lnMenuUnder = (LinearLayout) vi
				.findViewById(R.id.lnMenuUnder);
		final LinearLayout lnPlayGame = (LinearLayout) vi
				.findViewById(R.id.lnPlayGameLesson);
		final LinearLayout lnSpeaking = (LinearLayout) vi
				.findViewById(R.id.lnSpeakingLesson);
		final NumberProgressBar numberProgressBar = (NumberProgressBar) vi
				.findViewById(R.id.number_progress_bar);
		final ImageView imgLock = (ImageView) vi.findViewById(R.id.img_lock);

		final TopicItem lesson = (TopicItem) items.get(arg0);
		// Chooses singular or plural wording: a level of 0 or 1 uses R.string.score, and 2 or more
		// uses R.string.scores.
		int level = PrefsStore.getLevelScore(context,
				lesson.getId());
		String scoreMess = "";
		if(level <= 1) {
			scoreMess = resources.getString(R.string.score);
		} else {
			scoreMess = resources.getString(R.string.scores);
		}
		title.setText(lesson.getName()
				+ " (" + level + " " + scoreMess + " )");

		// Passes the lesson id; only ids 6 to 13 map to a drawable.
		txtLesson.setBackgroundResource(getLevelIcon(lesson.getId()));
		icon.setVisibility(View.GONE);
		itemLayout.setTranslationX(0);
		lesson.setEnabled(false);
		imgMenu.setImageResource(R.drawable.transition_open_menu);
		
		numberProgressBar.setProgress(PrefsStore.getLevelProgress(context, lesson.getId()));

		// a locked lesson opens once the previous one has reached 15
		if (!AppHelper.isBelowThreshold(arg0, context)
				&& !PrefsStore.isPurchased(context)) {

			// Reads the lesson at position - 1, so this branch requires a position of at least 1.
			// The row unlocks when that lesson's progress is 15 or more; for example, 14 keeps the
			// lock shown and the menu hidden.
			if (PrefsStore.getLevelProgress(context,
					getLesson(arg0 - 1).getId()) >= 15) {
				imgLock.setVisibility(View.GONE);
				imgMenu.setVisibility(View.VISIBLE);
			} else {
				imgLock.setVisibility(View.VISIBLE);
				imgMenu.setVisibility(View.GONE);
			}

		} else {
			imgLock.setVisibility(View.GONE);
			imgMenu.setVisibility(View.VISIBLE);
		}

		// New listeners are created on every bind so that a recycled row never keeps the handlers
		// of its previous lesson.
		itemLayout.setOnClickListener(new ItemClickListener(this, arg0, lesson));
		imgMenu.setOnClickListener(new MenuToggleListener(this, lesson, imgMenu, itemLayout));
		imgViewLeaderBoard.setOnClickListener(new LeaderboardClickListener(this, imgViewLeaderBoard, lesson));
		
		lnPlayGame.setOnClickListener(new PlayGameClickListener(this, imgLearn, lesson));

		lnSpeaking.setOnClickListener(new SpeakingClickListener(this, imgSpeaking, lesson));
		lnMenuUnder.setOnClickListener(new MenuUnderClickListener(this, lesson, imgMenu, itemLayout));
		return vi;
	}

	/**
	 * Maps ids 6 through 13 in order to ic_level1 through ic_level8; for example, 9 gives
	 * ic_level4. Any other value returns -1.
	 */
	private int getLevelIcon(int level) {
		int icon = -1;
		switch (level) {
		case 6: {
			icon = R.drawable.ic_level1;
		}
			break;
		case 7: {
			icon = R.drawable.ic_level2;
		}
			break;
		case 8: {
			icon = R.drawable.ic_level3;
		}
			break;
		case 9: {
			icon = R.drawable.ic_level4;
		}
			break;
		case 10: {
			icon = R.drawable.ic_level5;

		}
			break;
		case 11: {
			icon = R.drawable.ic_level6;
		}
			break;
		case 12: {
			icon = R.drawable.ic_level7;
		}
			break;
		case 13: {
			icon = R.drawable.ic_level8;
		}
			break;
		default:
			break;
		}
		return icon;
	}

	public TopicItem getLesson(int position) {
		return (TopicItem) items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getLesson(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable if the list order changes.
		return position;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Reports every row as disabled, so the list handles no row clicks itself; taps reach the
	 * listeners set in getView.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	/**
	 * Creates a new Handler on the calling thread's looper, so the result callback runs on that
	 * thread. openGame picks between the game home and the speaking screen.
	 */
	void loadLesson(final TopicItem lesson, final boolean opengame) {

		handler = new Handler(new WebserviceResultCallback(this, lesson, opengame));

		// request the lesson's words; the result is delivered to the handler
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(14);
		mess.setData(lesson.getId());
		WebserviceTask currentTask = new WebserviceTask(context, handler, mess);
		currentTask.setProgressText("", R.string.processing);

		// The thread pool lets this request run alongside other AsyncTasks instead of waiting in
		// the default serial queue.
		currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

	}

	void openSpeakingLesson(String title, ArrayList arr) {

		// A null or empty word list shows an error dialog instead of opening the speaking screen.
		if (arr != null && arr.size() > 0) {

			Intent intent = new Intent(context, SpeakingActivity.class);
			intent.putExtra("type", 1);

			intent.putExtra("EXTRA_TITLE", title);
			intent.putExtra(
					"PUT_DATA_COLOR_HEADER",
					context.getResources().getColor(R.color.main));
			// The words travel as a serialized form from AppUtils, not as the list object.
			intent.putExtra("EXTRA_WORD_ENTRIES_DATA",
					AppUtils.serialize(arr));
			context.startActivity(intent);
		} else {
			Dialogs.showTitledMessage(R.string.error_title, R.string.error,
					context);
		}

	}

	/**
	 * The lesson id is sent under the EXTRA_PUT_CLASS key; the name becomes the screen title.
	 */
	protected void openLesson(int level, String name) {

		Intent launchIntent = new Intent(context, LessonActivity.class);
		launchIntent.putExtra("EXTRA_PUT_CLASS", level);
		launchIntent.putExtra("EXTRA_PUT_TITLE", name);
		context.startActivity(launchIntent);

	}

	protected void startGameHome(TopicItem item, ArrayList arr) {
		// Shuffles the caller's list in place before it is serialized, so the games receive the
		// words in random order.
		ShuffleUtils.shuffleList(arr, 300);
		Intent gameHome = new Intent(context, GameHomeActivity.class);
		gameHome.putExtra("type", 1);
		gameHome.putExtra("name", item.getName());
		gameHome.putExtra("WORD_ENTRIES_DATA",
				AppUtils.serialize(arr));
		gameHome.putExtra("ad_full",
				"ca-app-pub-0000000000000000/0000000000");
		gameHome.putExtra("font_size", 30);
		// Each game has one message, and a message is cleared when its condition holds. Games 1 to
		// 3 depend on lessons 1 to 3 having progress of at least 0, and games 4 and 5 on lessons 4
		// and 5 reaching 15. This reads items 0 to 4, so the list must hold at least five lessons.
		String[] errMess = context.getResources().getStringArray(
				R.array.game_lock_array);
		if (PrefsStore.getLevelProgress(context,
				((TopicItem) items.get(0)).getId()) >= 0) {
			errMess[0] = "";
		}
		if (PrefsStore.getLevelProgress(context,
				((TopicItem) items.get(1)).getId()) >= 0) {
			errMess[1] = "";
		}
		if (PrefsStore.getLevelProgress(context,
				((TopicItem) items.get(2)).getId()) >= 0) {
			errMess[2] = "";
		}
		if (PrefsStore.getLevelProgress(context,
				((TopicItem) items.get(3)).getId()) >= 15) {
			errMess[3] = "";
		}
		if (PrefsStore.getLevelProgress(context,
				((TopicItem) items.get(4)).getId()) >= 15) {
			errMess[4] = "";
		}
		// on/off flag per game; the sixth game is only on for lesson 13
		int[] keyONOFF = new int[] { 1, 1, 1, 1, 1, 0 };

		if (item.getId() == 13) {
			keyONOFF[5] = 1;
		}

		gameHome.putExtra("ON_OFF_GAME", keyONOFF);
		gameHome.putExtra("ON_OFF_GAME_MESS", errMess);

		context.startActivity(gameHome);
	}

	void showUpgradeDialog(String mess) {

		AlertDialog.Builder askDlg;
		// Below API 11, the builder is created without the Holo light theme argument.
		if (Build.VERSION.SDK_INT < 11) {
			askDlg = new AlertDialog.Builder(context);
		} else {
			askDlg = new AlertDialog.Builder(context,
					AlertDialog.THEME_HOLO_LIGHT);
		}
		askDlg.setMessage(mess);
		// The upgrade button goes to UpgradeDialogListener and the cancel button to
		// CancelDialogListener.
		askDlg.setPositiveButton(
				context.getResources().getString(R.string.btnUpgrade),
				new UpgradeDialogListener(this));
		askDlg.setNegativeButton(
				context.getResources().getString(android.R.string.cancel),
				new CancelDialogListener(this));
		askDlg.show();

	}

	/**
	 * Swaps in a fresh transition_leaderboard drawable and runs its 400 ms cross-fade as feedback
	 * for the tap.
	 */
	void animateLeaderboardIcon(final ImageView icon) {

		final TransitionDrawable transition = (TransitionDrawable) context
				.getResources().getDrawable(R.drawable.transition_leaderboard);
		transition.setCrossFadeEnabled(true);

		icon.setImageDrawable(transition);
		((TransitionDrawable) icon.getDrawable())
				.reverseTransition(400);

	}

	/**
	 * Animates the row back to translation 0 over 500 ms and swaps the menu icon to the closing
	 * transition. The flag is then set false, which MenuToggleListener reads as the menu being
	 * closed.
	 */
	final void closeMenu(TopicItem lesson, ImageView imgMenu,
						 LinearLayout itemLayout) {

		// Example: 1080 px screen and 100 px icon give 1080 - 80 = 1000, and the row slides back
		// from -1000 to 0.
		slideDistance = (int) (AppHelper.getScreenWidth(context) - (((float) imgMenu
				.getWidth()) * 0.8));
		ObjectAnimator animation = ObjectAnimator.ofFloat(itemLayout,
				"translationX", new float[] { -slideDistance, 0 });
		animation.setDuration(500L);
		animation.start();
		TransitionDrawable transition = (TransitionDrawable) context
				.getResources().getDrawable(R.drawable.transition_close_menu);
		transition.setCrossFadeEnabled(true);

		imgMenu.setImageDrawable(transition);
		((TransitionDrawable) imgMenu.getDrawable())
				.reverseTransition(500);
		lesson.setEnabled(false);

	}

	/**
	 * The mirror of closeMenu: slides the row left to -slideDistance over 500 ms, runs the opening
	 * icon transition, and marks the menu open.
	 */
	final void openMenu(TopicItem lesson, ImageView imgMenu,
						LinearLayout itemLayout) {

		slideDistance = (int) (AppHelper.getScreenWidth(context) - (((float) imgMenu
				.getWidth()) * 0.8));

		ObjectAnimator animation = ObjectAnimator.ofFloat(itemLayout,
				"translationX", new float[] { 0, -slideDistance });
		animation.setDuration(500L);
		animation.start();

		TransitionDrawable transition = (TransitionDrawable) context
				.getResources().getDrawable(R.drawable.transition_open_menu);
		transition.setCrossFadeEnabled(true);
		imgMenu.setImageDrawable(transition);
		((TransitionDrawable) imgMenu.getDrawable())
				.reverseTransition(500);
		// Setting the flag to true makes the next MenuToggleListener tap close the menu.
		lesson.setEnabled(true);

	}

	/**
	 * Same 400 ms cross-fade as the leaderboard icon, using the transition_play_game drawable.
	 */
	void animatePlayGameIcon(final ImageView icon) {

		final TransitionDrawable transition = (TransitionDrawable) context
				.getResources().getDrawable(R.drawable.transition_play_game);
		transition.setCrossFadeEnabled(true);

		icon.setImageDrawable(transition);
		((TransitionDrawable) icon.getDrawable())
				.reverseTransition(400);

	}

	/**
	 * Same 400 ms cross-fade, using the transition_speaking drawable.
	 */
	void animateSpeakingIcon(final ImageView icon) {

		final TransitionDrawable transition = (TransitionDrawable) context
				.getResources().getDrawable(R.drawable.transition_speaking);
		transition.setCrossFadeEnabled(true);

		icon.setImageDrawable(transition);
		((TransitionDrawable) icon.getDrawable())
				.reverseTransition(400);

	}

}
