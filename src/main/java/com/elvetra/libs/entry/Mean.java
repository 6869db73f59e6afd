/*
 * Carries one translation result: a main meaning, source and target strings, a transliteration, a
 * count and a raw Hashtable of further meanings. Each string getter replaces a null field with ""
 * and stores it, so later reads also see "".
 */
package com.elvetra.libs.entry;

import java.util.Hashtable;

public class Mean {
	
	String translit = "";
	
	int total = 0;
	Hashtable means = new Hashtable();
	
	
	String main = "";
	String from = "";
	String to = "";
	
	public String getForm(){
		if (from==null) from = "";
		return from;
	}
	public String getMain(){
		if (main==null) main = "";
		return main;
	}
	public Hashtable getMeans(){
		return means;
	}
	/**
	 * Returns the same total field as getTotal.
	 */
	public int getNumOfOtherMain(){
		return total;
	}
	public String getTo(){
		if (to ==null) to = "";
		return to;
	}
	public int getTotal(){
		return total;
	}
	
	public String getTranslit(){
		if (translit == null) translit = "";
		return translit;
	}
	
	public void setForm(String form){
		this.from = form;
	}
	public void setMeanMain(String main){
		this.main = main;
	}
	
	public void setMeans(Hashtable map){
		this.means = map;
	}
	public void setTo(String to){
		this.to = to;
	}
	public void setTotal(int total){
		this.total = total;
	}
	
	public void setTranslit(String trans){
		this.translit = trans;
	}
	
	
	
	
	
}
