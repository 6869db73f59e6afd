/*
 * Describes one video item built from a JSON object, with a normal and a low-quality URL and size,
 * plus a local file path that is set separately. Getters turn null strings into "" and store the
 * result, and the file helpers act only when a path is set.
 */
package com.elvetra.libs.entry;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

public class VideoEntry implements Serializable{
	private static final long serialVersionUID = 1L;

	String id = "";
	String name = "";
	String local = "";
	String description = "";
	String category_id = "";
	String icon = "";
	String url = "";
	String url_low = "";
	String file_path = "";
	long size_file = 0;
	long size_file_low = 0;
	/**
	 * optString yields "" and optLong yields 0 for absent keys, so an object missing fields still
	 * gives a usable entry, and a null json keeps every default. file_path is never read from the
	 * JSON and stays empty until setFile_path.
	 */
	public VideoEntry(JSONObject json){
		if (json!=null){
			 id = json.optString("id");
			 name = json.optString("name");
			 local = json.optString("local");
			 description = json.optString("description");
			 category_id = json.optString("category_id");
			 size_file = json.optLong("size_file");
			 size_file_low = json.optLong("size_file_low");
			 url = json.optString("url");
			 url_low = json.optString("url_low");
			 icon = json.optString("icon");
			
		}
	}
	/**
	 * Skips null or empty paths; the boolean that File.delete returns is discarded, so a failed
	 * delete gives no signal.
	 */
	public void deleteFile() {
		if (file_path!=null&&!file_path.equals(""))
		new File(file_path).delete();
		
	}
	public String getCategory_id() {
		if (category_id==null) category_id = "";
		return category_id;
	}
	public String getDescription() {
		if (description==null) description = "";
		return description;
	}
	public String getFile_path() {
		if (file_path==null) file_path = "";
		return file_path;
	}
	public String getIcon() {
		if (icon ==null) icon = "";
		return icon;
	}
	public String getId() {
		if (id == null) id = "";
		return id;
	}
	public String getLocal() {
		if (local == null) local= "";
		return local;
	}
	public String getName() {
		if (name == null) name = "";
		return name;
	}
	public long getSize_file() {
		return size_file;
	}
	public long getSize_file_low() {
		return size_file_low;
	}
	
	/**
	 * Converts bytes to mebibytes with two decimals, e.g. 1572864 / 1048576 = 1.5 gives "1.50MB".
	 * String.format uses the default locale, so the decimal separator may be a comma.
	 */
	public String getSize_file_string() {
		return String.format("%.2f", size_file/(1024f*1024f))+"MB";
	}
	public String getUrl() {
		if (url == null) url = "";
		return url;
	}
	public String getUrl_low() {
		if (url_low == null) url_low = "";
		return url_low;
	}
	/**
	 * Returns false without touching the file system when no path is set.
	 */
	public boolean isFileExist(){
		
		if (file_path!=null&&!file_path.equals(""))
			return new File(file_path).exists();
		
		return false;
	}
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	
	
	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLocal(String local) {
		this.local = local;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSize_file(long size_file) {
		this.size_file = size_file;
	}
	public void setSize_file_low(long size_file_low) {
		this.size_file_low = size_file_low;
	}
	public void setUrl(String url) {
		this.url = url==null?"":url;
	}
	

	
}
