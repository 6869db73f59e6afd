// Stands in for AndEngine's audio.music.MusicFactory.
package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;

public class b {
	public static a_2 a(MusicManager manager, Context context, String path) throws IOException {
		// An unplayable asset gives silent music here, where AndEngine's MusicFactory throws
		// instead.
		return new a_2(org.andengine.a.c.b.player(context, path));
	}
}
