package com.elvetra.libs.chat;

/**
 * One saved conversation in the history list: its row id, the partner's name, the chat time and
 * the partner's nation.
 */
public class ChatHistoryEntry {
	private final int id;
	private final String partner;
	private final String date;
	private final String nation;

	public ChatHistoryEntry(int id, String partner, String date, String nation) {
		this.id = id;
		this.partner = partner;
		this.date = date;
		this.nation = nation;
	}

	public int getId() {
		return id;
	}

	public String getPartner() {
		return partner;
	}

	public String getDate() {
		return date;
	}

	public String getNation() {
		return nation;
	}
}
