/*
 * Models a vocabulary item for practice: id, word, meaning, note, favorite and edit flags, a
 * result flag and one of four TYPE_ codes. Entries sort by word, and gotoWordDetail hands the word
 * to AppHelper.launchDictionary.
 */
package com.elvetra.libs.entry;

import android.app.Activity;
import android.content.Context;

import com.elvetra.libs.dialog.AppHelper;

import java.io.Serializable;

public class WordEntryPractice implements Serializable,Comparable{
	
	protected static final long serialVersionUID = 1L;
	/**
	 * -1 marks an entry that has no assigned id.
	 */
	protected int id = -1;
	protected String word = "";
	protected String note = "";
	protected String mean = "";
	protected boolean favorite = false;
	protected boolean isEdit = false;
	
	/**
	 * Starts true; only setSuccess changes it here.
	 */
	protected boolean success = true;
	
	protected int type = 0;
	
	
	
	/**
	 * Values for type; nothing in this class checks that type is one of them.
	 */
	public static final int TYPE_EN = 0;
	public static final int TYPE_VI = 1;
	public static final int TYPE_TRANSLATE_EN = 2;
	public static final int TYPE_TRANSLATE_VI = 3;
	
	
	public WordEntryPractice(){}
	/**
	 * Stores the arguments as given, unlike the setters, which replace null with "".
	 */
	public WordEntryPractice(int id,String word,String mean,String note,boolean favorite,boolean isEdit,int type){
		this.id = id;
		this.word= word;
		this.mean= mean;
		this.note= note;
		this.favorite = favorite;
		this.isEdit = isEdit;
		this.type = type;
		
		
		
	
	}
	
	/**
	 * Orders by String.compareTo on word, so the order is case-sensitive and by UTF-16 code units;
	 * a null argument counts as equal.
	 */
	public int compareTo(WordEntryPractice entry){
		return entry==null?0:word.compareTo(entry.getWord());
	}
	/**
	 * Casts without a check, so an argument that is not a WordEntryPractice throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object o){
		return compareTo((WordEntryPractice) o);
	}
	public int getId() {
		return id;
	}
	public String getMean() {
		if (mean == null) mean = "";
		return mean;
	}
	public String getNote() {
		return note;
	}
	
	public int getType() {
		return type;
	}
	public String getWord() {
		return word;
	}
	
	public void gotoWordDetail(Activity activity){
		AppHelper.launchDictionary(word, activity);
	}
	
	public boolean isEdit() {
		return isEdit;
	}
	public boolean isFavorite() {
		return favorite;
	}
	
	public boolean isSuccess() {
		return success;
	}
	
	/**
	 * Always returns false; the context is not used.
	 */
	public boolean playSound(Context activity) {
		
		return false;
	}
	
	public void setEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}
	
	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMean(String mean) {
		this.mean = mean==null?"":mean;
	}
	public void setNote(String note) {
		this.note = note==null?"":note;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	public void setWord(String word) {
		this.word = word==null?"":word;
	}
	
	
	
	
	
	
}
