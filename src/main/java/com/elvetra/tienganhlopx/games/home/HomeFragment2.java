/*
 * Game-menu screen that takes a word list and launch settings from its saved state or from the
 * hosting activity's intent, shows the stored record for each of six games, and starts a game
 * activity when its tile is tapped. Each open method applies the optional font size to the layout
 * helper that game uses, then calls launchGame. launchGame refuses an empty list and forwards the
 * list and settings as intent extras. Per-game on/off flags and lock messages from the intent lock
 * tiles after the listeners are set. The fragment also owns a looping background MediaPlayer
 * driven by its pause, resume and destroy callbacks, and a static TextToSpeech shared by every
 * instance.
 */
package com.elvetra.tienganhlopx.games.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetra.tienganhlopx.games.DialogHelper;
import com.elvetra.tienganhlopx.games.DrawableIds;
import com.elvetra.tienganhlopx.games.LayoutIds;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.ViewIds;
import com.elvetra.tienganhlopx.games.beca.Dimens;
import com.elvetra.tienganhlopx.games.beca.GameBecaActivity;
import com.elvetra.tienganhlopx.games.beca2.GameBeca2Activity;
import com.elvetra.tienganhlopx.games.echnghetuvung.GameEchNgheTuVungActivity;
import com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivity;
import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;
import com.elvetra.tienganhlopx.games.echtuvung3.GameEchTuVung3Activity;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;
import com.elvetra.tienganhlopx.games.thunghang.GameConfig;
import com.elvetra.tienganhlopx.games.thunghang.GameThungHangActivity;

import java.util.ArrayList;
import java.util.Locale;

public class HomeFragment2 extends Fragment {
	View rootView;

	/**
	 * -1 means no font size was passed; only positive values are applied before launching a game.
	 */
	int fontSize = -1;
	/**
	 * Defaults to -10 when neither the saved state nor the intent carries "type"; it is passed to
	 * the launched game unchanged.
	 */
	int gameType;
	/**
	 * Raw list deserialized by AppUtils; launchGame needs at least one element.
	 */
	ArrayList wordEntries = new ArrayList();
	String broadcastId = "";

	LinearLayout fishTankLayout, fishTankLayout2,  frogGameLayout, frogListenLayout,
			frogGame3Layout, pandaLayout;
	TextView fishScoreText, fishScoreText2,  frogScoreText, frogListenScoreText,
			frogScoreText3, pandaScoreText;
	TextView fishLabel, fishLabel2,  frogLabel, frogLabel3, pandaLabel,
			frogListenLabel;

	ImageView fishImage, fishImage2,  frogImage,
			frogImage3, pandaImage, frogListenImage;

	LinearLayout musicLayout, soundLayout;
	CheckBox musicCheckBox, soundCheckBox;

	String audioUrl = null;
	/**
	 * Starts as ".mexu", but onCreateView always overwrites it with the value read from the bundle
	 * or the intent.
	 */
	String sdcardFolder = ".mexu";

	int[] gameEnabledFlags; // list of on/off flags for the six games
	/**
	 * Lock text per game, indexed like gameEnabledFlags: 1 frog, 2 second fish, 3 frog listening,
	 * 4 panda, 5 third frog. A non-empty entry shows that game's lock overlay, and index 0 is
	 * never read.
	 */
	String[] gameLockMessages;
	
	/**
	 * Single player for the looping menu music; startBackgroundMusic replaces it, and onDestroy
	 * releases and clears it.
	 */
	MediaPlayer backgroundPlayer;

	/**
	 * Static, so one engine is shared across fragment instances and speakUs can be called without
	 * a fragment; initTts and shutdownTts keep at most one engine alive.
	 */
	static TextToSpeech tts = null;
	static boolean ttsReady = false;

	/**
	 * tts is cleared even when shutdown throws, so a later initTts always starts from null.
	 */
	public static void shutdownTts() {
		if (tts != null) {
			try {
				tts.shutdown();
			} catch (Exception e) {
			}
			
			tts = null;
		}
	}

	/**
	 * The size goes to Dimens for both Beca games, to ScreenLayout for the three frog games and to
	 * GameConfig for the panda game. A non-positive fontSize leaves each helper as it was.
	 */
	final void openBecaGame() {
		if (fontSize>0) Dimens.setGridSize(fontSize);
		launchGame(new Intent(getActivity(), GameBecaActivity.class));
	}
	final void openBeca2Game() {
		if (fontSize>0) Dimens.setGridSize(fontSize);
		
		launchGame(new Intent(getActivity(), GameBeca2Activity.class));
	}


	final void openEchTuVungGame() {
		if (fontSize > 0) {
			ScreenLayout.setTextSize(fontSize);
		}
		Intent intent = new Intent(getActivity(),  GameEchTuVungActivity.class);
		launchGame(intent);
	}

	final void openEchNgheTuVungGame() {
		if (fontSize > 0) {
			ScreenLayout.setTextSize(fontSize);
		}
		Intent intent = new Intent(getActivity(),  GameEchNgheTuVungActivity.class );
		launchGame(intent);	
	}

	final void openEchTuVung3Game() {
		if (fontSize > 0) {
			ScreenLayout.setTextSize(fontSize);
		}
		Intent intent = new Intent(getActivity(),  GameEchTuVung3Activity.class );
		launchGame(intent);
	}

	
	final void openThungHangGame() {
		if (fontSize > 0) {
			GameConfig.setFontScale(fontSize);
		}
		Intent intent = new Intent(getActivity(),  GameThungHangActivity.class);
		launchGame(intent);
	}

	/**
	 * Shuts down any earlier engine first. If construction throws, the error is logged and tts
	 * stays null, so speakUs quietly does nothing.
	 */
	public static void initTts(Context context) {
		shutdownTts();
		try {
			tts = new TextToSpeech(context, new TtsInitListener());
		} catch (Exception e) {
			Log.e("TTS", "initializeTTS : " + e.toString());
		}
	}

	/**
	 * Does nothing until ttsReady is true and an engine exists. isLanguageAvailable returns a
	 * negative code when US English is missing or unsupported, and then the current language is
	 * kept. QUEUE_FLUSH drops anything still queued, so only the newest text is spoken.
	 */
	public static void speakUs(String speak) {
		if (!ttsReady || tts == null)
			return;

		try {
			if (tts.isLanguageAvailable(Locale.US) >= 0)
				tts.setLanguage(Locale.US);

			tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null);
		} catch (Exception ex) {
			Log.e("TTS", "speakUSLocale : " + ex.toString());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutIds.fragment_game_home, container,
				false);
		// A saved bundle wins over the intent, so state survives recreation. The bundle keys match
		// those written in onSaveInstanceState, while the intent supplies the list under
		// "WORD_ENTRIES_DATA" instead of "LIST_ENTRY_EXTRA".
		if (savedInstanceState != null) {
			wordEntries = (ArrayList) AppUtils.deserialize(savedInstanceState
							.getByteArray("LIST_ENTRY_EXTRA"));
			fontSize = savedInstanceState.getInt("font_size",
							-1);
			broadcastId = savedInstanceState
					.getString("broadcast_id");
			gameType = savedInstanceState
					.getInt("type", -10);
			audioUrl  = savedInstanceState.getString("PUT_URL_AUDIO_WORD");
			sdcardFolder = savedInstanceState.getString("PUT_SDCARD_FOLDER_NAME");

		} else {
			wordEntries = (ArrayList) AppUtils.deserialize(getActivity().getIntent().getByteArrayExtra(
							"WORD_ENTRIES_DATA"));
			fontSize = getActivity().getIntent().getIntExtra(
					"font_size", -1);
			broadcastId = getActivity().getIntent().getStringExtra(
					"broadcast_id");
			gameType = getActivity().getIntent().getIntExtra("type",
					-10);
			audioUrl  = getActivity().getIntent().getStringExtra("PUT_URL_AUDIO_WORD");
			sdcardFolder = getActivity().getIntent().getStringExtra("PUT_SDCARD_FOLDER_NAME");

		}

		// Music starts before any view is looked up, so it plays even if the mismatch check below
		// finishes the activity.
		if (GamePrefs.isBackgroundMusicEnabled(getActivity())) {
			startBackgroundMusic();
		}
		fishImage = (ImageView) rootView.findViewById(ViewIds.img_fish_game);
		fishImage2 = (ImageView) rootView.findViewById(ViewIds.img_fish_game2);
		frogImage = (ImageView) rootView.findViewById(ViewIds.img_frog_game);
		frogImage3 = (ImageView) rootView.findViewById(ViewIds.img_frog_game3);
		pandaImage = (ImageView) rootView.findViewById(ViewIds.img_panda_game);
		frogListenImage = (ImageView) rootView
				.findViewById(ViewIds.img_frog_listen_game);

		fishLabel = (TextView) rootView.findViewById(ViewIds.text_fish_game);
		fishLabel2 = (TextView) rootView.findViewById(ViewIds.text_fish_game2);
		frogLabel = (TextView) rootView.findViewById(ViewIds.text_frog_game);
		frogLabel3 = (TextView) rootView.findViewById(ViewIds.text_frog_game3);
		pandaLabel = (TextView) rootView.findViewById(ViewIds.text_panda_game);
		frogListenLabel = (TextView) rootView
				.findViewById(ViewIds.text_frog_listen_game);

		fishScoreText = (TextView) rootView.findViewById(ViewIds.scoreGameFish);
		fishScoreText2 = (TextView) rootView
				.findViewById(ViewIds.scoreGameFish2);
		frogScoreText = (TextView) rootView.findViewById(ViewIds.scoreGameFrog);
		frogListenScoreText = (TextView) rootView
				.findViewById(ViewIds.scoreGameFrogListen);
		frogScoreText3 = (TextView) rootView
				.findViewById(ViewIds.scoreGameFrog3);
		pandaScoreText = (TextView) rootView
				.findViewById(ViewIds.scoreGamePanda);

		// Records are shown here and read again in onResume.
		fishScoreText.setText(""+GamePrefs.getFishGameRecord(getActivity()));
		fishScoreText2.setText(""+GamePrefs.getFishGame2Record(getActivity()));
		frogScoreText.setText(""+GamePrefs.getFrogGameRecord(getActivity()));
		frogListenScoreText.setText(""+GamePrefs.getFrogListenGameRecord(getActivity()));
		frogScoreText3.setText(""+GamePrefs.getFrogGame3Record(getActivity()));
		pandaScoreText.setText(""+GamePrefs.getPandaGameRecord(getActivity()));


		fishTankLayout = (LinearLayout) rootView
				.findViewById(ViewIds.fishTankGame);
		fishTankLayout2 = (LinearLayout) rootView
				.findViewById(ViewIds.fishTankGame2);
		frogGameLayout = (LinearLayout) rootView
				.findViewById(ViewIds.frogGame);
		frogListenLayout = (LinearLayout) rootView
				.findViewById(ViewIds.frogListenGame);
		frogGame3Layout = (LinearLayout) rootView
				.findViewById(ViewIds.frogGame3);
		pandaLayout = (LinearLayout) rootView
				.findViewById(ViewIds.pandaGame);

		// The flags and messages always come from the intent, never from saved state, so they are
		// read afresh on each recreation.
		gameEnabledFlags = getActivity().getIntent().getIntArrayExtra("ON_OFF_GAME");
		gameLockMessages = getActivity().getIntent().getStringArrayExtra("ON_OFF_GAME_MESS");

		// Either array alone may be null, but when both are present their lengths must match. On a
		// mismatch the activity finishes and no view is returned, so TTS is not started and the
		// tile listeners and checkboxes stay unset.
		if (gameLockMessages != null && gameEnabledFlags != null && gameEnabledFlags.length != gameLockMessages.length) {
			getActivity().finish();
			return null;

		} else {
			boolean isGameConversation = getActivity().getIntent().getBooleanExtra("IS_GAME_CONVERSATION", false);
			
			// Conversation mode shows only the conversation section and wires its two tiles;
			// otherwise only the word section shows. The six word-game tiles get listeners in both
			// modes.
			if (isGameConversation) {
				rootView.findViewById(ViewIds.game_conversation).setVisibility(View.VISIBLE);	
				rootView.findViewById(ViewIds.game_word).setVisibility(View.GONE);
				rootView.findViewById(ViewIds.new_frogGame1).setOnClickListener(new NewFrog1ClickListener(this));
				rootView.findViewById(ViewIds.new_frog_game2).setOnClickListener(new StartNextGameListener(this));
				
			} else {
				rootView.findViewById(ViewIds.game_conversation).setVisibility(View.GONE);	
				rootView.findViewById(ViewIds.game_word).setVisibility(View.VISIBLE);
			}
			
			fishTankLayout.setOnClickListener(new OpenBecaGameListener(this));
			fishTankLayout2.setOnClickListener(new OpenBeca2GameListener(this));
			frogGameLayout.setOnClickListener(new OpenEchTuVungGameListener(this));
			frogListenLayout.setOnClickListener(new OpenEchNgheTuVungGameListener(this));
			frogGame3Layout.setOnClickListener(new OpenEchTuVung3GameListener(this));
			pandaLayout.setOnClickListener(new OpenThungHangGameListener(this));

			// The listeners must be attached before these calls, because the lock steps undo them
			// by clearing a listener or making the tile unclickable.
			applyMenuLocks();
			applyGameLocks();

			// bg music
			musicLayout = (LinearLayout)rootView.findViewById(ViewIds.checkMusicBackgroundLayout);
			// The row and the checkbox have separate listeners. A tap on the row does not toggle
			// the box, so the row's listener flips it, while the box's own listener sees the
			// already toggled state.
			musicCheckBox = (CheckBox)rootView.findViewById(ViewIds.checkMusicBackground);
			musicLayout.setOnClickListener(new ToggleCheckListener(this));
			musicCheckBox.setOnClickListener(new MusicToggleListener(this));
			
			soundLayout = (LinearLayout)rootView.findViewById(ViewIds.checkSoundLayout);
			soundCheckBox = (CheckBox)rootView.findViewById(ViewIds.checkSound);
			soundLayout.setOnClickListener(new SoundToggleListener(this));
			soundCheckBox.setOnClickListener(new SoundToggleListener2(this));
			
			// Syncs the boxes to the stored prefs after the listeners are set; setChecked does not
			// fire click listeners, so no pref is written here.
			updateCheckBoxes();

			initTts(getActivity());

		}

		return rootView;
	}

	/**
	 * Releases the previous player first so only one plays. The asset descriptor is a slice of a
	 * larger file, hence the start offset and length. prepare is synchronous, and volume 0.4 is
	 * applied after start. Any failure is printed and leaves an unstarted player in
	 * backgroundPlayer.
	 */
	public void startBackgroundMusic() {
		if (backgroundPlayer != null) {
			try {
				backgroundPlayer.release();
			} catch (Exception e) {

			}
		}
		backgroundPlayer = new android.media.MediaPlayer();
		try {
			AssetFileDescriptor afd = getActivity().getAssets().openFd("background_sound.mp3");
			backgroundPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			afd.close();
			backgroundPlayer.prepare();
			backgroundPlayer.setLooping(true);
			backgroundPlayer.start();
			backgroundPlayer.setVolume(0.4f, 0.4f);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateCheckBoxes() {
		if (GamePrefs.isBackgroundMusicEnabled(getActivity().getApplicationContext())) {
			musicCheckBox.setChecked(true);
		} else {
			musicCheckBox.setChecked(false);
		}
		
		if (GamePrefs.isSoundGameEnabled(getActivity().getApplicationContext())) {
			soundCheckBox.setChecked(true);
		} else {
			soundCheckBox.setChecked(false);
		}
	}
	/**
	 * Needs at least six flags; with fewer, or none, no tile is locked. A zero flag removes the
	 * tile's listener, hides its score (GONE) and label (INVISIBLE, keeping its space) and swaps
	 * in the lock image. For panda and the third frog game, the image itself is then hidden. Index
	 * 2 is not forced off on old APIs and follows its flag alone. Index 0, the first fish game, is
	 * never locked here.
	 */
	private void applyMenuLocks() {

		if (gameEnabledFlags != null && gameEnabledFlags.length >= 6) {
			// these games are switched off below API 14
			if (android.os.Build.VERSION.SDK_INT < 14) {
				gameEnabledFlags[1] = 0;// frogGame1
				gameEnabledFlags[3] = 0;// frogGame2
				gameEnabledFlags[4] = 0;// panda
				gameEnabledFlags[5] = 0; // frogGame3
			}
	

			if (gameEnabledFlags[1] == 0) {
				frogGameLayout.setOnClickListener(null);
				frogScoreText.setVisibility(View.GONE);
				frogLabel.setVisibility(View.INVISIBLE);
				frogImage.setImageDrawable(getResources().getDrawable(
						DrawableIds.lock_menu));
			}
			if (gameEnabledFlags[2] == 0) {
				fishTankLayout2.setOnClickListener(null);
				fishScoreText2.setVisibility(View.GONE);
				fishLabel2.setVisibility(View.INVISIBLE);
				fishImage2.setImageDrawable(getResources().getDrawable(
						DrawableIds.lock_menu));
			}
			
			if (gameEnabledFlags[3] == 0) {
				frogListenLayout.setOnClickListener(null);
				frogListenScoreText.setVisibility(View.GONE);
				frogListenLabel.setVisibility(View.INVISIBLE);
				frogListenImage.setImageDrawable(getResources().getDrawable(
						DrawableIds.lock_menu));
			}
			if (gameEnabledFlags[4] == 0) {
				pandaLayout.setOnClickListener(null);
				pandaScoreText.setVisibility(View.GONE);
				pandaLabel.setVisibility(View.INVISIBLE);
				pandaImage.setImageDrawable(getResources().getDrawable(
						DrawableIds.lock_menu));
				pandaImage.setVisibility(View.GONE);
			}
			if (gameEnabledFlags[5] == 0) {
				frogGame3Layout.setOnClickListener(null);
				frogScoreText3.setVisibility(View.GONE);
				frogLabel3.setVisibility(View.INVISIBLE);
				frogImage3.setImageDrawable(getResources().getDrawable(
						DrawableIds.lock_menu));
				frogImage3.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Assumes at least six entries when the array is present, as indices 1 to 5 are read directly.
	 * A non-null, non-empty message shows the lock overlay and sets the tile unclickable, so its
	 * launch listener no longer fires. It also gives the overlay a listener for the message; for
	 * the third frog game, that listener sits on the lock view itself.
	 */
	private void applyGameLocks() {
		
		if (gameLockMessages != null) {
			if (gameLockMessages[1] != null && !gameLockMessages[1].equals("")) {
				rootView.findViewById(ViewIds.lock_game_frog1).setVisibility(View.VISIBLE);
				frogGameLayout.setClickable(false);
				rootView.findViewById(ViewIds.fr_lock_game_frog1).setOnClickListener(new GameLockMessage1Listener(this));	
			} 
			
			if (gameLockMessages[2] != null && !gameLockMessages[2].equals("")) {
				rootView.findViewById(ViewIds.lock_game_fish2).setVisibility(View.VISIBLE);
				fishTankLayout2.setClickable(false);
				rootView.findViewById(ViewIds.fr_lock_game_fish2).setOnClickListener(new GameLockMessage2Listener(this));	
			} 
			if (gameLockMessages[3] != null && !gameLockMessages[3].equals("")) {
				rootView.findViewById(ViewIds.lock_game_frog2).setVisibility(View.VISIBLE);
				frogListenLayout.setClickable(false);
				rootView.findViewById(ViewIds.fr_lock_game_frog2).setOnClickListener(new GameLockMessage3Listener(this));			
			}
			if (gameLockMessages[4] != null && !gameLockMessages[4].equals("")) {
				rootView.findViewById(ViewIds.lock_game_panda).setVisibility(View.VISIBLE);
				pandaLayout.setClickable(false);
				rootView.findViewById(ViewIds.fr_lock_game_panda).setOnClickListener(new GameLockMessage4Listener(this));			
			}
			if (gameLockMessages[5] != null && !gameLockMessages[5].equals("")) {
				rootView.findViewById(ViewIds.lock_game_frog3).setVisibility(View.VISIBLE);
				frogGame3Layout.setClickable(false);
				rootView.findViewById(ViewIds.lock_game_frog3).setOnClickListener(new GameLockMessage5Listener(this));			
			}
		}

	}
	

	/**
	 * A null or empty list shows the error dialog and starts nothing. The list goes out under
	 * "LIST_ENTRY_EXTRA", the same key this fragment restores from its saved state.
	 */
	protected void launchGame(Intent intent) {
		if (wordEntries == null || wordEntries.size() <= 0) {
			DialogHelper.showTitledMessage(StringIds.error_title,
					StringIds.error, getActivity());
			return;
		}

		intent.putExtra("LIST_ENTRY_EXTRA",
				AppUtils.serialize(wordEntries));
		intent.putExtra("broadcast_id", broadcastId);
		intent.putExtra("type", gameType);
		intent.putExtra("PUT_URL_AUDIO_WORD",  audioUrl);     
		intent.putExtra("PUT_SDCARD_FOLDER_NAME",  sdcardFolder);

		startActivity(intent);
	}

	/**
	 * Saves exactly the keys that onCreateView reads back when the bundle is not null. Flags and
	 * lock messages are not saved because they are reread from the intent.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("font_size", fontSize);
		outState.putString("broadcast_id", broadcastId);
		outState.putInt("type", gameType);
		outState.putByteArray("LIST_ENTRY_EXTRA",
				AppUtils.serialize(wordEntries));
		outState.putString("PUT_URL_AUDIO_WORD",  audioUrl);     
		outState.putString("PUT_SDCARD_FOLDER_NAME",  sdcardFolder);
		
		super.onSaveInstanceState(outState);
	}

	/**
	 * Records are re-read on every resume so changes made while the screen was away show. The null
	 * checks let this run before onCreateView has found the views, as MusicToggleListener also
	 * calls it directly. Music restarts only if a player exists and the preference is on.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (fishScoreText != null) {
			fishScoreText.setText(""+GamePrefs.getFishGameRecord(getActivity()));
		}
		if (fishScoreText2 != null) {
			fishScoreText2.setText(""+GamePrefs.getFishGame2Record(getActivity()));
		}
		if (frogScoreText != null) {
			frogScoreText.setText(""+GamePrefs.getFrogGameRecord(getActivity()));
		}
		
		if (frogListenScoreText != null) {
			frogListenScoreText.setText(""+GamePrefs.getFrogListenGameRecord(getActivity()));
		}
		
		if (frogScoreText3 != null) {
			frogScoreText3.setText(""+GamePrefs.getFrogGame3Record(getActivity()));
		}
		
		if (pandaScoreText != null) {
			pandaScoreText.setText(""+GamePrefs.getPandaGameRecord(getActivity()));
		}
		
		if (backgroundPlayer != null) {
			if (GamePrefs.isBackgroundMusicEnabled(getActivity())) {
				try {
					backgroundPlayer.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Pauses only a playing player; isPlaying can throw in an error state, which is caught and
	 * printed.
	 */
	@Override
	public void onPause() {
		if (backgroundPlayer != null) {

			try {
				if (backgroundPlayer.isPlaying()) {
					backgroundPlayer.pause();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		super.onPause();
	}

	/**
	 * Releasing and nulling the player lets later null checks skip it. shutdownTts clears the
	 * static engine, so it also stops speech for any other instance.
	 */
	@Override
	public void onDestroy() {
		try {
			if (backgroundPlayer != null) {
				backgroundPlayer.release();
				backgroundPlayer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		shutdownTts();

		super.onDestroy();
	}	

}
