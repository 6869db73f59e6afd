// Stands in for AndEngine's audio.sound.SoundFactory.
package org.andengine.a.c;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class b {
	public static a_2 a(SoundManager manager, Context context, String path) throws IOException {
		return new a_2(player(context, path));
	}

	public static a_2 a(SoundManager manager, File file) throws IOException {
		if (!file.isFile()) throw new FileNotFoundException(file.getPath());
		MediaPlayer p = new MediaPlayer();
		try {
			p.setDataSource(file.getPath());
			p.prepare();
			return new a_2(p);
		} catch (Exception e) {
			p.release();
			return new a_2(null);
		}
	}

	/** A prepared player for the asset, or null when the platform cannot play it; a missing asset throws. */
	public static MediaPlayer player(Context context, String path) throws IOException {
		context.getAssets().open(path).close();
		// Each sound gets its own MediaPlayer here, while AndEngine's sounds share the
		// SoundManager's SoundPool.
		MediaPlayer p = new MediaPlayer();
		try (AssetFileDescriptor fd = context.getAssets().openFd(path)) {
			p.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			p.prepare();
			return p;
		} catch (Exception e) {
			p.release();
			return null;
		}
	}
}
