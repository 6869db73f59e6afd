/*
 * Holds one serializable app listing: display name, package, icon reference, long and short
 * description, a popup counter and a collapsed flag, all read and written through plain getters
 * and setters with no checks.
 */
package com.elvetra.libs.entry;

import java.io.Serializable;

public class AdEntry implements Serializable{
	private static final long serialVersionUID = 1L;
	String appname = "";
	String pack = "";
	String icon = "";
	String des = "";
	String short_des = "";
	/**
	 * Starts at 0 and changes only through setNum_popup; nothing here increments it.
	 */
	int num_popup = 0;
	/**
	 * Defaults to true, so a new entry starts collapsed until setColapse(false) is called.
	 */
	boolean isColapse = true;
	

	public String getAppname() {
		return appname;
	}
	public String getDes() {
		return des;
	}
	public String getIcon() {
		return icon;
	}
	public int getNum_popup() {
		return num_popup;
	}
	public String getPack() {
		return pack;
	}
	public String getShort_des() {
		return short_des;
	}
	public boolean isColapse() {
		return isColapse;
	}
	public void setAppname(String appname) {
		this.appname = appname;
	}
	public void setColapse(boolean isColapse) {
		this.isColapse = isColapse;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setNum_popup(int num_popup) {
		this.num_popup = num_popup;
	}
	public void setPack(String pack) {
		this.pack = pack;
	}
	public void setShort_des(String short_des) {
		this.short_des = short_des;
	}
}
