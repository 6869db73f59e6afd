package com.elvetra.libs.entry;

/**
 * A translate request: the text in word, from its language code to another.
 */
public class TranslateEntry {
	String from = "";
	String word = "";
	String to = "";

	public String getFrom() {
		return from;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public String getWord() {
		return word;
	}
	public void setWord(String word) {
		this.word = word;
	}
	public String getTo() {
		return to;
	}
	public void setTo(String to) {
		this.to = to;
	}
}
