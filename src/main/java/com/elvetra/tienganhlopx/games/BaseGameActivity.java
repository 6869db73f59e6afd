/*
 * Common base for the game screens. onCreate reads the launch intent, resets the shared static
 * scores and game state, and builds the list of playable questions, finishing at once if none
 * remain. Questions arrive serialized under "LIST_ENTRY_EXTRA" and are filtered by length and, for
 * the Ech games, by word count. cacheWordAudio uses the URL and folder that onCreate read, so it
 * must run after onCreate. finish hands the static score back as "result" when the screen was
 * opened for a test.
 */
package com.elvetra.tienganhlopx.games;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvetra.libs.speaking.storage.StorageDirs;
import com.elvetra.tienganhlopx.games.beca.GameBecaActivity;
import com.elvetra.tienganhlopx.games.beca.GameState;
import com.elvetra.tienganhlopx.games.beca.scene.ScoreHud;
import com.elvetra.tienganhlopx.games.beca2.GameBeca2Activity;
import com.elvetra.tienganhlopx.games.echnghetuvung.GameEchNgheTuVungActivity;
import com.elvetra.tienganhlopx.games.echnghetuvung.scene.GameScene;
import com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivity;
import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;
import com.elvetra.tienganhlopx.games.echtuvung3.GameEchTuVung3Activity;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.question.Question;

import java.io.File;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseGameActivity extends org.andengine.d.a.g {
	protected int timeRemaining;

	protected boolean forTest = false;
	
	@SuppressLint("SimpleDateFormat")
	private String buildAudioSignature(Context context) {
		return md5Hex(context.getString(StringIds.k3) +
				context.getString(StringIds.k2) +
				context.getString(StringIds.k4) +
				context.getString(StringIds.k1));
	}
	/**
	 * Keeps questions whose text and sound name both have 1 to 200 characters and whose text has
	 * no '/'; a null list yields an empty one.
	 */
	private ArrayList filterEntries(ArrayList entries) {
		ArrayList filtered = new ArrayList();

		if(entries != null)
			for(Question question : (ArrayList<Question>)entries) {
				int textLength = question.getText().length();
				int soundNameLength = question.getSoundName().length();

				if(textLength <= 200
						&& soundNameLength <= 200
						&& textLength != 0
						&& soundNameLength != 0
						&& (!question.getText().contains("/"))
						)
					filtered.add(question);
			}

		return filtered;
	}
	private String md5Hex(String data) {
		if(data == null)
			return "";

		data = data.trim();
		if(data.equals(""))
			return "";

		String hash = "";

		MessageDigest md;

		try {
			md = MessageDigest.getInstance("MD5");
			md.update(data.getBytes());
			byte[] digest = md.digest();

			String value = null;
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				value = Integer.toHexString(digest[i] & 0xFF);
				while (value.length() < 2)
					value = "0" + value;
				hex.append(value);
			}

			hash = hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return hash;
	}
	private String sdcardFolder = ".mexu";
	private String audioUrl = null;
	/**
	 * Looks up the file named md5Hex(word) under sdcardFolder/audio, the same name
	 * AudioDownloadTask writes, and downloads only when it is absent and an audio URL was
	 * supplied.
	 */
	protected void cacheWordAudio(String word) {
		File f = StorageDirs.findExistingFile(this, 
				new StringBuilder(String.valueOf(sdcardFolder))
		.append(File.separator)
		.append("audio")
		.toString(), 
				md5Hex(word));
		if(f == null && 
				audioUrl != null && !audioUrl.equals("")
				) {
			String name;
			try {
				name = URLEncoder.encode(word,
						"UTF-8");
			} catch (Exception e1) {
				return;
			}
			
			// The signature follows audioUrl with no separator; for the word "ice cream" the URL
			// ends in "&filename=ice+cream.mp3".
			String finalURL = new StringBuilder(audioUrl)
			.append(buildAudioSignature(this))
			.append("&filename=").append(name).append(".mp3").toString();

			AudioDownloadTask task = new AudioDownloadTask(this,
					finalURL,
					word,
					sdcardFolder);
			try {
				// Waits at most 3000 ms; a timeout or failure is swallowed and does not cancel the
				// task.
				task.execute(new String[0]);
				task.get(3000, TimeUnit.MILLISECONDS);
			} catch (Exception e) {
			}
		}
	}
	@Override
	public void finish() {
		// Beca games report ScoreHud's score and the Ech games below report GameScene's score, in
		// both cases only when FOR_TEST was set.
		if((this instanceof GameBecaActivity || this instanceof GameBeca2Activity)
                && forTest) {
			
				Intent i = new Intent();
				i.putExtra("result", ScoreHud.getScore());
				setResult(RESULT_OK, i);
		}

        if((this instanceof GameEchNgheTuVungActivity || this instanceof GameEchTuVungActivity)
                && forTest) {
            Intent i = new Intent();
            i.putExtra("result", GameScene.getScore());
            setResult(RESULT_OK, i);
        }

		super.finish();
	}
	public int gameType;
	public Class menuClass = GameHomeActivity.class;
	public ArrayList<Question> entries;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// These scores and the game state are static and outlive the activity, so they are zeroed
		// before a new game starts.
		GameState.reset();
		GameScene.setScore(0);
		ScoreHud.setScore(0);
		
		audioUrl = getIntent().getStringExtra("PUT_URL_AUDIO_WORD");
		sdcardFolder = getIntent().getStringExtra("PUT_SDCARD_FOLDER_NAME");
		
		forTest = getIntent().getBooleanExtra("FOR_TEST", false);

		// 180 seconds is used when the intent has no "timeRemaining"; the value is also stored in
		// the static ScreenLayout.timeLimitSeconds.
		ScreenLayout.timeLimitSeconds = getIntent().getIntExtra("timeRemaining",
                180);
		timeRemaining = ScreenLayout.timeLimitSeconds;

		entries = 
				(ArrayList)AppUtils.deserialize(getIntent().getByteArrayExtra("LIST_ENTRY_EXTRA"));
		
		gameType = getIntent().getIntExtra("type", -10);
		
		entries = filterEntries(entries);
		
		if(this instanceof GameEchNgheTuVungActivity
                || this instanceof GameEchTuVung3Activity
                || this instanceof GameEchTuVungActivity) 
		{
			// Questions of more than 16 words, or whose split returns null, are dropped; i-- keeps
			// the element that slides into slot i from being skipped.
			for(int i = 0; i < entries.size(); i++) {
				Question w = (Question)entries.get(i);
				List words = AppUtils.splitWords(w.getText());
				if(words == null || words.size() > 16) {
					entries.remove(i);
					i--;
				}
 			}
		}
		
		// With nothing playable left the screen closes right away.
		if(entries == null || entries.size() == 0) {
			finish();
		}
	}
}
