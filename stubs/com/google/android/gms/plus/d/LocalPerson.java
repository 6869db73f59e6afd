// Stand-in for Google+ sign-in's person data: a local test person made from an account name.
package com.google.android.gms.plus.d;

import com.google.android.gms.plus.a.b.a_2;

class LocalPerson implements a_2 {
	private final String account;

	LocalPerson(String account) {
		this.account = account;
	}

	@Override
	public String f() {
		return "";
	}

	@Override
	public String g() {
		return "";
	}

	@Override
	public String h() {
		return account.substring(0, account.indexOf('@'));
	}

	@Override
	public int i() {
		return 0;
	}

	@Override
	public String j() {
		return Integer.toString(account.hashCode() & 0x7fffffff);
	}

	@Override
	public Image k() {
		return () -> "";
	}

	@Override
	public String l() {
		return "en";
	}
}
