/*
 * Describes a chat user through public fields: level, star rating, gender, age, type, avatar,
 * name, id and language. A Profile is built from values or parsed from JSON key by key, and
 * toJsonString writes the same keys back with Gson.
 */
package com.elvetra.libs.chat.entry;

import com.google.gson.Gson;

import org.json.JSONObject;

public class Profile {

	public int profile_level = 0;
	public double profile_star = 0;
	public int profile_gender = 0;
	public int profile_age = 0;
	public int profile_type = 0;
	public String profile_avatar = "";
	public String profile_name = "";
	public int profile_userId = 0;
	public String profile_language = "";

	public Profile(double profile_star, int profile_level, int profile_gender, int profile_age, int profile_type, String profile_avatar, String profile_name, int profile_userId, String profile_language) {
		super();
		this.profile_star = profile_star;
		this.profile_level = profile_level;
		this.profile_gender = profile_gender;
		this.profile_age = profile_age;
		this.profile_type = profile_type;
		this.profile_avatar = profile_avatar;
		this.profile_name = profile_name;
		this.profile_userId = profile_userId;
		// An empty language becomes "en"; a null language throws NullPointerException here.
		if (profile_language.equals(""))
			this.profile_language = "en";
		else
			this.profile_language = profile_language;
	}

	public Profile(String json) {
		JSONObject jObj;
		try {
			jObj = new JSONObject(json);
		} catch (Exception e) {
			// Text that does not parse as a JSON object leaves every field at its default.
			return;
		}
		// Each key is read on its own, so a missing key keeps only that field's default; unlike
		// the value constructor, an empty or absent profile_language stays "" here and is not
		// turned into "en".
		try {
			profile_level = jObj.getInt("profile_level");
		} catch (Exception e) {
		}
		try {
			profile_star = jObj.getDouble("profile_star");
		} catch (Exception e) {
		}
		try {
			profile_gender = jObj.getInt("profile_gender");
		} catch (Exception e) {
		}
		try {
			profile_age = jObj.getInt("profile_age");
		} catch (Exception e) {
		}
		try {
			profile_type = jObj.getInt("profile_type");
		} catch (Exception e) {
		}
		try {
			profile_avatar = jObj.getString("profile_avatar");
		} catch (Exception e) {
		}
		try {
			profile_name = jObj.getString("profile_name");
		} catch (Exception e) {
		}
		try {
			profile_userId = jObj.getInt("profile_userId");
		} catch (Exception e) {
		}
		try {
			profile_language = jObj.getString("profile_language");
		} catch (Exception e) {
		}
	}

	public String toJsonString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
