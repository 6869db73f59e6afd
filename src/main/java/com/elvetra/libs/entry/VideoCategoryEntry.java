package com.elvetra.libs.entry;

import org.json.JSONObject;

/**
 * A video category read from the service's JSON, like VideoEntry; a null json leaves id empty.
 */
public class VideoCategoryEntry {
	String id = "";

	public VideoCategoryEntry(JSONObject json){
		if (json!=null) id = json.optString("id");
	}
	public String getId() {
		return id;
	}
}
