/*
 * Serializable data holder for one question: its text plus a punctuation-free copy, sound name,
 * translation and hint, and counters that GameBecaActivity updates as the question is shown and
 * answered. nextQuestion bumps attempts and shownCount, a right answer bumps rightStreak and
 * correctCount, and a wrong one sets finished. Counter setters accept any value without checks,
 * while the setters for text, sound name and hint ignore null.
 */
package com.elvetra.tienganhlopx.games.question;

import android.content.Context;

import com.elvetra.libs.speaking.storage.NetworkUtils;
import com.elvetra.tienganhlopx.games.BaseGameActivity;

import java.io.Serializable;

public class Question implements Serializable {
	
	protected String text = "";

	protected int index = -1;
	protected int shownCount = 0;
	protected int correctCount = 0;
	
	protected String soundName = "";
	protected String translation = "";
	
	protected int rightStreak = 0;
	protected int attempts = 0;
	protected int wrongCount = 0;
	
	protected int level = 0;
	protected int hintCount = 0;
	
	protected String cleanText = "";
	
	/**
	 * minScore and bestTime start at Integer.MAX_VALUE and have no setters in this class, so their
	 * getters return that value.
	 */
	protected int minScore = Integer.MAX_VALUE;
	
	protected int bestTime = Integer.MAX_VALUE;
	protected boolean answered = false;
	
	protected boolean locked = false;
	/**
	 * maxAttempts defaults to 3 and can be changed; delayMillis stays at 3000 because it has only
	 * a getter.
	 */
	protected int maxAttempts = 3;
	protected int delayMillis = 3000;
	
	protected String hint = "";
	protected boolean finished = false;
	
	/**
	 * Both this and getLabel return null in this class.
	 */
	public org.andengine.a.c.a_2 createEntity(BaseGameActivity component) {
		return null;
	}
	
	public String getLabel(Context context) {
		return null;
	};
	
	public Question() {}
	
	public int getBestTime() {
		return bestTime;
	}
	
	/**
	 * Replaces cleanText directly; a later setText derives it again from the new text.
	 */
	public void setCleanText(String cleanText) {
		this.cleanText = cleanText;
	}

	/**
	 * Keeps the raw text and derives cleanText by removing ?, ', ., comma and ! and trimming after
	 * each step, so "What's up?" gives "Whats up"; null leaves both fields unchanged.
	 */
	public void setText(String text) {
		if (text == null) return;
		this.text = text;
		this.cleanText = text;
		this.cleanText = this.cleanText.replace("?", "").trim();
		this.cleanText = this.cleanText.replace("'", "").trim();
		this.cleanText = this.cleanText.replace(".", "").trim();
		this.cleanText = this.cleanText.replace(",", "").trim();
		this.cleanText = this.cleanText.replace("!", "").trim();
	}
	
	public void setSoundName(String soundName) {
		if (soundName == null) return;
		this.soundName = soundName;
	}
	
	/**
	 * Null is ignored; any other hint is stored trimmed.
	 */
	public void setHint(String hint) {
		if (hint == null) return;
		this.hint = hint.trim();
	}
	
	public void setIndex(int index) {
		this.index = index;
	}

	public void setWrongCount(int wrongCount) {
		this.wrongCount = wrongCount;
	}

	public void setShownCount(int shownCount) {
		this.shownCount = shownCount;
	}

	public void setCorrectCount(int correctCount) {
		this.correctCount = correctCount;
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}

	public void setRightStreak(int rightStreak) {
		this.rightStreak = rightStreak;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setAttempts(int attempts) {
		this.attempts = attempts;
	}
	
	
	
	public void setFinished(boolean finished) {
		this.finished = finished;
	}
	
	public boolean isFinished() {
		return finished;
	}

	public void setHintCount(int hintCount) {
		this.hintCount = hintCount;
	}

	/**
	 * Trims on every read and never returns null, while the stored text itself stays untrimmed.
	 */
	public String getText() {
		return text == null ? "" : text.trim();
	}
	
	public int getIndex() {
		return index;
	}

	public int getWrongCount() {
		return wrongCount;
	}

	public int getShownCount() {
		return shownCount;
	}

	public int getCorrectCount() {
		return correctCount;
	}

	public String getSoundName() {
		return soundName;
	}

	public String getTranslation() {
		return translation;
	}

	public int getRightStreak() {
		return rightStreak;
	}

	public int getAttempts() {
		return attempts;
	}

	public String getHint() {
		return hint;
	}

	public int getLevel() {
		return level;
	}

	public int getHintCount() {
		return hintCount;
	}
	
	/**
	 * Localizes soundName through NetworkUtils.localize, not the question text.
	 */
	public String getLocalizedName(Context context) {
		return NetworkUtils.localize(context, soundName);
	}
	
	public String getCleanText() {
		return cleanText;
	}

	public void setAnswered(boolean answered) {
		this.answered = answered;
	}

	public boolean isAnswered() {
		return answered;
	}

	public void setMaxAttempts(int maxAttempts) {
		this.maxAttempts = maxAttempts;
	}
	
	public int getMaxAttempts() {
		return maxAttempts;
	}

	public int getDelayMillis() {
		return delayMillis;
	}

	public int getMinScore() {
		return minScore;
	}
}
