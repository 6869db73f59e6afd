/*
 * Holds the criteria for matching a chat partner: level, gender, an age range, type, language,
 * member and country. It can be built from values, parsed from a JSON string, or left at its
 * defaults. toJsonString writes it back with Gson using the field names as keys, which are the
 * same keys the JSON constructor reads, so a Condition survives a round trip.
 */
package com.elvetra.libs.chat.entry;

import com.google.gson.Gson;

import org.json.JSONObject;

public class Condition {

	/**
	 * These initial values are what the empty constructor keeps, and what any key missing from the
	 * JSON leaves in place.
	 */
	int condition_level = 0;
	int condition_gender = 2;
	int condition_age_min = 1;
	int condition_age_max = 100;
	int condition_type = 0;
	int condition_member = 0;
	int condition_country = 0;
	String condition_language = "any";

	public Condition(int condition_level, int condition_gender, int condition_age_min, int condition_age_max, int condition_type, String condition_language, int condition_member, int condition_country) {
		super();
		this.condition_level = condition_level;
		this.condition_gender = condition_gender;
		this.condition_age_min = condition_age_min;
		this.condition_age_max = condition_age_max;
		this.condition_type = condition_type;
		this.condition_language = condition_language;
		this.condition_member = condition_member;
		this.condition_country = condition_country;
	}

	public Condition(String json) {
		JSONObject jObj;
		try {
			jObj = new JSONObject(json);
		} catch (Exception e) {
			// Input that does not parse as a JSON object leaves every field at its initial value
			// instead of throwing.
			return;
		}
		// Each key has its own try, so a missing or mistyped key resets nothing but keeps that one
		// field's default; for example {"condition_age_max":40} yields level 0, gender 2, ages 1
		// to 40 and language "any".
		try {
			condition_level = jObj.getInt("condition_level");
		} catch (Exception e) {
		}
		try {
			condition_gender = jObj.getInt("condition_gender");
		} catch (Exception e) {
		}
		try {
			condition_age_min = jObj.getInt("condition_age_min");
		} catch (Exception e) {
		}
		try {
			condition_age_max = jObj.getInt("condition_age_max");
		} catch (Exception e) {
		}
		try {
			condition_type = jObj.getInt("condition_type");
		} catch (Exception e) {
		}
		try {
			condition_language = jObj.getString("condition_language");
		} catch (Exception e) {
		}
		try {
			condition_member = jObj.getInt("condition_member");
		} catch (Exception e) {
		}
		try {
			condition_country = jObj.getInt("condition_country");
		} catch (Exception e) {
		}
	}

	public Condition() {
	}

	public int getCondition_age_max() {
		return condition_age_max;
	}

	public int getCondition_age_min() {
		return condition_age_min;
	}

	public int getCondition_country() {
		return condition_country;
	}

	public int getCondition_gender() {
		return condition_gender;
	}

	public String getCondition_language() {
		return condition_language;
	}

	public int getCondition_level() {
		return condition_level;
	}

	public int getCondition_member() {
		return condition_member;
	}

	public int getCondition_type() {
		return condition_type;
	}

	public void setCondition_age_max(int condition_age_max) {
		this.condition_age_max = condition_age_max;
	}

	public void setCondition_age_min(int condition_age_min) {
		this.condition_age_min = condition_age_min;
	}

	public void setCondition_country(int condition_country) {
		this.condition_country = condition_country;
	}

	public void setCondition_gender(int condition_gender) {
		this.condition_gender = condition_gender;
	}

	public void setCondition_language(String condition_language) {
		this.condition_language = condition_language;
	}

	public void setCondition_level(int condition_level) {
		this.condition_level = condition_level;
	}

	public void setCondition_member(int condition_member) {
		this.condition_member = condition_member;
	}

	public void setCondition_type(int condition_type) {
		this.condition_type = condition_type;
	}

	public String toJsonString() {
		Gson gson = new Gson();
		// Gson reads the package-private fields directly rather than through the getters, so the
		// output keys are the field names.
		return gson.toJson(this);
	}

}
