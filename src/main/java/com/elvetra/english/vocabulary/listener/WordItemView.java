/*
 * A list row for one vocabulary word. It inflates item_word_layout, wires each button to a
 * listener class that keeps a reference back to this view, and fills the views from a WordDetail
 * in bind. setEntry (and optionally setCls, setEditWord, setSpeak and setFavoriteCallback) must be
 * called before bind, because bind and the listeners read entry and cls. The entry's learned flag
 * also serves as the menu-open state: openMenu and closeMenu check and flip it, and bind returns
 * the row to closed. Audio uses one MediaPlayer per row, reused between taps.
 */
package com.elvetra.english.vocabulary.listener;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.MainActivity;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.english.vocabulary.util.AppHelper;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.dialog.StorageUtils;

import java.io.File;
import java.io.FileInputStream;

public class WordItemView extends LinearLayout {
	
	TextView wordText, pronunciationText, typeText, meaningText, backgroundText, numberText;
	ImageView wordImage, plusImage;
	ImageView remindImage, remindSmallImage;
	NumberProgressBar progressBar;
	
	WordDetail entry;
	View upperLayout, underMenuLayout;
	/**
	 * This is how far upperLayout moves left to reveal the menu; it is recomputed from the screen
	 * width on each open and close.
	 */
	int menuOffset = 0;
	SpeakCallback speakCallback;
	FavoriteCallback favoriteCallback = null;
	/**
	 * cls selects the "<cls>_v1" data folder for images; when it is 13, bind shows a word image
	 * instead of a row number.
	 */
	int cls = 13;
	Context context;
	/**
	 * The player is created on the first playAudio call and is reset, not recreated, on later
	 * calls.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * When true, bind shows the edit button.
	 */
	boolean editWord = false;
	
	public WordItemView(Context context, ViewGroup parent) {
		super(context);
		this.context = context;

		initViews(context);
	}

	private void initViews(Context context) {

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as root attaches the layout's views as children, so the
		// findViewById calls below find them.
		layoutInflater.inflate(R.layout.item_word_layout, this);

		backgroundText = (TextView) this.findViewById(R.id.txtBackground);
		backgroundText.setOnClickListener(new WordClickListener(this));
		wordText = (TextView) this.findViewById(R.id.txtName);
		pronunciationText = (TextView) this.findViewById(R.id.txtPro);
		typeText = (TextView) this.findViewById(R.id.txtType);
		meaningText = (TextView) this.findViewById(R.id.txtMean);
		wordImage = (ImageView) this.findViewById(R.id.img_word);
		numberText = (TextView)this.findViewById(R.id.tv_number_word);
		plusImage = (ImageView) this.findViewById(R.id.img_plus);
		upperLayout = (View) this.findViewById(R.id.relLayoutUp);
		underMenuLayout = (View) this.findViewById(R.id.lnMenuUnder);
		underMenuLayout.setOnClickListener(new MenuToggleListener2(this));

		View deleteAddBt = findViewById(R.id.imgDeleteItem);
		deleteAddBt.setOnClickListener(new RemindRemoveListener(this));
		
		plusImage.setOnClickListener(new MenuButtonListener(this));
		progressBar = (NumberProgressBar) this
				.findViewById(R.id.number_progress_bar);
		
		remindImage = (ImageView) this.findViewById(R.id.imgRemind);
		remindSmallImage = (ImageView) this.findViewById(R.id.imgRemindSmall);
		findViewById(R.id.lnRemind).setOnClickListener(new RemindToggleListener(this));
		
		findViewById(R.id.lnExample).setOnClickListener(new ExampleClickListener(this));

		// The dictionary button is visible only when the saved code is "vi"; a null code hides it.
		String codeLang = AppPreferences.getCodeLanguage(context);
		if (codeLang != null && codeLang.equals("vi"))
			findViewById(R.id.lnDictionary).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.lnDictionary).setVisibility(View.GONE);
		
		findViewById(R.id.lnDictionary).setOnClickListener(new DictionaryClickListener2(this, context));
		
		findViewById(R.id.lnEditWord).setOnClickListener(new EditWordClickListener(this, context));
	}

	@SuppressLint("NewApi") 
	final void showNotSupportedDialog() {
		AlertDialog.Builder builder;
		// The themed Builder constructor does not exist before Honeycomb, so older versions use
		// the default theme.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			builder = new AlertDialog.Builder(context);
		} else {
			builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
		}
		builder.setTitle(R.string.app_name);
		builder.setMessage(R.string.game_not_support);
		// The dialog is not cancelable, so it closes only through the OK button's DismissListener.
		builder.setCancelable(false);
		
		builder.setPositiveButton(getResources().getString(R.string.btnOK),
				new DismissListener(this));
		builder.show();
	}
	
	final void playExampleAnimation() {
		ImageView exampleImage = (ImageView)this.findViewById(R.id.imgExample);
		TransitionDrawable crossfader = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_example);
		crossfader.setCrossFadeEnabled(true);
		exampleImage.setImageDrawable(crossfader);
		((TransitionDrawable)exampleImage.getDrawable()).reverseTransition(400);
	}
	
	final void openMenu() {
		// The learned check makes repeat calls do nothing, so a second open does not restart the
		// slide.
		if (!entry.isLearned()) {
			entry.setLearned(true);
			// For example, a screen width of 1080 and a plus width of 100 give 1080 - 110.0 = 970
			// after the cast, so upperLayout slides from 0 to -970.
			menuOffset = (int) (AppHelper.getScreenWidth(getContext())
					- plusImage.getWidth() * 1.10);

			ObjectAnimator mover = ObjectAnimator
					.ofFloat(upperLayout, "translationX", 0, -menuOffset);
			mover.setDuration(500);
			mover.start();

			TransitionDrawable crossfader = (TransitionDrawable) getResources()
					.getDrawable(R.drawable.transition_open_menu);
			crossfader.setCrossFadeEnabled(true);
			plusImage.setImageDrawable(crossfader);
			((TransitionDrawable) plusImage.getDrawable())
					.reverseTransition(500);
		}
	}
	
	final void closeMenu() {
		if (entry.isLearned()) {
			entry.setLearned(false);
			// The offset is recomputed rather than reused, so the slide back starts from
			// -menuOffset based on the current screen and button widths.
			menuOffset = (int) (AppHelper.getScreenWidth(getContext())
					- plusImage.getWidth() * 1.10);

			ObjectAnimator mover = ObjectAnimator
					.ofFloat(upperLayout, "translationX", -menuOffset, 0);
			mover.setDuration(500);
			mover.start();

			TransitionDrawable crossfader = (TransitionDrawable) getResources()
					.getDrawable(R.drawable.transition_close_menu);
			crossfader.setCrossFadeEnabled(true);
			plusImage.setImageDrawable(crossfader);
			((TransitionDrawable) plusImage.getDrawable())
					.reverseTransition(500);
		}
	}
	
	final void playDeleteAnimation() {
		ImageView deleteImage = (ImageView)this.findViewById(R.id.imgDeleteItem);
		TransitionDrawable crossfader = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_delete);
		crossfader.setCrossFadeEnabled(true);
		deleteImage.setImageDrawable(crossfader);
		((TransitionDrawable)deleteImage.getDrawable()).reverseTransition(400);
	}
	

	@SuppressLint("DefaultLocale")
	public void bind(int position) {
		wordText.setText(entry.getText());
		pronunciationText.setText(entry.getTranslation());
		typeText.setText(entry.getTitle());
		meaningText.setText(entry.getSoundName());
		
		// meaningText is hidden when the saved language code is empty.
		String codeLang = AppPreferences.getCodeLanguage(context);
		if (codeLang.equals(""))
			meaningText.setVisibility(View.GONE);
		else
			meaningText.setVisibility(View.VISIBLE);
		
		if (cls == 13) {
			wordImage.setVisibility(View.VISIBLE);
			numberText.setVisibility(View.GONE);
			// Images load only when MainActivity.imageLoader exists; if the file is not found,
			// wordImage is left as it was.
			if (MainActivity.imageLoader != null) {
				// For example, "Ice-cream cone" becomes "ice_cream_cone", and the lookup is for
				// "ice_cream_cone.jpg" in the image_word folder for cls 13.
				String word = entry.getText().toLowerCase();
				if (word.contains(" "))
					word = word.replace(" ", "_");
				if (word.contains("-"))
					word = word.replace("-", "_");
				File file = StorageUtils.findFile(
						context,
						".tienganhlopx" + File.separator + "data"
								+ File.separator + cls + "_v1"
								+ File.separator + "image_word",
						word + ".jpg");
				if (file != null)
					MainActivity.imageLoader.displayImage("file://"
							+ file.getAbsolutePath(), wordImage);
			}
		
		} else {
			wordImage.setVisibility(View.GONE);
			numberText.setVisibility(View.VISIBLE);
			// Rows for any other cls show a 1-based number, so position 0 shows "1".
			numberText.setText((position+1)+"");
		}
		
		// The icons follow the played flag, which RemindToggleListener flips on each successful
		// write.
		if (entry.isPlayed()) {
			remindImage.setImageResource(R.drawable.transition_not_remind);
			remindSmallImage.setImageResource(R.drawable.button_remind_small);
		} else {
			remindImage.setImageResource(R.drawable.transition_remind);
			remindSmallImage.setImageResource(R.drawable.button_not_remind_small);
		}
		
		// delete button only on pages 1 and 2, when enabled for the current page
		if (PrefsStore.isDeleteWordItem(getContext(), MainActivity.currentPage) && 
				(MainActivity.currentPage == 2 || MainActivity.currentPage == 1))
			findViewById(R.id.imgDeleteItem).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.imgDeleteItem).setVisibility(View.GONE);
		
		if (isEditWord())
			findViewById(R.id.lnEditWord).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.lnEditWord).setVisibility(View.GONE);
			
		// These lines reset a reused row to the closed position; closeMenu then clears the learned
		// flag if it is set, animating from -menuOffset back to 0.
		upperLayout.setTranslationX(0);
		underMenuLayout.setTranslationX(0);
		plusImage.setImageResource(R.drawable.transition_open_menu);
		// The progress bar shows the entry's completion percentage.
		progressBar.setProgress(entry.getCompletePercent());
		closeMenu();
	}

	public boolean isEditWord() {
		return editWord;
	}

	/**
	 * Returns true only when the file is found and playback starts; a missing file or any
	 * exception returns false, which WordClickListener treats as the cue to call the speak
	 * callback.
	 */
	public boolean playAudio(String fileName, int cls) {
		boolean isAudioPlay = false;
		File file = StorageUtils.findFile(
				context,
				".tienganhlopx" + File.separator + "data"
						+ File.separator + cls + "_v1" + File.separator
						+ "audio", fileName);
		try {
			if (mediaPlayer != null) {
				// reset returns an existing player to the idle state, so setDataSource can be
				// called again.
				mediaPlayer.reset();
			} else {
				mediaPlayer = new MediaPlayer();
			}
			if (file != null) {
				FileInputStream fis = new FileInputStream(file);
				// The stream is closed in finally even when setDataSource throws.
				try {
					mediaPlayer.setDataSource(fis.getFD());
				} finally {
					fis.close();
				}
				// prepare is synchronous, so it blocks the calling thread until the file is ready.
				mediaPlayer.prepare();
				mediaPlayer.setLooping(false);
				mediaPlayer.start();
				isAudioPlay = true;
			}

		} catch (Exception e) {
			// Errors are only logged; the false return is the caller's only signal.
			Log.d("error", "play word audio : " + e.toString());
		}

		return isAudioPlay;
	}

	protected void playEditAnimation() {
		ImageView editWordImage = (ImageView)this.findViewById(R.id.imgEditWord);
		TransitionDrawable crossfader = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_edit_word);
		crossfader.setCrossFadeEnabled(true);
		editWordImage.setImageDrawable(crossfader);
		((TransitionDrawable)editWordImage.getDrawable()).reverseTransition(400);
	}

	protected void playDictionaryAnimation() {
		ImageView dictionaryImage = (ImageView)this.findViewById(R.id.imgDictionary);
		TransitionDrawable crossfader = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_dictionary);
		crossfader.setCrossFadeEnabled(true);
		dictionaryImage.setImageDrawable(crossfader);
		((TransitionDrawable)dictionaryImage.getDrawable()).reverseTransition(400);
	}

	/**
	 * Moves both layers 10 px past the screen width to the left, so the whole row leaves the
	 * screen in 500 ms. Only the under-menu animator carries SlideEndListener, so the favorite
	 * callback fires when that layer finishes.
	 */
	protected void animateSlideOut() {
		final int offset = AppHelper.getScreenWidth(getContext()) + 10;
		menuOffset = (int) (AppHelper.getScreenWidth(getContext())
				- plusImage.getWidth() * 1.20);
	
		ObjectAnimator mover = ObjectAnimator
				.ofFloat(upperLayout, "translationX", 0, -offset);
		mover.setDuration(500);
		mover.start();
		
		ObjectAnimator mover2 = ObjectAnimator
				.ofFloat(underMenuLayout, "translationX", 0, -offset);
		mover2.addListener(new SlideEndListener(this));
		mover2.setDuration(500);
		mover2.start();
	}

	public int getCls() {
		return cls;
	}

	public WordDetail getEntry() {
		return entry;
	}
	
	public SpeakCallback getSpeak() {
		return speakCallback;
	}
	
	public void setCls(int mCls) {
		this.cls = mCls;
	}

	public void setEditWord(boolean editWord) {
		this.editWord = editWord;
	}

	public void setEntry(WordDetail entry) {
		this.entry = entry;
	}

	/**
	 * When this is null, both remind listeners skip the slide-out.
	 */
	public void setFavoriteCallback(FavoriteCallback favoriteCallback) {
		this.favoriteCallback = favoriteCallback;
	}

	/**
	 * This callback is used only when no local audio file plays for the word.
	 */
	public void setSpeak(SpeakCallback speakCallback) {
		this.speakCallback = speakCallback;
	}
}
