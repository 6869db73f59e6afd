// Stand-in for Google+ sign-in's Person model (ProGuard names).
package com.google.android.gms.plus.a.b;

public interface a_2 {
	/** The profile picture. */
	interface Image {
		/** getUrl. */
		String f();
	}

	/** getBirthday. */
	String f();

	/** getCurrentLocation. */
	String g();

	/** getDisplayName. */
	String h();

	/** getGender. */
	int i();

	/** getId. */
	String j();

	/** getImage. */
	Image k();

	/** getLanguage. */
	String l();
}
